/*
 * Opens exercise details for one row of a WorkoutAdapter. On tap it reads the entry at the stored
 * position from the adapter's items, casts it to ExerciseEntry and passes it to
 * showExerciseDetails on secondaryActivity. Every action value runs the same steps, and nothing
 * happens while secondaryActivity is null.
 */
package app.exercise;

import android.view.View;

import com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity.WorkoutDetailsActivity;

public final class WorkoutDetailsItemClickListener implements View.OnClickListener {
    public final int action;
    public final WorkoutAdapter owner;
    /**
     * Fixed when the listener is made. The entry is fetched at click time, so if items changes
     * afterwards, the tap reads whatever now sits at this index.
     */
    public final int position;

    public WorkoutDetailsItemClickListener(WorkoutAdapter workoutAdapter, int position, int action) {
        this.action = action;
        this.owner = workoutAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                WorkoutAdapter workoutAdapter = this.owner;
                WorkoutDetailsActivity workoutDetailsActivity = (WorkoutDetailsActivity) workoutAdapter.secondaryActivity;
                if (workoutDetailsActivity != null) {
                    // The list lookup happens only after the null check, so an unset activity
                    // never touches items.
                    workoutDetailsActivity.showExerciseDetails((ExerciseEntry) workoutAdapter.items.get(this.position));
                    return;
                }
                return;
            case 1:
                WorkoutAdapter workoutAdapter2 = this.owner;
                WorkoutDetailsActivity workoutDetailsActivity2 = (WorkoutDetailsActivity) workoutAdapter2.secondaryActivity;
                if (workoutDetailsActivity2 != null) {
                    workoutDetailsActivity2.showExerciseDetails((ExerciseEntry) workoutAdapter2.items.get(this.position));
                    return;
                }
                return;
            default:
                WorkoutAdapter workoutAdapter3 = this.owner;
                WorkoutDetailsActivity workoutDetailsActivity3 = (WorkoutDetailsActivity) workoutAdapter3.secondaryActivity;
                if (workoutDetailsActivity3 != null) {
                    workoutDetailsActivity3.showExerciseDetails((ExerciseEntry) workoutAdapter3.items.get(this.position));
                    return;
                }
                return;
        }
    }
}
