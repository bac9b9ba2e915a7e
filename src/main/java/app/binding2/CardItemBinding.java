/*
 * Bundles a card's ConstraintLayout root, its MaterialCardView and its title TextView with an int
 * kind tag, and hands the root to ViewBinding callers through getRoot.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import app.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
    // Which layout variant this binding was made for; every variant shares the same root.
    public final int viewKind;
    public final ConstraintLayout root;
    public final MaterialCardView card;
    public final TextView titleText;

    /**
     * Stores each argument as given, with no null checks; viewKind is the last parameter even
     * though it is the first field, so callers must pass it after the three views.
     */
    public CardItemBinding(ConstraintLayout root, MaterialCardView card, TextView titleText, int viewKind) {
        this.viewKind = viewKind;
        this.root = root;
        this.card = card;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        switch (this.viewKind) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            default:
                return this.root;
        }
    }
}
