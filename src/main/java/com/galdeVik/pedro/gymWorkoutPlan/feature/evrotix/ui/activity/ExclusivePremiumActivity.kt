/*
 * Premium upsell screen. onCreate inflates the view binding, logs a screen-open event, applies the
 * ScreenTracker setup calls and then wires two buttons. The purchase button reads the
 * remote-config key "purchase_bottom_sheet_dialog_option" on every click and uses it to pick one
 * of five purchase sheet classes, each created with "exclusive_premium_screen". The close button
 * finishes the activity. The binding must be assigned before setupClickListeners runs, because
 * both listeners read it.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity

import android.os.Bundle
import android.view.View
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import customworkoutbinding.ExclusivePremiumActivityBinding
import customworkoutres.ScreenNames
import app.analytics2.FirebaseEventLogger
import javax.inject.Inject
import purchasesheet.PurchaseSheetDefault
import purchasesheet.PurchaseSheetFive
import purchasesheet.PurchaseSheetFour
import purchasesheet.PurchaseSheetThree
import purchasesheet.PurchaseSheetTwo
import screenutils.ScreenTracker

class ExclusivePremiumActivity : PremiumBaseActivity() {
    //<editor-fold desc="Variables">
    private lateinit var binding: ExclusivePremiumActivityBinding

    /**
     * The injected logger is lateinit, so it must be set before onCreate reaches the logEvent
     * call; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger
    //</editor-fold>

    //<editor-fold desc="Initializers">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ExclusivePremiumActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        registerFirebaseEvents.logEvent("exclusive_premium_screen")
        ScreenTracker.setScreenColor(this, ScreenNames.exclusivePremium)
        ScreenTracker.setupScreen(this)

        setupClickListeners()
    }
    //</editor-fold>

    //<editor-fold desc="Button Click Events">
    private fun setupClickListeners() {
        binding.purchaseButton.setOnClickListener { showPurchaseDialog(this, it) }
        binding.closeButton.setOnClickListener { closeScreen(this, it) }
    }

    private fun showPurchaseDialog(activity: ExclusivePremiumActivity, view: View) {
        activity.apply {
            // The config value is parsed as an Int on each click, so a remote change applies on
            // the next tap. "3" opens PurchaseSheetThree, while any other integer outside 1 to 5,
            // such as "0" or "7", falls through to PurchaseSheetDefault. The value must be an
            // integer string for toInt to succeed.
            when (FirebaseRemoteConfig.getInstance().getString("purchase_bottom_sheet_dialog_option").toInt()) {
                1 -> PurchaseSheetDefault.newInstance("exclusive_premium_screen").x0(supportFragmentManager, "")
                2 -> PurchaseSheetTwo.newInstance("exclusive_premium_screen").x0(supportFragmentManager, "")
                3 -> PurchaseSheetThree.newInstance("exclusive_premium_screen").x0(supportFragmentManager, "")
                4 -> PurchaseSheetFour.newInstance("exclusive_premium_screen").x0(supportFragmentManager, "")
                5 -> PurchaseSheetFive.newInstance("exclusive_premium_screen").x0(supportFragmentManager, "")
                else -> PurchaseSheetDefault.newInstance("exclusive_premium_screen").x0(supportFragmentManager, "")
            }
        }
    }

    private fun closeScreen(activity: ExclusivePremiumActivity, view: View) {
        activity.finish()
    }
    //</editor-fold>
}
