/*
 * Shows one of two bottom sheets depending on the user's premium status. onCreate sets the layout,
 * then bindBottomSheet asks PremiumStatusChecker once and hands either the enabled or the disabled
 * sheet to supportFragmentManager. Only the non-premium path logs "cancel_subscription".
 */
package com.galdeVik.pedro.gymWorkoutPlan.purchase.changePremiumStatus

import android.os.Bundle
import app.analytics2.FirebaseEventLogger
import javax.inject.Inject
import purchaseres.ImageRes
import purchaseres.LayoutRes
import premium.PremiumStatusChecker
import screenutils.ScreenTracker

class ChangePremiumStatusActivity : ChangeStatusBaseActivity() {
    //<editor-fold desc="CLass Vars">
    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger
    //</editor-fold>

    //<editor-fold desc="Initializers">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.changePremiumStatus)

        bindBottomSheet()
        ScreenTracker.setScreenColor(this, ImageRes.changePremiumStatus)
    }

    private fun bindBottomSheet() {
        // bindBottomSheet is only called from onCreate, so status is read once per creation and a
        // later change does not swap the sheet that is already shown.
        if (PremiumStatusChecker(applicationContext).isPremium()) {
            PremiumEnabledBottomSheet.newInstance().x0(supportFragmentManager, "premium_enable_bottom_sheet_dialog")
        } else {
            registerFirebaseEvents.logEvent("cancel_subscription")
            PremiumDisabledBottomSheet.newInstance().x0(supportFragmentManager, "premium_disable_bottom_sheet_dialog")
        }
    }
    //</editor-fold>
}
