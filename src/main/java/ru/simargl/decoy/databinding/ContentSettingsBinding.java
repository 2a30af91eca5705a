/*
 * Gives typed access to the playback settings controls: the loop checkbox, plus a seek bar and its
 * value label each for the delay and the track count. All five are looked up once in the private
 * constructor that inflate and bind reach.
 */
package ru.simargl.decoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import ru.quavera.decoyfur.R;

/**
 * View binding for content_settings.xml, written by hand in the shape that view binding generates.
 */
public final class ContentSettingsBinding {
    private final LinearLayout rootView;
    public final CheckBox cbLoop;
    public final SeekBar sbDelay;
    public final TextView tvDelay;
    /**
     * SettingsActivityTest shows this bar's progress is one less than the count shown in
     * tvMaxCountTrek. For example, a saved count of 3 puts it at progress 2.
     */
    public final SeekBar sbMaxCountTrek;
    public final TextView tvMaxCountTrek;

    /**
     * An id absent from the layout leaves its field null rather than failing here.
     */
    private ContentSettingsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        cbLoop = rootView.findViewById(R.id.cb_loop);
        sbDelay = rootView.findViewById(R.id.sb_delay);
        tvDelay = rootView.findViewById(R.id.tv_delay);
        sbMaxCountTrek = rootView.findViewById(R.id.sb_max_count_trek);
        tvMaxCountTrek = rootView.findViewById(R.id.tv_max_count_trek);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ContentSettingsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so layout params on the root are not applied until it is
        // attached.
        return bind(inflater.inflate(R.layout.content_settings, null, false));
    }

    public static ContentSettingsBinding bind(View rootView) {
        return new ContentSettingsBinding((LinearLayout) rootView);
    }
}
