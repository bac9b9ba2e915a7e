/*
 * Holds the views of one row in the kind 0 plan list; WorkoutPlanAdapter2 assigns all seven fields
 * once the required child views are found, with root being the item view itself and menuButton the
 * menu anchor.
 */
package app.workout.exercises;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.recycler.BaseViewHolder;

public final class WorkoutPlanViewHolder extends BaseViewHolder {
    public FrameLayout container;
    public AppCompatImageView icon;
    public MaterialCardView card;
    public AppCompatImageView menuButton;
    public ConstraintLayout root;
    public View divider;
    public MaterialTextView nameText;

    public WorkoutPlanViewHolder(View itemView) {
        super(itemView);
    }
}
