/*
 * Handles the two buttons of a TextOptionsDialogFragment: mode 0 only dismisses it, and any other
 * mode starts LandingPageActivity and then dismisses.
 */
package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity;

import m1.h_2;

public final class DialogButtonListener implements View.OnClickListener {
   public final int mode;
   public final TextOptionsDialogFragment dialog;

   public DialogButtonListener(TextOptionsDialogFragment dialog, int mode) {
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
            openLandingPage(v);
            break;
      }
   }

   /**
    * The context comes from requireContext(), which throws if the dialog is detached; the dialog
    * is dismissed only after the activity start returns.
    */
   private void openLandingPage(View v) {
      Context context = this.dialog.requireContext();
      Intent intent = new Intent(this.dialog.getContext(), LandingPageActivity.class);
      h_2.startActivity(context, intent, (Bundle) null);
      this.dialog.dismiss();
   }

}
