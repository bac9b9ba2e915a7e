/*
 * Handles two click actions on ExerciseDetails3DActivity. Kind 0 hands a back press to the
 * dispatcher. Any other kind calls loadModel with the activity's modelName when write storage
 * permission is held, and shows the storage permission dialog when it is not. The check runs on
 * the activity reached through the clicked view's context, which must be an Activity for the cast
 * to succeed.
 */
package app.exercise.listeners;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;

import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseDetails3DActivity;

import workout.stats.WidgetPinHelper;

public final class StoragePermissionClickListener implements View.OnClickListener {
    public final ExerciseDetails3DActivity activity;
    public final int kind;

    public StoragePermissionClickListener(ExerciseDetails3DActivity exerciseDetails3DActivity, int kind) {
        this.kind = kind;
        this.activity = exerciseDetails3DActivity;
    }

    @Override
    public final void onClick(View view) {
        ExerciseDetails3DActivity exerciseDetails3DActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = ExerciseDetails3DActivity.NO_FLAGS;
                exerciseDetails3DActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                int i2 = ExerciseDetails3DActivity.NO_FLAGS;
                exerciseDetails3DActivity.getClass();
                Activity activity2 = (Activity) view.getContext();
                String str = WidgetPinHelper.DONT_ASK_AGAIN_KEY;
                // Only WRITE_EXTERNAL_STORAGE is checked here, whatever the SDK level.
                int checkSelfPermission = m1.h_2.checkSelfPermission(activity2, "android.permission.WRITE_EXTERNAL_STORAGE");
                String permissionState = "";
                // -1 is the denied result. On grant permissionState stays empty and the download starts at
                // once.
                if (checkSelfPermission == -1) {
                    String key = WidgetPinHelper.DONT_ASK_AGAIN_KEY;
                    String storedAnswer = PreferenceManager.getDefaultSharedPreferences(activity2).getString(key, "");
                    // Example: if permission is denied and "dont_ask_again" is stored,
                    // permissionState keeps that text. If permission is denied and nothing is
                    // stored, the empty default fails the comparison, so permissionState becomes
                    // "permission_wasnt_checked".
                    permissionState = "dont_ask_again";
                    // Both non-empty outcomes lead to the permission dialog; the stored preference
                    // only picks which text permissionState holds.
                    if (!storedAnswer.equals("dont_ask_again")) {
                        permissionState = "permission_wasnt_checked";
                    }
                }
                if (permissionState.isEmpty()) {
                    // loadModel receives the view's context and the modelName read at click time.
                    exerciseDetails3DActivity.loadModel(view.getContext(), exerciseDetails3DActivity.modelName);
                    return;
                } else {
                    exerciseDetails3DActivity.showStoragePermissionDialog();
                    return;
                }
        }
    }
}
