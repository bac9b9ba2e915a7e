/*
 * Handles clicks on the workout exercise list screen, where the action code picks what happens.
 * Action 0 opens a blank WorkoutExercise for the current day. Every other code shows an info
 * dialog built from a pair of string resources and records one event name through both the
 * activity's eventTracker and its eventLogger.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics2.EventTracker;

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise;
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.WorkoutExerciseListActivity;

public final class ExerciseClickListener implements View.OnClickListener {
    /**
     * Action 0 adds an exercise; 1 shows the load info, 2 the calories info, and any other value
     * the duration info.
     */
    public final int action;

    public final WorkoutExerciseListActivity activity;

    public ExerciseClickListener(WorkoutExerciseListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                WorkoutExerciseListActivity activity = this.activity;
                if (activity.workoutDay != null) {
                    // The new exercise gets position exercises.size(), which places it after the
                    // existing ones. workoutDay is used when it is set. Otherwise evroTixDay
                    // must be non-null, or this throws NullPointerException.
                    activity.openExercise(new WorkoutExercise("", activity.workoutDay.getId(), "", -1, -1L, 0, "", activity.exercises.size(), 0, "", -1L), false);
                    return;
                }
                // This is reached only when workoutDay is null, so the day id comes from
                // evroTixDay.
                activity.openExercise(new WorkoutExercise("", activity.evroTixDay.getWorkoutDayId(), "", -1, -1L, 0, "", activity.exercises.size(), 0, "", -1L), false);
                return;
            case 1:
                WorkoutExerciseListActivity.showInfoDialog(this.activity, 2132017984, 2132017983);
                ((EventTracker) this.activity.eventTracker).registerSimpleEvent("info_load_screen");
                // Action 1 logs through logSimpleEvent, while action 2 and the default log through
                // logScreenEvent.
                this.activity.eventLogger.logSimpleEvent("info_load_screen");
                return;
            case 2:
                WorkoutExerciseListActivity.showInfoDialog(this.activity, 2132018179, 2132018178);
                ((EventTracker) this.activity.eventTracker).registerSimpleEvent("info_calories_screen");
                this.activity.eventLogger.logScreenEvent("info_calories_screen");
                return;
            default:
                WorkoutExerciseListActivity.showInfoDialog(this.activity, 2132019801, 2132019802);
                ((EventTracker) this.activity.eventTracker).registerSimpleEvent("info_duration_screen");
                this.activity.eventLogger.logScreenEvent("info_duration_screen");
                return;
        }
    }
}
