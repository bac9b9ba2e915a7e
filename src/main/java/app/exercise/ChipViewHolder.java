package app.exercise;

import android.view.View;

import com.google.android.material.chip.ChipGroup;

import app.recycler.BaseViewHolder;

/**
 * The chip row of a catalog workout's details (WorkoutAdapter view type 0): the group the
 * adapter fills with one chip per category.
 */
public final class ChipViewHolder extends BaseViewHolder {

    public ChipGroup chipGroup;

    public ChipViewHolder(View itemView) {
        super(itemView);
    }
}
