/*
 * Dialog button handler whose mode picks both the target's type and the action. Mode 0 shares a
 * bitmap through a MultiHolder, mode 1 dismisses a ReminderNotificationDialog, and any other mode
 * opens the image editor from a WorkoutFinishedActivity.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import app.holder.MultiHolder;
import app.reminders.ui.ReminderNotificationDialog;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutFinished.WorkoutFinishedActivity;

/**
 * Dialog button click listener; the mode selects the action run on the target.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final Object target;

    public DialogClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which button index is not used. The target must have the type its mode expects, or
        // the cast throws ClassCastException.
        switch (mode) {
            case 0:
                ((MultiHolder) target).shareBitmap();
                break;
            case 1:
                ((ReminderNotificationDialog) target).dismiss();
                break;
            default:
                WorkoutFinishedActivity.openImageEditor((WorkoutFinishedActivity) target);
                break;
        }
    }
}
