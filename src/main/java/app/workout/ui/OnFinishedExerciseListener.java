/*
 * Callback pair taking a FinishedExercise, with one method to edit it and one to delete it.
 */
package app.workout.ui;

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise;

public interface OnFinishedExerciseListener {
    void onEdit(FinishedExercise model);
    void onDelete(FinishedExercise model);
}
