/*
 * Holds the title and count text views of a header row; WorkoutAdapter.onCreateViewHolder assigns
 * both fields after construction.
 */
package app.exercise;

import android.view.View;
import android.widget.TextView;

import app.recycler.BaseViewHolder;

public final class CounterViewHolder extends BaseViewHolder {

    public TextView titleText;
    public TextView countText;

    public CounterViewHolder(View itemView) {
        super(itemView);
    }
}
