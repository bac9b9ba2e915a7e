/*
 * Closes a bottom-sheet dialog in response to a click; the mode picks a branch, but both branches
 * end in the same dismiss call.
 */
package app.exercise.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity;
import android.content.DialogInterface;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final BottomSheetDialog dialog;

    public DismissClickListener(BottomSheetDialog bottomSheetDialog, int mode) {
        this.mode = mode;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DialogInterface dialogInterface = this.dialog;

        // Mode 0 reads a static activity value before dismissing; any other mode dismisses
        // directly, so every click closes the dialog.
        switch (mode) {
            case 0: {
                int flag = ExerciseFilterActivity.DEFAULT_FLAG;
                dialogInterface.dismiss();
                break;
            }
            default: {
                dialogInterface.dismiss();
            }
        }
    }
}
