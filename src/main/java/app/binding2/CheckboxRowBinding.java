/*
 * Holds a root ConstraintLayout, a checkbox and two texts. The static inflate builds one from a
 * layout resource, finds the three child views by id and tags the result with a layoutType.
 */
package app.binding2;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galdeVik.pedro.gymWorkoutPlan.R;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import G2.a_2;

public final class CheckboxRowBinding implements a_2 {

    // identifies which layout created this binding
    public final int layoutType;
    public final ConstraintLayout rootLayout;
    public final MaterialCheckBox checkBox;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;

    public CheckboxRowBinding(ConstraintLayout rootLayout, MaterialCheckBox checkBox, MaterialTextView titleText, MaterialTextView subtitleText, int layoutType) {
        this.layoutType = layoutType;
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View b() {
        return rootLayout;
    }

    /**
     * Returns the same rootLayout as b().
     */
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /** The remove-exercise dialog's layout (layout type 0). */
    public static CheckboxRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, and addView is called by hand below. That way the
        // method gets the inflated layout's own root, whereas inflating with attachment would
        // return the parent.
        View root = inflater.inflate(R.layout.remove_exercise_dialog, parent, false);
        // When attachToParent is true, parent must not be null, or the addView call fails.
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast expects the layout's top view to be a ConstraintLayout. findViewById returns
        // null for an id it does not find, and the constructor stores that null as given.
        return new CheckboxRowBinding((ConstraintLayout) root, root.findViewById(R.id.checkBox), root.findViewById(R.id.title_text),
                root.findViewById(R.id.subtitle_text), 0);
    }
}
