/*
 * Runs the onboarding flow. It reads two boolean extras from the launching intent and copies them
 * into OnboardingViewModel, then picks the step list from a remote config flag and shows the first
 * step. The view model sends navigation, progress, login and completion events as LiveData, and
 * this activity observes them. Steps are swapped in by showStepFragment, which slides forward or
 * backward. Back presses lower currentStepIndex, and a successful login result saves the profile
 * and completes onboarding.
 */
package com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity

import dranenia.BaseActivityInjector

import app.billing2.AppHelpers

import app.calendar.util.GymAppUtils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.databinding.ActivityOnboardingBinding
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.MainIntroLoginActivity

import dagger.hilt.android.AndroidEntryPoint

import ml.tensor.AppHelper

import events.AnalyticsEvent

import app.core.OnboardingActionHandler
import app.onboarding.ObserverAdapter

import app.onboarding.WeightUnitFragment
import app.onboarding.WorkoutGoalFragment

import app.onboarding.viewmodel.OnboardingDestination
import app.onboarding.viewmodel.OnboardingStep
import app.onboarding.viewmodel.OnboardingViewModel

import app.workouts.actions.AdLoadListener

import androidx.core.content.ContextCompat as ColorResolver

@AndroidEntryPoint
class OnboardingActivityModule : BaseActivityInjector(8) {

    lateinit var binding: ActivityOnboardingBinding
    /**
     * Every feature switch here is read from this instance: step order, the banner, the toolbar
     * title, the progress bar and the back arrow.
     */
    val remoteConfig = FirebaseRemoteConfig.getInstance()

    val viewModel: OnboardingViewModel by viewModels()
    /**
     * Request code 1 lets onActivityResult tell the login result apart from DEFAULT_REQUEST_CODE
     * 0.
     */
    private val loginRequestCode = 1

    /**
     * Both flags stay false unless setIntentsInfo finds extras.
     */
    var newWorkoutPlan: Boolean = false
    var inactivityFlow: Boolean = false

    companion object {
        /**
         * An OK result that arrives with request code 0 sends the view model to LOGIN_ACTIVITY.
         */
        const val DEFAULT_REQUEST_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHelpers.applyStatusBarColor(this, 2131100966)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The order matters here. The extras have to be read before they are copied into the view
        // model, and configureSteps reads those view model flags.
        setIntentsInfo()
        viewModel.isReturningUser = newWorkoutPlan
        viewModel.isInactivityFlow = inactivityFlow
        val startEvent = AnalyticsEvent.START_ONBOARDING_EVENT_V1
        GymAppUtils.logFirebaseEvent(viewModel.application, startEvent)
        viewModel.registerMetaEvents.logSimpleEvent(GymAppUtils.getEventName(startEvent))
        // observeForever keeps clearObserver registered whatever the activity's lifecycle state
        // is.
        viewModel.userProfile.observeForever(viewModel.clearObserver)
        configureSteps()
        startActionBar()

        // A second observer also receives every destination on navigationEventLive. This one only
        // sets the result, and only for MAIN_ACTIVITY.
        viewModel.navigationEventLive.observe(this) { destination ->
            if (destination == OnboardingDestination.MAIN_ACTIVITY) {
                setResult(Activity.RESULT_OK)
            }
        }
        // Opens the screen a destination names (the personalized-plan and use-at-gym screens)
        viewModel.navigationEventLive.observe(this, ObserverAdapter(OnboardingActionHandler(this, 0)))
        viewModel.progressMediator.observe(this, ObserverAdapter(OnboardingActionHandler(this, 1)))
        // A refused "next" (the view model's hint title) shows the step's message
        viewModel.titleResIdLive.observe(this, ObserverAdapter(OnboardingActionHandler(this, 3)))
        // The indicator's max comes separately from maxProgress. Each progress value animates the
        // bar toward its new value.
        viewModel.progressPercentLive.observe(this) { progress ->
            binding.progressIndicator.setProgressCompat(progress, true)
        }
        viewModel.loginStyle.observe(this) { loginStyle ->
            startLoginActivity(loginStyle)
        }
        // Sets RESULT_OK on completion (with the user's own plan in that flow), then finishes
        viewModel.completedEventLive.observe(this, ObserverAdapter(OnboardingActionHandler(this, 4)))
        viewModel.maxProgress.observe(this) { maxProgress ->
            binding.progressIndicator.max = maxProgress
        }

        setSupportActionBar(binding.toolbar)
        // The banner is added into binding.adContainer, so this has to run after setContentView.
        showAdsView()
    }

    private fun setIntentsInfo() {
        val extras = intent.extras
        // If there are no extras, both flags stay false. A missing key also reads as false.
        if (extras != null) {
            newWorkoutPlan = extras.getBoolean("NEW_WORKOUT_PLAN")
            inactivityFlow = extras.getBoolean("INACTIVITY_FLOW")
        }
    }

    private fun configureSteps() {
        val repository = viewModel.repository
        // When the flag is on, the step list depends on three things: returning user, a
        // BUILD_MUSCLE goal, and the inactivity flow. A null profile counts as not BUILD_MUSCLE.
        // When the flag is off, only the body-info steps are used.
        viewModel.steps = if (remoteConfig.getBoolean("onboarding_preferences_first")) {
            repository.getOnboardingSteps(
                viewModel.isReturningUser,
                viewModel.userProfile.value?.workoutGoal == "BUILD_MUSCLE",
                viewModel.isInactivityFlow
            )
        } else {
            repository.getBodyInfoSteps(viewModel.isInactivityFlow)
        }
        // steps must have an entry at currentStepIndex, because the current step is read from it
        // directly.
        viewModel.showStep(true)
        viewModel.navigateFromStep(viewModel.steps[viewModel.currentStepIndex])

        // Onboarding always turns notifications on, with at least a medium frequency
        val profile = repository.database.getUserProfile()
        // For example, "" or NEVER_NOTIFICATION becomes MEDIUM_NOTIFICATION, while any other
        // stored frequency is kept.
        if (profile.notificationFrequency == "" || profile.notificationFrequency == "NEVER_NOTIFICATION") {
            profile.notificationFrequency = "MEDIUM_NOTIFICATION"
        }
        profile.isNotificationActive = true
        // Assigning the value notifies userProfile's observers, including clearObserver.
        viewModel.userProfile.value = profile

        // Returning users keep their stored unit type, while new users get the one from
        // AppHelper.resolveUnitSystem.
        if (!viewModel.isReturningUser) {
            viewModel.setUnitType(AppHelper.resolveUnitSystem(viewModel.application))
        }
    }

    private fun showAdsView() {
        // The banner appears only when G_2.s returns true for this key and the remote flag is also
        // on.
        if (androidx.work.G_2.s(
                this,
                "ONBOARDING_BANNER_KEY"
            ) && remoteConfig.getBoolean("show_onboarding_ads_banner")
        ) {
            val adUnitId = getString(R.string.ad_onboarding_id)
            val adView = AdView(this)
            val screenWidthDp = resources.configuration.screenWidthDp
            adView.adUnitId = adUnitId
            // The adaptive banner height is sized for the full screen width in dp.
            adView.setAdSize(AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, screenWidthDp))
            // This stops the banner's child views from taking focus.
            adView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            adView.adListener = AdLoadListener(this)
            binding.adContainer.addView(adView)
            adView.loadAd(AdRequest.Builder().build())
        }
    }

    private fun startActionBar() {
        // When the flag is on, the title is blanked and the app name is not shown.
        if (remoteConfig.getBoolean("show_bigger_tittle_hide_app_bar_name")) {
            binding.toolbar.title = ""
        } else {
            binding.toolbar.setTitle(R.string.app_name)
        }

        if (remoteConfig.getBoolean("hide_onboarding_progress_bar")) {
            binding.progressIndicator.visibility = View.GONE
        } else {
            binding.progressIndicator.visibility = View.VISIBLE
        }
    }

    fun showStepFragment(fragment: Fragment, forward: Boolean, fragmentTag: OnboardingStep) {
        // Going forward slides in from the right, and going back slides in from the left. The
        // transaction is not added to the back stack, so back presses reach onBackPressed rather
        // than the fragment manager.
        if (forward) {
            supportFragmentManager.commit {
                setCustomAnimations(
                    R.anim.slide_in_right, R.anim.slide_out_left, 0, 0
                )
                replace(R.id.fragmentContainer, fragment, fragmentTag.toString())
            }
        } else {
            supportFragmentManager.commit {
                setCustomAnimations(
                    R.anim.slide_in_left, R.anim.slide_out_right, 0, 0
                )
                replace(R.id.fragmentContainer, fragment, fragmentTag.toString())
            }
        }

        // The back arrow is hidden on WeightUnitFragment only when the version is "V1".
        val inactivityFlowVersion = remoteConfig.getString("inactivity_flow_version")
        val inactivityFlowDiffVersion = inactivityFlowVersion == "V1"

        if (inactivityFlowDiffVersion) {
            if (fragment is WeightUnitFragment) {
                binding.toolbar.navigationIcon = null
            } else {
                binding.toolbar.navigationIcon =
                    ColorResolver.getDrawable(this, R.drawable.baseline_arrow_back_24)
            }
        }

        // This check runs after the V1 check and can undo it. With both flags on and
        // WeightUnitFragment shown, the first block clears the arrow and this block puts it back.
        if (remoteConfig.getBoolean("onboarding_preferences_first")) {
            // New users cannot go back from the goal step, but returning users keep the arrow.
            if (fragment is WorkoutGoalFragment && !viewModel.isReturningUser) {
                binding.toolbar.navigationIcon = null
            } else {
                binding.toolbar.navigationIcon =
                    ColorResolver.getDrawable(this, R.drawable.baseline_arrow_back_24)
            }
        }

    }

    fun startLoginActivity(loginStyle: String) {
        try {
            val loginIntent = Intent(this, MainIntroLoginActivity::class.java).apply {
                putExtra("LOGIN_STYLE", loginStyle)
            }
            startActivityForResult(loginIntent, loginRequestCode)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // Any other request code or result is ignored.
            requestCode == DEFAULT_REQUEST_CODE && resultCode == Activity.RESULT_OK -> {
                viewModel.navigationEvent.value = OnboardingDestination.LOGIN_ACTIVITY
            }

            // The MAIN_ACTIVITY destination makes the observer set RESULT_OK. The profile is saved
            // before completedEvent fires.
            requestCode == loginRequestCode && resultCode == Activity.RESULT_OK -> {
                viewModel.navigationEvent.value = OnboardingDestination.MAIN_ACTIVITY
                val profile = viewModel.userProfile.value
                if (profile != null) {
                    viewModel.repository.saveMyProfile(profile)
                }
                viewModel.completedEvent.value = true
            }
        }
    }

    override fun onBackPressed() {
        // Without the back arrow the current step can't be left
        if (binding.toolbar.navigationIcon == null) return
        val currentStep = viewModel.currentStepIndex
        // For example, at index 2 the index drops to 1 and showStep(false) slides backward. At
        // index 0 onboarding ends with completedEvent false, unless this is the inactivity flow
        // with version "V1", where back does nothing.
        if (currentStep - 1 >= 0) {
            viewModel.currentStepIndex = currentStep - 1
            viewModel.showStep(false)
        } else if (!viewModel.isInactivityFlow ||
            remoteConfig.getString("inactivity_flow_version") != "V1"
        ) {
            viewModel.completedEvent.value = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar arrow runs the same path as the system back button. The superclass
            // result is still returned.
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
