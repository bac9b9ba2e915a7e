/*
 * Forwards taps on the kind 0 create-workout card to WorkoutsFragment.onCreateWorkoutClick. The
 * adapter wires kind 0 to the card's root, kind 1 to the create button and kind 2 to the card, and
 * each kind makes the same call.
 */
package app.workout.exercises;

import android.view.View;

import app.screens.WorkoutsFragment;

public final class WorkoutFragmentActionClickListener implements View.OnClickListener {
    public final int kind;
    public final WorkoutPlanAdapter2 adapter;

    public WorkoutFragmentActionClickListener(WorkoutPlanAdapter2 workoutPlanAdapter2, int kind) {
        this.kind = kind;
        this.adapter = workoutPlanAdapter2;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The cast requires adapter.fragment to be a WorkoutsFragment, as the kind 0
                // constructor sets it; when it is null the tap is ignored.
                WorkoutsFragment workoutsFragment = (WorkoutsFragment) adapter.fragment;
                if (workoutsFragment != null) {
                    workoutsFragment.onCreateWorkoutClick();
                    return;
                }
                return;
            case 1:
                WorkoutsFragment workoutsFragment2 = (WorkoutsFragment) adapter.fragment;
                if (workoutsFragment2 != null) {
                    workoutsFragment2.onCreateWorkoutClick();
                    return;
                }
                return;
            default:
                WorkoutsFragment workoutsFragment3 = (WorkoutsFragment) adapter.fragment;
                if (workoutsFragment3 != null) {
                    workoutsFragment3.onCreateWorkoutClick();
                    return;
                }
                return;
        }
    }
}
