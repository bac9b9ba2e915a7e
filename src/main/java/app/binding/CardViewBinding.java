/*
 * Holds the root ConstraintLayout and one TextView of a card layout, for callers that read the
 * views by field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.ViewBinding;

final public class CardViewBinding implements ViewBinding {
    // Selects which of the shared layouts the fields below belong to
    public final int variant;
    public final ConstraintLayout rootView;
    public final TextView textview;

    public CardViewBinding(ConstraintLayout rootView, TextView textview, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.textview = textview;
    }

    @Override
    public final View getRoot() {
        // Both branches return rootView, so the variant number never changes which view is the
        // root.
        switch (this.variant) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }
}
