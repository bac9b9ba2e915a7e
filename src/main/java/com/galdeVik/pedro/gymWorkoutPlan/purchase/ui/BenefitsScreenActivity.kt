/*
 * Benefits upsell screen whose texts, colors and large-device background come from Firebase Remote
 * Config. onCreate inflates the binding, calls AnalyticsInitializer and ScreenTracker, logs
 * "benefits_screen", fills the views in bindContent and then wires the close and purchase buttons.
 * A purchase click logs a CTA event and opens one of five purchase sheets, chosen by the
 * "purchase_bottom_sheet_dialog_option" config value. createIntent builds an explicit Intent for
 * starting this activity.
 */
package com.galdeVik.pedro.gymWorkoutPlan.purchase.ui

import analytics.AnalyticsInitializer
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.analytics2.FirebaseEventLogger
import javax.inject.Inject
import purchasebinding.BenefitsScreenBinding
import purchaseres.ResIds
import purchasesheet.PurchaseSheetDefault
import purchasesheet.PurchaseSheetFive
import purchasesheet.PurchaseSheetFour
import purchasesheet.PurchaseSheetThree
import purchasesheet.PurchaseSheetTwo
import screenutils.DeviceChecks
import screenutils.ScreenTracker
import z2.d_2

class BenefitsScreenActivity : PurchaseBaseActivity() {

    private lateinit var binding: BenefitsScreenBinding

    /**
     * Taken once when the activity object is constructed and used by bindContent.
     * onPurchaseClicked fetches the instance again instead of using this field.
     */
    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BenefitsScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AnalyticsInitializer.initialize(this)
        ScreenTracker.setupScreen(this)

        registerFirebaseEvents.logEvent("benefits_screen")

        bindContent()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.closeButton.setOnClickListener { onBackClicked(this, it) }
        binding.purchaseButton.setOnClickListener { onPurchaseClicked(this, it) }
    }

    private fun onBackClicked(activity: BenefitsScreenActivity, view: View) {
        activity.finish()
    }

    private fun onPurchaseClicked(activity: BenefitsScreenActivity, view: View) {
        // The CTA event is logged before the sheet is chosen, so it is recorded on every click,
        // including when the default fallback is used.
        activity.registerFirebaseEvents.logEvent("cta_purchase_benefits_screen")

        activity.apply {
            // "2" selects PurchaseSheetTwo, and any integer outside 1 to 5 uses
            // PurchaseSheetDefault. The value must parse as an integer for toInt to succeed.
            when (FirebaseRemoteConfig.getInstance().getString("purchase_bottom_sheet_dialog_option").toInt()) {
                1 -> PurchaseSheetDefault.newInstance("cta_purchase_benefits_screen").x0(supportFragmentManager, "")
                2 -> PurchaseSheetTwo.newInstance("cta_purchase_benefits_screen").x0(supportFragmentManager, "")
                3 -> PurchaseSheetThree.newInstance("cta_purchase_benefits_screen").x0(supportFragmentManager, "")
                4 -> PurchaseSheetFour.newInstance("cta_purchase_benefits_screen").x0(supportFragmentManager, "")
                5 -> PurchaseSheetFive.newInstance("cta_purchase_benefits_screen").x0(supportFragmentManager, "")
                else -> PurchaseSheetDefault.newInstance("cta_purchase_benefits_screen").x0(supportFragmentManager, "")
            }
        }
    }

    private fun bindContent() {
        val isLargeDevice = DeviceChecks.isLargeDevice(this)

        // Only large devices load the background from the "screen_benefits_background" URL;
        // smaller devices load the bundled ResIds.benefitsBackground drawable instead.
        if (isLargeDevice) {
            Glide.with(this)
                    .load(remoteConfig.getString("screen_benefits_background"))
                    .a0(ResIds.benefitsBackground)
                    .c()
                    .O0(d_2.i())
                    .into(binding.image)
        } else {
            Glide.with(this)
                    .load(ResIds.benefitsBackground)
                    .a0(ResIds.benefitsBackground)
                    .c()
                    .O0(d_2.i())
                    .into(binding.image)
        }

        // Each label takes its config string as is, and the five list rows map one key each, from
        // first to fifth.
        binding.listTitle.text = remoteConfig.getString("screen_benefits_list_title")

        binding.firstItem.text = remoteConfig.getString("screen_benefits_list_first_item_title")
        binding.secondItem.text = remoteConfig.getString("screen_benefits_list_second_item_title")
        binding.thirdItem.text = remoteConfig.getString("screen_benefits_list_third_item_title")
        binding.fourthItem.text = remoteConfig.getString("screen_benefits_list_fourth_item_title")
        binding.fifthItem.text = remoteConfig.getString("screen_benefits_list_fifth_item_title")

        binding.ctaText.text = remoteConfig.getString("screen_benefits_list_CTA_title")

        // Color.parseColor needs a color string such as "#FF5722" or a supported color name, and
        // throws IllegalArgumentException otherwise, so both color keys must hold valid values.
        binding.ctaText.setTextColor(Color.parseColor(remoteConfig.getString("screen_benefits_cta_title_color")))
        binding.ctaBackground.setBackgroundColor(Color.parseColor(remoteConfig.getString("screen_benefits_list_CTA_background_color")))
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, BenefitsScreenActivity::class.java)
        }
    }
}
