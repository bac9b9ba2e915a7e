/*
 * Holds the create-workout card views for the kind 1 plan list; the constructor only passes the
 * item view up, and WorkoutPlanAdapter2.onCreateViewHolder assigns each field from a
 * ContentBinding right after.
 */
package app.workout.exercises;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import app.recycler.BaseViewHolder;

public final class MyWorkoutCardViewHolder extends BaseViewHolder {
    public ConstraintLayout createButton;
    public MaterialCardView card;
    public ConstraintLayout root;
    public TextView titleText, descriptionText, ctaText;
    public MyWorkoutCardViewHolder(View itemView) {
        super(itemView);
    }
}
