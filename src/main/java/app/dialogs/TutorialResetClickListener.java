/*
 * Handles the two buttons of a RestartTutorialDialogFragment: mode 0 only dismisses it, and any
 * other mode saves true under thirteen tutorial preference keys, shows a short toast and
 * dismisses.
 */
package app.dialogs;

import android.view.View;
import android.widget.Toast;

import app.billing2.AppHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TutorialResetClickListener implements View.OnClickListener {
   public final int mode;
   public final RestartTutorialDialogFragment dialog;

   public TutorialResetClickListener(RestartTutorialDialogFragment dialog, int mode) {
      this.mode = mode;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      switch (mode) {
         case 0:
            dialog.dismiss();
            break;
         default:
            resetTutorials(v);
            break;
      }
   }

   private void resetTutorials(View v) {
      List<String> tutorialKeys = new ArrayList<>();
      // A key left out of this list keeps its stored value, so a new tutorial must have its key
      // added here to be reset.
      Collections.addAll(tutorialKeys,
              "SHOW_MAIN_SCREEN_TUTORIAL", "SHOW_WORKOUT_DAY_LIST_TUTORIAL", "SHOW_WORKOUT_EXERCISE_LIST_TUTORIAL",
              "SHOW_FREE_STYLE_TUTORIAL", "SHOW_MY_BODY_TUTORIAL", "SHOW_TUTORIAL_CUSTOM_WORKOUT", "SHOW_TUTORIAL_FATIGUE_MUSCULAR",
              "SHOW_RUNNING_WORKOUT_TUTORIAL", "SHOW_HISTORIC_TUTORIAL", "SHOW_TUTORIAL_STATISTICS_RETROSPECTIVE",
              "SHOW_TUTORIAL_FINISH_WORKOUT", "SHOW_EXERCISE_INFO_TUTORIAL", "SHOW_DELETE_SERIES_TUTORIAL");

      // Turn every tutorial flag back on so each tutorial shows again
      for (String key : tutorialKeys) {
         AppHelpers.saveBooleanPreference(dialog.getContext(), key, true);
      }

      // The integer is a string resource id; the toast uses the dialog's context, which is read
      // before dismiss.
      Toast.makeText(dialog.getContext(), 2132023116, Toast.LENGTH_SHORT).show();
      dialog.dismiss();
   }

}
