/*
 * A click listener shared by two actions on the active-premium screen, told apart by kind. Kind 0
 * shows ContactDialog and any other kind shows ToolbarDialogFragment, both through the activity's
 * support fragment manager.
 */
package app.subscription;

import app.dialogs.ContactDialog;
import app.dialogs.ToolbarDialogFragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.ActiveSubscription.ActivePremiumVersionUpdatedActivity;

public final class ActivePremiumClickListener implements View.OnClickListener {
    public final ActivePremiumVersionUpdatedActivity activity;
    public final int kind;

    public ActivePremiumClickListener(ActivePremiumVersionUpdatedActivity activePremiumVersionUpdatedActivity, int kind) {
        this.activity = activePremiumVersionUpdatedActivity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.activity;
        // Only exactly 0 selects the contact dialog; every other value, negatives included, opens
        // the toolbar dialog.
        if (this.kind == 0) {
            int stateValue = ActivePremiumVersionUpdatedActivity.stateValue;
            new ContactDialog().show(activity.getSupportFragmentManager(), "");
            return;
        }
        int stateValue = ActivePremiumVersionUpdatedActivity.stateValue;
        new ToolbarDialogFragment().show(activity.getSupportFragmentManager(), "");
    }

}
