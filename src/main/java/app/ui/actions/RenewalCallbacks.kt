/*
 * Bridges a renewal screen's action and navigation callbacks to that activity: run reports success
 * with an extra asking the caller to open purchase confirmation, then closes through the view
 * model, while showBottomSheet displays a new contact sheet.
 */
package app.ui.actions

import android.app.Activity
import android.content.Intent
import app.dialogs.ContactDialog
import navigation.NavigationCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizableRenewalV2Activity

class RenewalCallbacks(
    val activity: CustomizableRenewalV2Activity,
) : Action, NavigationCallback {

    override fun run() {
        val resultIntent = Intent().apply {
            putExtra("CALLBACK_ACTION", "OPEN_PURCHASE_CONFIRMATION_ACTIVITY")
        }
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.viewModel.close()
    }

    override fun showBottomSheet() {
        val sheet = ContactDialog::class.java.newInstance() as BottomSheetDialogFragment
        sheet.show(
            activity.supportFragmentManager,
            sheet.tag,
        )
    }
}
