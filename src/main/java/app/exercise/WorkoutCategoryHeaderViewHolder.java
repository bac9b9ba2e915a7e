/*
 * Holds the TextView of a workout-category header row, which shows the String entry at that
 * position.
 */
package app.exercise;

import android.view.View;
import android.widget.TextView;

import app.recycler.BaseViewHolder;

public final class WorkoutCategoryHeaderViewHolder extends BaseViewHolder {
    public TextView headerText;

    public WorkoutCategoryHeaderViewHolder(View view) {
        super(view);
    }
}
