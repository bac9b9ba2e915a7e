/*
 * Holds a root ConstraintLayout and two texts, tagged with a layoutType. The static inflate builds
 * one from a layout resource with type 0, and two button getters expose the same texts under other
 * names.
 */
package app.binding2;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galdeVik.pedro.gymWorkoutPlan.R;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import G2.a_2;

public final class TwoTextBinding implements a_2 {

    // identifies which layout created this binding
    public final int layoutType;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;

    public TwoTextBinding(ConstraintLayout rootLayout, MaterialTextView titleText, MaterialTextView subtitleText, int layoutType) {
        this.layoutType = layoutType;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View b() {
        return rootLayout;
    }

    /**
     * Returns the same view as b().
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    // The restart tutorial dialog's two buttons: dismiss, then reset.
    public MaterialTextView getPrimaryButton() { return titleText; }
    /**
     * getPrimaryButton returns titleText and getSecondaryButton returns subtitleText, so the
     * button names and the field names reach the same two views.
     */
    public MaterialTextView getSecondaryButton() { return subtitleText; }

    /**
     * Five-argument overload that sets the same four fields as the other constructor, with
     * layoutType passed through.
     */
    public TwoTextBinding(ConstraintLayout rootLayout, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView extraText, int layoutType) {
        this.layoutType = layoutType;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /** The social-media dialog's layout (layout type 0). */
    public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added by hand only when attachToParent is true. As a
        // result, root is always the layout's own top view, which the cast to ConstraintLayout
        // below relies on.
        View root = inflater.inflate(R.layout.social_media_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If the layout has no view with one of the two ids, findViewById gives null and that
        // field is null.
        return new TwoTextBinding((ConstraintLayout) root, root.findViewById(R.id.title_text), root.findViewById(R.id.subtitle_text), 0);
    }
}
