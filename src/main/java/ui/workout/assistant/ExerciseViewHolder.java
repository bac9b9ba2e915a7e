/*
 * Holds the views of one exercise row so ExerciseAdapter can fill them on each bind; the adapter
 * assigns every field right after construction.
 */
package ui.workout.assistant;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.BaseViewHolder;

/**
 * ViewHolder for exercise items in the recycler view
 */
public final class ExerciseViewHolder extends BaseViewHolder {
    public View selectedIndicator;
    public ImageView thumbnail;
    public TextView nameText;
    public TextView seriesText;
    public View itemContainer;
    public View editArea;

    /**
     * Superset connectors, shown by the adapter in top, middle and bottom combinations to join
     * neighbouring rows.
     */
    public View separatorTop;
    public View separatorMiddle;
    public View separatorBottom;
    public CheckBox checkBox;

    public ExerciseViewHolder(View itemView) {
        super(itemView);
    }
}
