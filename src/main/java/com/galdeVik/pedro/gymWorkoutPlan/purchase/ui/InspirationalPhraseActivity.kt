/*
 * Motivational upsell screen that shows one of five phrase variants from remote config.
 * bindRandomPhrase reads five parallel lists from Firebase Remote Config (titles, CTA texts, CTA
 * text colors, CTA background colors and image URLs) plus five bundled images. It computes one
 * index from the current time and applies the entries at that index to every view, so a variant's
 * title, colors and image always stay together. The purchase button logs a CTA event and opens a
 * purchase sheet selected by the "purchase_bottom_sheet_dialog_option" config value. The close
 * button goes through onBackPressed.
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
import java.util.Calendar
import javax.inject.Inject
import purchasebinding.InspirationalPhraseBinding
import purchaseres.ImageRes
import purchaseres.ResIds
import purchasesheet.PurchaseSheetDefault
import purchasesheet.PurchaseSheetFive
import purchasesheet.PurchaseSheetFour
import purchasesheet.PurchaseSheetThree
import purchasesheet.PurchaseSheetTwo
import screenutils.DeviceChecks
import z2.d_2

class InspirationalPhraseActivity : InspirationalBaseActivity() {

    private lateinit var binding: InspirationalPhraseBinding

    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = InspirationalPhraseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        registerFirebaseEvents.logEvent("inspirational_phrase_screen")

        AnalyticsInitializer.initialize(this)

        setupClickListeners()
        bindRandomPhrase()
    }

    private fun setupClickListeners() {
        binding.closeButton.setOnClickListener { onBackClicked(this, it) }
        binding.purchaseButton.setOnClickListener { onPurchaseClicked(this, it) }
    }

    private fun onBackClicked(activity: InspirationalPhraseActivity, view: View) {
        // Delegates to onBackPressed rather than calling finish directly, so any back handling
        // registered for this activity runs first.
        activity.onBackPressed()
    }

    private fun onPurchaseClicked(activity: InspirationalPhraseActivity, view: View) {
        activity.registerFirebaseEvents.logEvent("cta_purchase_inspirational_phrase")

        activity.apply {
            // Parsed on each click: "5" opens PurchaseSheetFive, and any integer outside 1 to 5
            // opens the default sheet. The value must be an integer string for toInt to succeed.
            when (FirebaseRemoteConfig.getInstance().getString("purchase_bottom_sheet_dialog_option").toInt()) {
                1 -> PurchaseSheetDefault.newInstance("cta_purchase_inspirational_phrase").x0(supportFragmentManager, "")
                2 -> PurchaseSheetTwo.newInstance("cta_purchase_inspirational_phrase").x0(supportFragmentManager, "")
                3 -> PurchaseSheetThree.newInstance("cta_purchase_inspirational_phrase").x0(supportFragmentManager, "")
                4 -> PurchaseSheetFour.newInstance("cta_purchase_inspirational_phrase").x0(supportFragmentManager, "")
                5 -> PurchaseSheetFive.newInstance("cta_purchase_inspirational_phrase").x0(supportFragmentManager, "")
                else -> PurchaseSheetDefault.newInstance("cta_purchase_inspirational_phrase").x0(supportFragmentManager, "")
            }
        }
    }

    private fun bindRandomPhrase() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        val titles = arrayListOf(
                remoteConfig.getString("screen_motivational_phrase_title_1"),
                remoteConfig.getString("screen_motivational_phrase_title_2"),
                remoteConfig.getString("screen_motivational_phrase_title_3"),
                remoteConfig.getString("screen_motivational_phrase_title_4"),
                remoteConfig.getString("screen_motivational_phrase_title_5")
        )

        val ctaTitles = arrayListOf(
                remoteConfig.getString("screen_motivational_phrase_CTA_Title_1"),
                remoteConfig.getString("screen_motivational_phrase_CTA_Title_2"),
                remoteConfig.getString("screen_motivational_phrase_CTA_Title_3"),
                remoteConfig.getString("screen_motivational_phrase_CTA_Title_4"),
                remoteConfig.getString("screen_motivational_phrase_CTA_Title_5")
        )

        val ctaTextColors = arrayListOf(
                remoteConfig.getString("screen_motivational_phrase_cta_text_color_1"),
                remoteConfig.getString("screen_motivational_phrase_cta_text_color_2"),
                remoteConfig.getString("screen_motivational_phrase_cta_text_color_3"),
                remoteConfig.getString("screen_motivational_phrase_cta_text_color_4"),
                remoteConfig.getString("screen_motivational_phrase_cta_text_color_5")
        )

        val ctaBackgroundColors = arrayListOf(
                remoteConfig.getString("screen_motivational_phrase_CTA_background_color_1"),
                remoteConfig.getString("screen_motivational_phrase_CTA_background_color_2"),
                remoteConfig.getString("screen_motivational_phrase_CTA_background_color_3"),
                remoteConfig.getString("screen_motivational_phrase_CTA_background_color_4"),
                remoteConfig.getString("screen_motivational_phrase_CTA_background_color_5")
        )

        val imageUrls = arrayListOf(
                remoteConfig.getString("screen_motivational_phrase_image_url_1"),
                remoteConfig.getString("screen_motivational_phrase_image_url_2"),
                remoteConfig.getString("screen_motivational_phrase_image_url_3"),
                remoteConfig.getString("screen_motivational_phrase_image_url_4"),
                remoteConfig.getString("screen_motivational_phrase_image_url_5")
        )

        // Bundled images are listed in the same order as imageUrls, so index 2 pairs the third URL
        // with phraseImage3.
        val resIds = arrayListOf(ResIds.phraseImage1, ResIds.phraseImage2, ResIds.phraseImage3,
                ResIds.phraseImage4, ResIds.phraseImage5)

        // Despite its name, this index is the current epoch time in milliseconds modulo the list
        // size, not a calendar day, so it usually changes from one opening to the next. A
        // timeInMillis ending in 1237 gives 1237 % 5 = 2, which selects the third entry of each
        // list. The result stays between 0 and 4 because timeInMillis is positive and every list
        // holds five items.
        val day = (Calendar.getInstance().timeInMillis % titles.size).toInt()

        binding.title.text = titles[day]
        binding.ctaText.text = ctaTitles[day]
        // Both color strings go through Color.parseColor, which throws IllegalArgumentException
        // for text it cannot parse. Every text-color and background-color key must therefore hold
        // a valid value such as "#FFFFFF".
        binding.ctaText.setTextColor(Color.parseColor(ctaTextColors[day]))
        binding.ctaBackground.setBackgroundColor(Color.parseColor(ctaBackgroundColors[day]))

        // Large devices load the remote image URL for the chosen index, and other devices load the
        // bundled drawable at the same index, so the picture matches the phrase either way.
        if (DeviceChecks.isLargeDevice(this)) {
            Glide.with(this)
                    .load(imageUrls[day])
                    .a0(ImageRes.placeholder)
                    .l()
                    .O0(d_2.i())
                    .into(binding.image)
        } else {
            Glide.with(this)
                    .load(resIds[day])
                    .a0(ImageRes.placeholder)
                    .l()
                    .O0(d_2.i())
                    .into(binding.image)
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, InspirationalPhraseActivity::class.java)
        }
    }
}
