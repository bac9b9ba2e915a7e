/*
 * Holder for a CardView and a selection mark view, both assigned by the creating adapter after
 * construction.
 */
package app.gallery;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.recycler.BaseViewHolder;

public final class CardHolder extends BaseViewHolder {
    public CardView card;
    public View selectionMark;

    public CardHolder(View view) {
        super(view);
    }
}
