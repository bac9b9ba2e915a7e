/*
 * Click listener that forwards a click to a control in ExerciseEditBinding, chosen by the caseId
 * fixed at construction: 0 clicks saveButton, 3 focuses noteInput and 4 focuses nameInput.
 */
package app.workout.ui4;

import android.view.View;

import app.binding2.ExerciseEditBinding;

public final class ActionClickListener implements View.OnClickListener {
    public final int caseId;
    public final ExerciseEditBinding binding;

    public ActionClickListener(ExerciseEditBinding exerciseEditBinding, int caseId) {
        this.caseId = caseId;
        this.binding = exerciseEditBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                this.binding.saveButton.performClick();
                return;
            case 1:
                this.binding.groupOne.performClick();
                return;
            case 2:
                this.binding.groupOne.performClick();
                return;
            case 3:
                this.binding.noteInput.requestFocus();
                return;
            case 4:
                this.binding.nameInput.requestFocus();
                return;
            case 5:
                this.binding.groupOne.performClick();
                return;
            // Cases 1, 2 and 5, and any unlisted caseId, all end in a click on groupOne.
            default:
                this.binding.groupOne.performClick();
                return;
        }
    }
}
