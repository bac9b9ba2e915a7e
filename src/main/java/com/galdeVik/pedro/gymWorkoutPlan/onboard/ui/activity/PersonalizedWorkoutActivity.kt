/*
 * Shows the personalized-workout screen after onboarding. On create it logs a screen event to two
 * trackers. If the intent's FLAG_USER_WORKOUT_PLAN is true, it swaps the title, subtitle and icon
 * for the settings-applied text. The CTA button and back both close the screen, and back adds a
 * reverse slide.
 */
package com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity

import app.base.LocalizedActivity

import app.billing2.AppHelpers

import android.os.Bundle

import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.databinding.ActivityPersonalizedWorkoutBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import app.analytics2.EventTracker

import app.events2.AppEventTracker

@AndroidEntryPoint
class PersonalizedWorkoutActivity : LocalizedActivity() {

    private lateinit var binding: ActivityPersonalizedWorkoutBinding

    @Inject
    lateinit var registerFirebaseEvents: EventTracker

    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    /**
     * This flag keeps initLayout from filling the fields more than once.
     */
    private var injected = false

    // Fills the injected fields from the app component, once
    override fun initLayout() {
        if (!injected) {
            injected = true
            // Each provider's result is cast to its tracker type, so a provider that yields
            // another type throws ClassCastException.
            val component = (generatedComponent() as app.di.AppComponent).appModule
            registerFirebaseEvents = component.analyticsTracker.get() as EventTracker
            registerMetaEvents = component.preferenceRepository.get() as AppEventTracker
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHelpers.applyStatusBarColor(this, 2131100966)
        binding = ActivityPersonalizedWorkoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The screen event is logged on every onCreate, including when the activity is recreated.
        loadScreenEvent()

        binding.ctaButton.setOnCompCtaClickListener {
            navigateToNextActivity()
        }

        showUserSettingAlert()
    }

    private fun navigateToNextActivity() {
        finish()
    }

    private fun showUserSettingAlert() {
        // A missing extra reads as false, which leaves the layout's default texts and icon in
        // place.
        val userProfileStored = intent.getBooleanExtra("FLAG_USER_WORKOUT_PLAN", false)
        if (!userProfileStored) return

        binding.titleText.text = getString(R.string.user_setting_applied)
        binding.subtitleText.text = getString(R.string.user_setting_applied_sub_title)
        binding.iconView.setImageResource(R.drawable.baseline_change_circle_24)
    }

    private fun loadScreenEvent() {
        registerFirebaseEvents.registerSimpleEvent("personalized_workout_screen")
        registerMetaEvents.logScreenEvent("personalized_workout_screen")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The transition is set after super.onBackPressed, so the closing screen slides out to the
        // right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
