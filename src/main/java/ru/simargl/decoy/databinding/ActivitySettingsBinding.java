/*
 * Gives the playback-settings screen typed access to its toolbar and its nested content binding,
 * found once at construction. inflate and bind both end in the private constructor; getRoot
 * returns the LinearLayout they were given.
 */
package ru.simargl.decoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import ru.quavera.decoyfur.R;

/**
 * View binding for activity_settings.xml, written by hand in the shape that view binding generates.
 */
public final class ActivitySettingsBinding {
    private final LinearLayout rootView;
    public final Toolbar asToolbar;
    public final ContentSettingsBinding idContentSettings;

    private ActivitySettingsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        asToolbar = rootView.findViewById(R.id.as_toolbar);
        // The nested section is found by id_content_settings. A missing id passes null to
        // ContentSettingsBinding.bind, and its constructor then fails on the first lookup.
        idContentSettings = ContentSettingsBinding.bind(rootView.findViewById(R.id.id_content_settings));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout params from the XML take effect only once it is
        // attached.
        return bind(inflater.inflate(R.layout.activity_settings, null, false));
    }

    public static ActivitySettingsBinding bind(View rootView) {
        // Any root that is not a LinearLayout makes this cast throw.
        return new ActivitySettingsBinding((LinearLayout) rootView);
    }
}
