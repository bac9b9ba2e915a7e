/*
 * Forwards taps on the kind 1 create-workout card to
 * WorkoutDayListFragment.checkPaywallAndAddWorkout. The adapter wires kind 0 to the card's root,
 * kind 1 to its create button and kind 2 to the card itself, and every kind makes the same call.
 */
package app.workout.exercises;

import android.view.View;

import app.screens.WorkoutDayListFragment;

public final class MyWorkoutFragmentActionClickListener implements View.OnClickListener {
    public final int kind;
    public final WorkoutPlanAdapter2 adapter;

    public MyWorkoutFragmentActionClickListener(WorkoutPlanAdapter2 workoutPlanAdapter2, int kind) {
        this.kind = kind;
        this.adapter = workoutPlanAdapter2;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // adapter.fragment must be a WorkoutDayListFragment, as it is in a kind 1 adapter;
                // when it is null the tap does nothing.
                WorkoutDayListFragment workoutDayListFragment = (WorkoutDayListFragment) adapter.fragment;
                if (workoutDayListFragment != null) {
                    workoutDayListFragment.checkPaywallAndAddWorkout();
                    return;
                }
                return;
            case 1:
                WorkoutDayListFragment workoutDayListFragment2 = (WorkoutDayListFragment) adapter.fragment;
                if (workoutDayListFragment2 != null) {
                    workoutDayListFragment2.checkPaywallAndAddWorkout();
                    return;
                }
                return;
            default:
                WorkoutDayListFragment workoutDayListFragment3 = (WorkoutDayListFragment) adapter.fragment;
                if (workoutDayListFragment3 != null) {
                    workoutDayListFragment3.checkPaywallAndAddWorkout();
                    return;
                }
                return;
        }
    }
}
