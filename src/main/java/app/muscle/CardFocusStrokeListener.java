/*
 * Gives a Material card a focus outline. When the watched view gains focus, the card's stroke
 * takes one color resource, and when it loses focus, the stroke takes another. The colors are
 * resolved through the holder's context on each focus change, so by then the holder must carry a
 * FragmentContextWrapper.
 */
package app.muscle;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import injection.FragmentContextWrapper;
import app.holder.MultiHolder;

public final class CardFocusStrokeListener implements View.OnFocusChangeListener {
    /**
     * Selects a switch branch, but every branch, default included, runs the same code, so the
     * value does not change behavior.
     */
    public final int type;
    /**
     * Only its context is used, and it is read on each focus change, not at construction.
     */
    public final MultiHolder holder;
    /**
     * The view passed to onFocusChange is ignored; this card is always the one recolored.
     */
    public final MaterialCardView card;

    public CardFocusStrokeListener(MultiHolder holder, MaterialCardView card, int type) {
        this.type = type;
        this.holder = holder;
        this.card = card;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            case 0: {
                // A context of any other class makes this cast throw ClassCastException inside the
                // focus callback.
                FragmentContextWrapper context = (FragmentContextWrapper) this.holder.context;
                MaterialCardView card = this.card;
                // Each call sets exactly one color, so gaining and then losing focus leaves the
                // card with the second color; no earlier stroke color is restored.
                if (hasFocus) {
                    card.setStrokeColor(context.getResources().getColor(2131100961));
                    return;
                } else {
                    card.setStrokeColor(context.getResources().getColor(2131101009));
                    return;
                }
            }
            case 1: {
                FragmentContextWrapper context = (FragmentContextWrapper) this.holder.context;
                MaterialCardView card = this.card;
                if (hasFocus) {
                    card.setStrokeColor(context.getResources().getColor(2131100961));
                    return;
                } else {
                    card.setStrokeColor(context.getResources().getColor(2131101009));
                    return;
                }
            }
            case 2: {
                FragmentContextWrapper context = (FragmentContextWrapper) this.holder.context;
                MaterialCardView card = this.card;
                if (hasFocus) {
                    card.setStrokeColor(context.getResources().getColor(2131100961));
                    return;
                } else {
                    card.setStrokeColor(context.getResources().getColor(2131101009));
                    return;
                }
            }
            case 3: {
                FragmentContextWrapper context = (FragmentContextWrapper) this.holder.context;
                MaterialCardView card = this.card;
                if (hasFocus) {
                    card.setStrokeColor(context.getResources().getColor(2131100961));
                    return;
                } else {
                    card.setStrokeColor(context.getResources().getColor(2131101009));
                    return;
                }
            }
            case 4: {
                FragmentContextWrapper context = (FragmentContextWrapper) this.holder.context;
                MaterialCardView card = this.card;
                if (hasFocus) {
                    card.setStrokeColor(context.getResources().getColor(2131100961));
                    return;
                } else {
                    card.setStrokeColor(context.getResources().getColor(2131101009));
                    return;
                }
            }
            // Covers types other than 0 to 4 with the same two colors as the numbered cases.
            default: {
                FragmentContextWrapper context = (FragmentContextWrapper) this.holder.context;
                MaterialCardView card = this.card;
                if (hasFocus) {
                    card.setStrokeColor(context.getResources().getColor(2131100961));
                    return;
                } else {
                    card.setStrokeColor(context.getResources().getColor(2131101009));
                    return;
                }
            }
        }
    }
}
