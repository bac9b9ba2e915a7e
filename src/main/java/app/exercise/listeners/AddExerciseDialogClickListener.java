/*
 * Handles clicks for DialogAddExerciseActivity, with one instance per kind. Kinds 1 and 2 finish
 * the activity. Kind 0 finishes it when finishOnClose is set and otherwise calls c() on the
 * back-press dispatcher, which is also the whole action for any other kind.
 */
package app.exercise.listeners;

import android.view.View;

import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.DialogAddExerciseActivity;

public final class AddExerciseDialogClickListener implements View.OnClickListener {
    public final DialogAddExerciseActivity activity;
    public final int kind;

    public AddExerciseDialogClickListener(DialogAddExerciseActivity dialogAddExerciseActivity, int i) {
        this.kind = i;
        this.activity = dialogAddExerciseActivity;
    }

    @Override
    public final void onClick(View v) {
        DialogAddExerciseActivity dialogAddExerciseActivity = this.activity;
        switch (this.kind) {
            case 0:
                // finishOnClose is read at click time, so a change made after the listener is
                // built still takes effect.
                if (dialogAddExerciseActivity.finishOnClose) {
                    dialogAddExerciseActivity.finish();
                    return;
                } else {
                    dialogAddExerciseActivity.getOnBackPressedDispatcher().c();
                    return;
                }
            case 1:
                int i2 = DialogAddExerciseActivity.DEFAULT_FLAG;
                dialogAddExerciseActivity.finish();
                return;
            case 2:
                int i3 = DialogAddExerciseActivity.DEFAULT_FLAG;
                dialogAddExerciseActivity.finish();
                return;
            default:
                int i4 = DialogAddExerciseActivity.DEFAULT_FLAG;
                dialogAddExerciseActivity.getOnBackPressedDispatcher().c();
                return;
        }
    }
}
