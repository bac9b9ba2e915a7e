/*
 * Reacts to the buttons of dialogs shown by ExerciseDetails3DActivity. Kinds 0 and 1 hide the
 * progress bar and show the image view. Kind 2 asks the system for storage permissions, and any
 * other kind stores a "dont_ask_again" answer as a string preference. The button index that the
 * dialog passes is never read, so the kind alone decides the action.
 */
package app.exercise.listeners;

import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;

import com.galdeVik.pedro.gymWorkoutPlan.commonModel.AccessKeys;
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseDetails3DActivity;

import app.util5.AppUtils;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final ExerciseDetails3DActivity activity;
    public final int kind;

    public PermissionDialogClickListener(ExerciseDetails3DActivity exerciseDetails3DActivity, int kind) {
        this.kind = kind;
        this.activity = exerciseDetails3DActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ExerciseDetails3DActivity exerciseDetails3DActivity = this.activity;
        switch (this.kind) {
            case 0:
                ((ProgressBar) exerciseDetails3DActivity.binding.progressBar).setVisibility(View.INVISIBLE);
                ((ImageView) exerciseDetails3DActivity.binding.imageView).setVisibility(View.VISIBLE);
                return;
            case 1:
                ((ProgressBar) exerciseDetails3DActivity.binding.progressBar).setVisibility(View.INVISIBLE);
                ((ImageView) exerciseDetails3DActivity.binding.imageView).setVisibility(View.VISIBLE);
                return;
            case 2:
                int i2 = ExerciseDetails3DActivity.NO_FLAGS;
                exerciseDetails3DActivity.getClass();
                // Write storage is passed first, then a read permission picked by SDK level. API
                // 33 and up passes READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE. The single
                // call uses request code 1.
                ActivityCompat.requestPermissions(exerciseDetails3DActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE"}, 1);
                return;
            default:
                int i3 = ExerciseDetails3DActivity.NO_FLAGS;
                exerciseDetails3DActivity.getClass();
                // The answer is stored under the key_dont_ask_again key, while
                // StoragePermissionClickListener looks up WidgetPinHelper.DONT_ASK_AGAIN_KEY and
                // compares against the same text. The two keys must name the same preference for
                // the stored answer to be found there.
                AppUtils.saveStringPreference(exerciseDetails3DActivity, AccessKeys.key_dont_ask_again.toString(), "dont_ask_again");
                return;
        }
    }
}
