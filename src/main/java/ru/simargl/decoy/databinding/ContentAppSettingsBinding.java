/*
 * Gives typed access to the controls of the app-settings content. There are three ad-off options
 * (rewarded, subscription and global), each with a label, a checkbox and a progress bar. It also
 * holds the dim and battery-optimization boxes and the version label. All fields are filled once
 * by findViewById in the constructor.
 */
package ru.simargl.decoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ru.quavera.decoyfur.R;

/**
 * View binding for content_app_settings.xml, written by hand in the shape that view binding generates.
 */
public final class ContentAppSettingsBinding {
    private final LinearLayout rootView;
    /**
     * The label of the rewarded option. SettingsAppActivityTest expects it to gain a bracketed
     * part starting with the orfo_do string once that option is on.
     */
    public final TextView tvSetNotAd;
    public final CheckBox cbNotAd;
    public final ProgressBar pbNotAd;
    /**
     * This is the subscription row. Outside the ru locale SettingsAppActivityTest expects it,
     * together with llDividerSubscrible, to be GONE.
     */
    public final LinearLayout llAdOffSubscrable;
    public final TextView tvSetNotAdSubscrible;
    public final CheckBox cbNotAdSubscrible;
    public final ProgressBar pbNotAdSubscrible;
    /**
     * It is held as a plain View, so any view type in the layout fits, but only View methods are
     * available through this field.
     */
    public final View llDividerSubscrible;
    public final TextView tvSetNotAdGlobal;
    public final CheckBox cbNotAdGlobal;
    public final ProgressBar pbNotAdGlobal;
    public final CheckBox cbDim;
    public final CheckBox cbIbo;
    /**
     * SettingsAppActivityTest expects this label to read 1.0 in the test build.
     */
    public final TextView tvVersionApp;

    /**
     * Each lookup searches the whole subtree under rootView. An id missing from the layout leaves
     * its field null instead of throwing.
     */
    private ContentAppSettingsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        tvSetNotAd = rootView.findViewById(R.id.tv_set_not_ad);
        cbNotAd = rootView.findViewById(R.id.cb_not_ad);
        pbNotAd = rootView.findViewById(R.id.pb_not_ad);
        llAdOffSubscrable = rootView.findViewById(R.id.ll_ad_off_subscrable);
        tvSetNotAdSubscrible = rootView.findViewById(R.id.tv_set_not_ad_subscrible);
        cbNotAdSubscrible = rootView.findViewById(R.id.cb_not_ad_subscrible);
        pbNotAdSubscrible = rootView.findViewById(R.id.pb_not_ad_subscrible);
        llDividerSubscrible = rootView.findViewById(R.id.ll_divider_subscrible);
        tvSetNotAdGlobal = rootView.findViewById(R.id.tv_set_not_ad_global);
        cbNotAdGlobal = rootView.findViewById(R.id.cb_not_ad_global);
        pbNotAdGlobal = rootView.findViewById(R.id.pb_not_ad_global);
        cbDim = rootView.findViewById(R.id.cb_dim);
        cbIbo = rootView.findViewById(R.id.cb_ibo);
        tvVersionApp = rootView.findViewById(R.id.tv_version_app);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ContentAppSettingsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.content_app_settings, null, false));
    }

    public static ContentAppSettingsBinding bind(View rootView) {
        // The view passed in must be a LinearLayout, or the cast throws ClassCastException.
        return new ContentAppSettingsBinding((LinearLayout) rootView);
    }
}
