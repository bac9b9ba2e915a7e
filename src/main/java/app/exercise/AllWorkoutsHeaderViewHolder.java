/*
 * Holds the single TextView of an all-workouts header row, which shows the String entry at that
 * position.
 */
package app.exercise;

import android.view.View;
import android.widget.TextView;

import app.recycler.BaseViewHolder;

public final class AllWorkoutsHeaderViewHolder extends BaseViewHolder {
    public TextView headerText;

    public AllWorkoutsHeaderViewHolder(View view) {
        super(view);
    }
}
