/*
 * Builds a free-trial promotion screen whose texts, CTA colours and header image come from
 * Firebase Remote Config. onCreate inflates the view binding, logs a screen event, initializes
 * analytics, fills the views and then wires the back and purchase buttons. The binding must be
 * assigned before bindContent and setClickListeners run, because both read it. A purchase tap logs
 * a CTA event and then opens whichever bottom-sheet variant the remote config value names.
 */
package com.galdeVik.pedro.gymWorkoutPlan.purchase.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import databinding.ActivityTestFreeBinding
import analytics.AnalyticsInitializer
import purchasesheet.PurchaseSheetDefault
import purchasesheet.PurchaseSheetTwo
import purchasesheet.PurchaseSheetThree
import purchasesheet.PurchaseSheetFour
import purchasesheet.PurchaseSheetFive
import app.analytics2.FirebaseEventLogger
import network.NetworkUtils
import res.ImageRes
import res.ResIds
import javax.inject.Inject

class TestFreeActivity : BaseTestFreeActivity() {

    companion object {
        /**
         * Builds an explicit intent that targets this activity, so callers can start it without
         * knowing the class.
         */
        fun newIntent(context: Context): Intent = Intent(context, TestFreeActivity::class.java)
    }

    private lateinit var binding: ActivityTestFreeBinding

    /**
     * Being lateinit, reading this before it is injected throws
     * UninitializedPropertyAccessException; onCreate and openPurchaseSheet both use it.
     */
    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned first because every later step in onCreate reads the binding.
        binding = ActivityTestFreeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        registerFirebaseEvents.log("test_free_screen")
        AnalyticsInitializer.initialize(this)
        bindContent()
        setClickListeners()
    }


    private fun setClickListeners() {
        binding.backButton.setOnClickListener {
            handleBackClick(it)
        }

        binding.purchaseButton.setOnClickListener {
            openPurchaseSheet(it)
        }
    }

    /**
     * Routes the on-screen back button through onBackPressed, so it behaves the same as the system
     * back action.
     */
    private fun handleBackClick(view: View){
        onBackPressed()
    }

    private fun openPurchaseSheet(view: View) {
        registerFirebaseEvents.log("cta_purchase_test_free_screen")
        // The sheet option is stored as a string, so it is converted with toInt(); a value that is
        // not an integer throws NumberFormatException and no sheet is shown.
        val purchaseSheetOption =
            FirebaseRemoteConfig.getInstance().getString("purchase_bottom_sheet_dialog_option")

        // Remote config selects which purchase sheet variant is shown
        when (purchaseSheetOption.toInt()){
            // Each variant receives the same source tag as the logged CTA event and is shown with
            // an empty fragment tag, e.g. the value "3" shows PurchaseSheetThree.
            1 -> {
                PurchaseSheetDefault.newInstance("cta_purchase_test_free_screen").show(
                    supportFragmentManager,
                    ""
                )
            }

            2 -> {
                PurchaseSheetTwo.newInstance("cta_purchase_test_free_screen").show(
                    supportFragmentManager,
                    ""
                )
            }

            3 -> {
                PurchaseSheetThree.newInstance("cta_purchase_test_free_screen").show(
                    supportFragmentManager,
                    ""
                )
            }

            4 -> {
                PurchaseSheetFour.newInstance("cta_purchase_test_free_screen").show(
                    supportFragmentManager,
                    ""
                )
            }

            5 -> {
                PurchaseSheetFive.newInstance("cta_purchase_test_free_screen").show(
                    supportFragmentManager,
                    ""
                )
            }

            else -> {
                PurchaseSheetDefault.newInstance("cta_purchase_test_free_screen").show(
                    supportFragmentManager,
                    ""
                )
            }
        }
    }

    private fun bindContent() {
        FirebaseRemoteConfig.getInstance().also { remoteConfig ->
            binding.titleText.text = remoteConfig.getString("screen_free_trial_title")
            binding.subtitleText.text = remoteConfig.getString("screen_free_trial_subtitle")
            binding.firstItemText.text = remoteConfig.getString("screen_free_trial_first_item_title")
            binding.secondItemText.text = remoteConfig.getString("screen_free_trial_second_item_title")
            binding.thirdItemText.text = remoteConfig.getString("screen_free_trial_third_item_title")
            binding.ctaText.text = remoteConfig.getString("screen_free_trial_CTA_title")

            val ctaTextColor = remoteConfig.getString("screen_test_trial_color_text_cta")
            // Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB or a colour name, and
            // throws IllegalArgumentException for an unrecognised string.
            binding.ctaText.setTextColor(Color.parseColor(ctaTextColor))

            val ctaBackgroundColor =
                remoteConfig.getString("screen_free_trial_CTA_background_color")
            binding.ctaBackground.setBackgroundColor(Color.parseColor(ctaBackgroundColor))

            // Remote image when online, bundled image otherwise
            if (NetworkUtils.isNetworkAvailable(this@TestFreeActivity)) {
                Glide.with(this@TestFreeActivity)
                    .load(remoteConfig.getString("screen_free_trial_image_url"))
                    .a0(ResIds.placeholder)
                    .l()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.headerImage)
            } else {
                Glide.with(this@TestFreeActivity)
                    .load(ImageRes.headerImage)
                    .a0(ResIds.placeholder)
                    .l()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.headerImage)
            }
        }
    }
}
