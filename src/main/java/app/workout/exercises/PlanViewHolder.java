/*
 * Holds the views of one row in the kind 1 plan list; WorkoutPlanAdapter2 fills each field after
 * confirming the row's required views exist, and menuButton anchors the long-press menu.
 */
package app.workout.exercises;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.recycler.BaseViewHolder;

public final class PlanViewHolder extends BaseViewHolder {
    public AppCompatImageView icon;
    public FrameLayout container;
    public AppCompatImageView menuButton;
    public ConstraintLayout root;
    public View divider;
    public MaterialTextView nameText;
    public PlanViewHolder(View itemView) {
        super(itemView);
    }
}
