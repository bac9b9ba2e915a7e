/*
 * Click listener that passes its captured WorkoutExerciseModel to the adapter's click callback;
 * both branches make the same call, so caseId has no effect.
 */
package app.workout.ui4;

import android.view.View;

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel;

public final class ExerciseClickListener implements View.OnClickListener {
    public final int caseId;
    public final ExerciseAdapter adapter;
    public final WorkoutExerciseModel model;

    public ExerciseClickListener(ExerciseAdapter exerciseAdapter, WorkoutExerciseModel workoutExerciseModel, int caseId) {
        this.caseId = caseId;
        this.adapter = exerciseAdapter;
        this.model = workoutExerciseModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                // The callback is fetched through getClickCallback at click time, not at
                // construction, so whatever the adapter returns then is the one invoked.
                this.adapter.getClickCallback().invoke(this.model);
                return;
            default:
                this.adapter.getClickCallback().invoke(this.model);
                return;
        }
    }
}
