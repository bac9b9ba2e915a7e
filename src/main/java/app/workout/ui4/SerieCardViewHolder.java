/*
 * View holder for a serie card with two value texts and a divider; WorkoutSeriesAdapter fills the
 * fields right after inflating.
 */
package app.workout.ui4;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.recycler.BaseViewHolder;

public final class SerieCardViewHolder extends BaseViewHolder {
    public TextView valueAText;
    public TextView valueBText;
    public View divider;
    public CardView card;

    public SerieCardViewHolder(View view) {
        super(view);
    }
}
