/*
 * Handles three click actions on ExerciseDetailsActivity chosen by kind. Kind 0 opens the edit
 * dialog for a new record, kind 1 finishes the activity, and any other kind calls the image picker
 * with the activity's current camera and storage permission flags.
 */
package app.exercise.listeners;

import android.view.View;

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise;
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseDetailsActivity;

import java.util.Calendar;

public final class ExerciseDetailsClickListener implements View.OnClickListener {
    public final ExerciseDetailsActivity activity;
    public final int kind;

    public ExerciseDetailsClickListener(ExerciseDetailsActivity exerciseDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = exerciseDetailsActivity;
    }

    @Override
    public final void onClick(View v) {
        ExerciseDetailsActivity exerciseDetailsActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The new FinishedExercise carries the exercise id, the tag and the current time
                // in milliseconds; its text fields are empty and the numeric ones 0 or -1.
                exerciseDetailsActivity.openEditDialog(new FinishedExercise("", "", exerciseDetailsActivity.getExerciseId(), exerciseDetailsActivity.getExerciseTag(), Calendar.getInstance().getTimeInMillis(), "", 0, "", -1, true, -1));
                return;
            case 1:
                int i = ExerciseDetailsActivity.ZERO_INT;
                exerciseDetailsActivity.finish();
                return;
            default:
                exerciseDetailsActivity.imagePicker.request(exerciseDetailsActivity.getHasCameraPermission(), exerciseDetailsActivity.getHasStoragePermission());
                return;
        }
    }
}
