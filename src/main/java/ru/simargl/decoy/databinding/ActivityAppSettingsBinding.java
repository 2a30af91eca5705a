/*
 * Holds typed references to the app-settings screen's toolbar and its embedded content section,
 * each looked up once when the binding is built. inflate creates the layout and passes it to bind,
 * which casts the root and runs the private constructor. getRoot returns that same root.
 */
package ru.simargl.decoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import ru.quavera.decoyfur.R;

/**
 * View binding for activity_app_settings.xml, written by hand in the shape that view binding generates.
 */
public final class ActivityAppSettingsBinding {
    private final LinearLayout rootView;
    public final Toolbar asToolbar;
    public final ContentAppSettingsBinding idContentAppSettings;

    private ActivityAppSettingsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        asToolbar = rootView.findViewById(R.id.as_toolbar);
        // The nested binding is built from the view with id_content_app_settings, so that id must
        // sit on the included layout's root. If the lookup returns null, the nested constructor
        // throws a NullPointerException on its first findViewById.
        idContentAppSettings = ContentAppSettingsBinding.bind(rootView.findViewById(R.id.id_content_app_settings));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAppSettingsBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout_ attributes are not turned
        // into LayoutParams until the view is attached somewhere.
        return bind(inflater.inflate(R.layout.activity_app_settings, null, false));
    }

    public static ActivityAppSettingsBinding bind(View rootView) {
        // Throws ClassCastException unless the given view is a LinearLayout.
        return new ActivityAppSettingsBinding((LinearLayout) rootView);
    }
}
