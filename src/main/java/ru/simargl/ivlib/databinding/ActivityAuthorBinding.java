/*
 * Gives typed access to the author screen's toolbar and its nested content binding, found once at
 * construction. Unlike the settings bindings, the toolbar id here is toolbar, not as_toolbar.
 */
package ru.simargl.ivlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import ru.quavera.decoyfur.R;

/**
 * View binding for activity_author.xml, written by hand in the shape that view binding generates.
 */
public final class ActivityAuthorBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final ContentAuthorBinding idContentAuthor;

    private ActivityAuthorBinding(LinearLayout rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        // id_content_author must be on the included content root. A missing id passes null to
        // ContentAuthorBinding.bind, which then throws in its constructor.
        idContentAuthor = ContentAuthorBinding.bind(rootView.findViewById(R.id.id_content_author));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAuthorBinding inflate(LayoutInflater inflater) {
        // The layout is inflated detached, with no parent.
        return bind(inflater.inflate(R.layout.activity_author, null, false));
    }

    public static ActivityAuthorBinding bind(View rootView) {
        // The cast requires a LinearLayout root.
        return new ActivityAuthorBinding((LinearLayout) rootView);
    }
}
