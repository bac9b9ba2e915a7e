/*
 * View holder with a card and two icon views; the constructor leaves all three fields null.
 */
package app.workout.ui4;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.recycler.BaseViewHolder;

public final class AddButtonViewHolder extends BaseViewHolder {
    public CardView card;
    public ImageView iconA;
    public ImageView iconB;

    public AddButtonViewHolder(View view) {
        super(view);
    }
}
