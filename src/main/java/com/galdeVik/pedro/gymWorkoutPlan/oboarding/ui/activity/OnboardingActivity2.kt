/*
 * Runs the onboarding questionnaire as one activity that swaps step fragments in a single
 * container while OnboardingViewModel decides their order. onCreate reads the NEW_WORKOUT_PLAN
 * extra, starts the view model with it and then subscribes to five LiveData streams: target
 * launches other activities, fragmentState picks the step fragment and its slide direction,
 * progress drives the bar, error shows a toast and finished closes the screen. The next and back
 * buttons only forward to the view model, so navigation state lives there. Results from the
 * workout and login screens come back through onActivityResult and are reported to it.
 */
package com.galdeVik.pedro.gymWorkoutPlan.oboarding.ui.activity

import onboarding.ActivityTarget
import onboarding.FragmentTag
import onboarding.OnboardingViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.galdeVik.pedro.gymWorkoutPlan.oboarding.ui.fragment.BodyInfoFragment
import com.galdeVik.pedro.gymWorkoutPlan.oboarding.ui.fragment.WorkoutExperienceFragment
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.MainIntroLoginActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.UseAppAtGymActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import res.AnimRes
import res.IdRes
import res.StringRes
import onboardingbinding.OnboardingBinding
import utils.EdgeToEdge
import onboardingfragments.DetailsWorkoutTypeFragment
import onboardingfragments.FrequencyCardioFragment
import onboardingfragments.GoalFragment
import onboardingfragments.HaveWorkoutFragment
import onboardingfragments.NotificationFragment
import onboardingfragments.TargetMusclesFragment
import onboardingfragments.TrainingPlaceFragment
import onboardingfragments.WorkoutDaysFragment
import onboardingfragments.WorkoutNameFragment
import onboardingfragments.WorkoutTimeFragment
import onboardingfragments.WorkoutTypeFragment

class OnboardingActivity2 : AppCompatActivity() {

    /**
     * Set by readIntentExtras from the NEW_WORKOUT_PLAN extra before the view model starts; it
     * stays false when the activity is launched without extras.
     */
    private var newWorkoutPlan: Boolean = false
    private lateinit var binding: OnboardingBinding
    private lateinit var viewModel: OnboardingViewModel

    /**
     * onActivityResult compares these codes to tell the login result from the suggested-workout
     * result, so the two values must stay distinct.
     */
    private val loginRequestCode = 1
    private val workoutRequestCode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(AnimRes.enterForward, AnimRes.exitForward)

        binding = OnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before viewModel.start, which receives newWorkoutPlan; calling it later would
        // start the flow with the default false.
        readIntentExtras()


        // ViewModelProvider scoped to this activity returns the same OnboardingViewModel across
        // configuration changes, yet start() is called again on every onCreate.
        viewModel = ViewModelProvider(this).get(OnboardingViewModel::class.java)
        viewModel.start(applicationContext, newWorkoutPlan)


        // The observers use this activity as lifecycle owner, so values set during start() are
        // delivered once the activity is started.
        observeViewModel()


        setupListeners()
    }

    private fun observeViewModel() {

        viewModel.target.observe(this) { target ->
            handleNavigation(target)
        }

        viewModel.fragmentState.observe(this) { state ->
            handleFragmentState(state)
        }

        viewModel.progress.observe(this) { progress ->
            onProgressChanged(progress)
        }

        // The emitted error value is ignored; every emission shows the same generic message.
        viewModel.error.observe(this) {
            showErrorToast()
        }

        viewModel.finished.observe(this) { success ->
            handleFinished(success)
        }
    }

    /**
     * Only a successful finish sets RESULT_OK; otherwise the activity closes with the default
     * RESULT_CANCELED.
     */
    private fun handleFinished(success: Boolean) {
        if (success) setResult(RESULT_OK)
        finish()
    }

    /**
     * Both halves of the pair must be non-null; a state with a missing tag or direction is dropped
     * and the current fragment stays. The Boolean is the direction, where true slides forward and
     * false slides backward.
     */
    private fun handleFragmentState(state: Pair<FragmentTag?, Boolean?>) {
        val tag = state.first ?: return
        val direction = state.second ?: return

        showFragment(tag, direction)
    }

    private fun onProgressChanged(step: Int) {
        updateProgress(step)
    }

    /**
     * Only the suggested-workout and login screens are started for a result, so only their
     * outcomes reach onActivityResult. The gym and main screens are started without one, and a
     * null or unlisted target does nothing.
     */
    private fun handleNavigation(target: ActivityTarget?) {
        when (target) {
            ActivityTarget.SUGGEST_WORKOUT_ACTIVITY -> {
                startActivityForResult(
                    PersonalizedWorkoutActivity.createIntent(this),
                    workoutRequestCode
                )
            }

            ActivityTarget.USE_APP_AT_GYM_ACTIVITY -> {
                startActivity(
                    UseAppAtGymActivity.createIntent(this)
                )
            }

            ActivityTarget.LOGIN_ACTIVITY -> openLogin()

            ActivityTarget.MAIN_ACTIVITY -> openMain()

            else -> {}
        }
    }

    private fun showErrorToast() {
        val toast = Toast.makeText(
            this,
            getString(StringRes.errorMessage),
            Toast.LENGTH_SHORT
        ).apply {
            // Places the toast at the bottom with a vertical offset of 250 pixels.
            setGravity(Gravity.BOTTOM, 0, 250)
        }
        toast.show()
    }

    private fun setupListeners() {
        EdgeToEdge.enable(this)

        binding.backButton.setOnClickListener {
            onBackClicked(it)
        }

        binding.nextButton.setOnClickListener {
            onNextClicked(it)
        }
    }

    private fun onNextClicked(view: View) {

        viewModel.next()
    }

    private fun onBackClicked(view: View) {

        // The back button goes through onBackPressed, so it passes the same details-fragment check
        // as the system back key.
        onBackPressed()
    }

    /**
     * Each tag builds a new instance of its fragment on every call, so a revisited step never
     * reuses its earlier fragment object. Tags not listed leave the current fragment in place.
     */
    private fun showFragment(tag: FragmentTag, forward: Boolean) {
        when (tag) {

            FragmentTag.FRAGMENT_BODY_INFO ->
                replaceFragment(
                    BodyInfoFragment(),
                    forward,
                    FragmentTag.FRAGMENT_BODY_INFO
                )

            FragmentTag.FRAGMENT_HAVE_WORKOUT ->
                replaceFragment(
                    HaveWorkoutFragment(),
                    forward,
                    FragmentTag.FRAGMENT_HAVE_WORKOUT
                )

            FragmentTag.FRAGMENT_EXPERIENCE ->
                replaceFragment(
                    WorkoutExperienceFragment(),
                    forward,
                    FragmentTag.FRAGMENT_EXPERIENCE
                )

            FragmentTag.FRAGMENT_GOAL ->
                replaceFragment(
                    GoalFragment(),
                    forward,
                    FragmentTag.FRAGMENT_GOAL
                )

            FragmentTag.FRAGMENT_TRAINNING_PLACE ->
                replaceFragment(
                    TrainingPlaceFragment(),
                    forward,
                    FragmentTag.FRAGMENT_TRAINNING_PLACE
                )

            FragmentTag.FRAGMENT_FREQUENCY_CARDIO ->
                replaceFragment(
                    FrequencyCardioFragment(),
                    forward,
                    FragmentTag.FRAGMENT_FREQUENCY_CARDIO
                )

            FragmentTag.FRAGMENT_TARGET_MUSCLES ->
                replaceFragment(
                    TargetMusclesFragment(),
                    forward,
                    FragmentTag.FRAGMENT_TARGET_MUSCLES
                )

            FragmentTag.FRAGMENT_WORKOUT_DAYS ->
                replaceFragment(
                    WorkoutDaysFragment(),
                    forward,
                    FragmentTag.FRAGMENT_WORKOUT_DAYS
                )

            FragmentTag.FRAGMENT_WORKOUT_TIME ->
                replaceFragment(
                    WorkoutTimeFragment(),
                    forward,
                    FragmentTag.FRAGMENT_WORKOUT_TIME
                )

            FragmentTag.FRAGMENT_NOTIFICATION ->
                replaceFragment(
                    NotificationFragment(),
                    forward,
                    FragmentTag.FRAGMENT_NOTIFICATION
                )

            FragmentTag.FRAGMENT_WORKOUT_NAME ->
                replaceFragment(
                    WorkoutNameFragment(),
                    forward,
                    FragmentTag.FRAGMENT_WORKOUT_NAME
                )

            FragmentTag.FRAGMENT_WORKOUT_TYPE ->
                replaceFragment(
                    WorkoutTypeFragment(),
                    forward,
                    FragmentTag.FRAGMENT_WORKOUT_TYPE
                )

            FragmentTag.FRAGMENT_DETAILS_WORKOUT_TYPE ->
                replaceFragment(
                    DetailsWorkoutTypeFragment(),
                    forward,
                    FragmentTag.FRAGMENT_DETAILS_WORKOUT_TYPE
                )

            else -> {}
        }
    }

    /**
     * Opens the login screen in create-account mode through the LOGIN_STYLE extra and waits for
     * its result under loginRequestCode.
     */
    private fun openLogin() {
        try {
            val className = MainIntroLoginActivity.CLASS_NAME

            val intent = Intent(this, MainIntroLoginActivity::class.java)
            intent.putExtra("LOGIN_STYLE", "LOGIN_CREATE_ACCOUNT")

            startActivityForResult(intent, loginRequestCode)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Starts the main screen without finishing this activity or setting a result.
     */
    private fun openMain() {

        startActivity(Intent(this, MainActivity::class.java))
    }

    private fun updateProgress(value: Int) {

        binding.progressBar.progress = value
    }


    /**
     * A missing extras bundle, or a bundle without the key, leaves newWorkoutPlan false, because
     * getBoolean defaults to false.
     */
    fun readIntentExtras() {
        val extras = intent.extras
        if (extras != null) {
            newWorkoutPlan = extras.getBoolean("NEW_WORKOUT_PLAN")
        }
    }

    /**
     * Only RESULT_OK from either request is reported to the view model. Cancelled or other
     * results, and unknown request codes, are ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == workoutRequestCode && resultCode == RESULT_OK) {

            viewModel.onWorkoutResult()

        } else if (requestCode == loginRequestCode && resultCode == RESULT_OK) {

            viewModel.onLoginResult()
        }
    }

    /**
     * Super is never called, so the back key never closes the activity directly and the view model
     * decides what back means. While the workout-type details fragment is shown, it can consume
     * back by returning false from canGoBack, and the view model is then not told.
     */
    override fun onBackPressed() {
        val detailsFragment =
            supportFragmentManager
                .findFragmentByTag(
                    FragmentTag.FRAGMENT_DETAILS_WORKOUT_TYPE.toString()
                ) as DetailsWorkoutTypeFragment?

        if (detailsFragment != null) {

            if (detailsFragment.canGoBack()) {

                viewModel.onBack()
            }
        } else {

            viewModel.onBack()
        }
    }

    /**
     * Both branches replace the same container and tag the fragment with its FragmentTag name,
     * which onBackPressed uses to find the details fragment; only the animation pair differs. No
     * back-stack entry is added, so the fragment manager keeps no record of earlier steps.
     */
    fun replaceFragment(fragment: Fragment, forward: Boolean, fragmentTag: FragmentTag) {
        if (forward) {
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(AnimRes.enterForward, AnimRes.exitForward)
                .replace(IdRes.fragmentContainer, fragment, fragmentTag.toString())
                .commit()
        } else {
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(AnimRes.enterBackward, AnimRes.exitBackward)
                .replace(IdRes.fragmentContainer, fragment, fragmentTag.toString())
                .commit()
        }
    }

    companion object {
        /**
         * FLAG_ACTIVITY_NO_ANIMATION suppresses the launch transition, and onCreate then calls
         * overridePendingTransition with the forward pair.
         */
        fun createIntent(context: Context, newWorkoutPlan: Boolean = false): Intent {
            val intent = Intent(context, OnboardingActivity2::class.java)
            intent.putExtra("NEW_WORKOUT_PLAN", newWorkoutPlan)

            return intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
    }
}
