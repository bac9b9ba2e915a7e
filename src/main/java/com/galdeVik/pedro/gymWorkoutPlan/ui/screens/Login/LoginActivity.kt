/*
 * Runs the login screen shown after onboarding. It inflates the layout, hides every control, then
 * reveals the sign-in options with staggered fade animations. Taps on the cards and the back
 * button are routed through loginStep, so the same view can do a different thing at each step.
 * Sign-in and profile-creation progress arrives through overridden AuthBaseActivity callbacks,
 * which toggle the progress bar and the option cards, show a toast, and either finish or move on
 * to MainActivity. Screen opening and profile creation are reported to both injected loggers.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Login

import databinding.ActivityLoginBinding
import analytics.AnalyticsTracker
import metaevents.MetaEventLogger
import android.animation.Animator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.firebase.auth.o_2
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Onboarding.OnboardingActivity
import javax.inject.Inject

class LoginActivity : AuthBaseActivity() {

    lateinit var binding: ActivityLoginBinding
    /**
     * Read by logLoginScreenOpened from onCreate and by onProfileCreated. As lateinit fields,
     * reading either before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var registerFirebaseEvents: AnalyticsTracker
    @Inject
    lateinit var registerMetaEvents: MetaEventLogger

    // Current step of the login flow; decides what each button does
    private var loginStep = 0

    /**
     * Back goes to OnboardingActivity with pageLoad set to 3 rather than popping the stack.
     * overridePendingTransition(0, 0) turns off the switch animation, and finish removes this
     * screen so back cannot return to it.
     */
    override fun onBackPressed() {
        val intent = Intent(this, OnboardingActivity::class.java).apply {
            putExtra("pageLoad", 3)
        }

        startActivity(intent)
        overridePendingTransition(0, 0)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bindClickListeners()

        // Every control starts hidden so the fade-ins in showLoginOptions reveal them.
        // cardViewWhite2 stays hidden, because showLoginOptions only fades it out.
        binding.buttonBack.visibility = View.GONE
        binding.textViewTitle.visibility = View.GONE
        binding.cardViewWhite1.visibility = View.GONE
        binding.cardViewWhite2.visibility = View.GONE
        binding.cardViewTransparent.visibility = View.GONE
        binding.textViewPolicies.visibility = View.GONE

        // This must come after bindClickListeners, because setOnClickListener makes a view
        // clickable again. Views become clickable only when their fade-in ends.
        binding.buttonBack.isClickable = false
        binding.cardViewWhite1.isClickable = false
        binding.cardViewWhite2.isClickable = false
        binding.cardViewTransparent.isClickable = false
        binding.textViewPolicies.isClickable = false

        showLoginOptions()
        logLoginScreenOpened()
    }

    private fun showLoginOptions() {
        // Setting step 0 makes the click routers pick the step-0 actions. This is also reached
        // from onTertiaryClick in step 1.
        loginStep = 0

        binding.buttonBack.visibility = View.VISIBLE
        binding.buttonBack.isClickable = true

        fadeOutView(binding.cardViewWhite2)

        // Worked timing with D as animationDuration: every item starts fading out at once and gets
        // its text at D. Fade-ins start at D, 600 + D, 1200 + D and 1800 + D ms, so the title, the
        // Google card, the guest card and the policy text appear in turn.
        crossfadeText(
            view = binding.textViewTitle,
            textRes = R.string.onboarding_login_title,
            delay = 0
        )

        crossfadeWithText(
            view = binding.cardViewWhite1,
            textView = binding.textViewWhite1,
            textRes = R.string.continuar_com_google,
            delay = 600
        )

        crossfadeWithText(
            view = binding.cardViewTransparent,
            textView = binding.textViewTransparent,
            textRes = R.string.continuar_sem_conta,
            delay = 1200
        )

        crossfadeText(
            view = binding.textViewPolicies,
            textRes = R.string.message_continuar_concorda_termos,
            delay = 1800
        )
    }

    /**
     * Fades view out and sets the label on textView while it is invisible, then fades view back in
     * after delay extra milliseconds. The view cannot be clicked from the start of the fade-out
     * until the fade-in finishes.
     */
    private fun crossfadeWithText(
        view: View,
        textView: TextView,
        @StringRes textRes: Int,
        delay: Long
    ) {
        YoYo.with(Techniques.FadeOut)
            .duration(OnboardingActivity.animationDuration)
            .withListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    view.isClickable = false
                }

                override fun onAnimationEnd(animation: Animator) {
                    // When applicationContext is null, the label and visibility are left as they
                    // were.
                    if (applicationContext != null) {
                        textView.setText(textRes)
                        view.visibility = View.VISIBLE
                    }
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            .playOn(view)

        // The fade-in is delayed by the fade-out duration plus delay, so with a non-negative delay
        // it starts only after the label swap at the end of the fade-out.
        YoYo.with(Techniques.FadeIn)
            .delay(delay + OnboardingActivity.animationDuration)
            .duration(OnboardingActivity.animationDuration)
            .withListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    view.isClickable = true
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            .playOn(view)
    }

    /**
     * Same fade-out, text swap and fade-in sequence as crossfadeWithText, for a TextView that
     * shows the label itself.
     */
    private fun crossfadeText(view: TextView, @StringRes textRes: Int, delay: Long) {
        YoYo.with(Techniques.FadeOut)
            .duration(OnboardingActivity.animationDuration)
            .withListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    view.isClickable = false
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (applicationContext != null) {
                        view.setText(textRes)
                        view.visibility = View.VISIBLE
                    }
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            .playOn(view)

        YoYo.with(Techniques.FadeIn)
            .delay(delay + OnboardingActivity.animationDuration)
            .duration(OnboardingActivity.animationDuration)
            .withListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    view.isClickable = true
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            .playOn(view)
    }

    /**
     * Fades view out and sets it GONE at the end, so it stops taking layout space. It stays
     * unclickable until other code makes it clickable again.
     */
    private fun fadeOutView(view: View) {
        YoYo.with(Techniques.FadeOut)
            .duration(OnboardingActivity.animationDuration)
            .withListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    view.isClickable = false
                }

                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            .playOn(view)
    }

    private fun bindClickListeners() {
        binding.cardViewWhite1.setOnClickListener { onPrimaryClick() }
        binding.cardViewWhite2.setOnClickListener { onSecondaryClick() }
        binding.cardViewTransparent.setOnClickListener { onTransparentClick() }
        binding.buttonBack.setOnClickListener { onTertiaryClick() }
        binding.textViewPolicies.setOnClickListener { openPrivacyPolicy() }
    }

    /**
     * On the Google card, step 0 starts signInWithGoogle and step 1 calls onGoogleLoginClicked.
     * Any other step does nothing.
     */
    private fun onPrimaryClick() {
        when (loginStep) {
            0 -> signInWithGoogle()
            1 -> onGoogleLoginClicked()
        }
    }

    /**
     * The second card acts only in step 1.
     */
    private fun onSecondaryClick() {
        when (loginStep) {
            1 -> onEmailLoginClicked()
        }
    }

    /**
     * In step 0 the transparent card opens MainActivity without signing in and without finishing
     * this activity.
     */
    private fun onTransparentClick() {
        when (loginStep) {
            0 -> startActivity(Intent(this, MainActivity::class.java))
            1 -> onGuestLoginClicked()
        }
    }

    /**
     * On the back button, step 0 leaves for onboarding and step 1 returns to the step-0 options.
     */
    private fun onTertiaryClick() {
        when (loginStep) {
            0 -> returnToOnboarding()
            1 -> showLoginOptions()
        }
    }

    private fun onGoogleLoginClicked() {

    }

    private fun onEmailLoginClicked() {

    }

    private fun onGuestLoginClicked() {

    }

    /**
     * Starts fading out the step-0 controls, then opens onboarding the same way as onBackPressed.
     */
    private fun returnToOnboarding() {
        fadeOutView(binding.textViewTitle)
        fadeOutView(binding.cardViewWhite1)
        fadeOutView(binding.cardViewTransparent)
        fadeOutView(binding.textViewPolicies)

        val intent = Intent(this, OnboardingActivity::class.java).apply {
            putExtra("pageLoad", 3)
        }

        startActivity(intent)
        overridePendingTransition(0, 0)
        finish()
    }

    /**
     * Opens the policy page in a browser through ACTION_VIEW. startActivity throws
     * ActivityNotFoundException if no app can handle the intent.
     */
    private fun openPrivacyPolicy() {
        val termsIntent = Intent()
        termsIntent.action = Intent.ACTION_VIEW
        termsIntent.addCategory(Intent.CATEGORY_BROWSABLE)
        termsIntent.data = Uri.parse("http://apps.example/politica-de-privacidade/")
        startActivity(termsIntent)
    }

    /**
     * On cancellation, hides the progress bar, brings back the two option cards, shows the failure
     * toast and finishes.
     */
    override fun onSignInCancelled() {
        if (applicationContext == null) {
            return
        }
        binding.progressBar.visibility = View.GONE
        binding.cardViewWhite1.visibility = View.VISIBLE
        binding.cardViewTransparent.visibility = View.VISIBLE
        Toast.makeText(applicationContext, getString(R.string.inf_login_falha_a), Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * While sign-in runs, the progress bar replaces the two option cards. The cancel and failure
     * callbacks undo this.
     */
    override fun onSignInStarted() {
        if (applicationContext == null) {
            return
        }
        binding.progressBar.visibility = View.VISIBLE
        binding.cardViewWhite1.visibility = View.GONE
        binding.cardViewTransparent.visibility = View.GONE
    }

    override fun onUserSignedIn(authData: o_2) {
    }

    /**
     * A failed profile creation still continues to MainActivity after the failure toast.
     */
    override fun onProfileCreationFailed() {
        if (applicationContext == null) {
            return
        }
        binding.progressBar.visibility = View.GONE
        binding.cardViewWhite1.visibility = View.VISIBLE
        binding.cardViewTransparent.visibility = View.VISIBLE
        Toast.makeText(applicationContext, getString(R.string.inf_login_falha_a), Toast.LENGTH_SHORT).show()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onProfileCreationStarted() {
        if (applicationContext == null) {
            return
        }
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * On success, shows a toast and sends the same event name to both loggers, as
     * logConversionEvent on registerMetaEvents. It then opens MainActivity and finishes.
     */
    override fun onProfileCreated() {
        if (applicationContext == null) {
            return
        }
        Toast.makeText(applicationContext, getString(R.string.inf_login_sucesso), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.logEvent("create_profile_with_google")
        registerMetaEvents.logConversionEvent("create_profile_with_google")
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Recovers the same way as onSignInCancelled: it restores the cards, shows the toast and
     * finishes without opening MainActivity.
     */
    override fun onSignInFailed() {
        if (applicationContext == null) {
            return
        }
        binding.progressBar.visibility = View.GONE
        binding.cardViewWhite1.visibility = View.VISIBLE
        binding.cardViewTransparent.visibility = View.VISIBLE
        Toast.makeText(applicationContext, getString(R.string.inf_login_falha_a), Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Runs on each onCreate, so a recreated activity logs the screen again.
     */
    private fun logLoginScreenOpened() {
        registerFirebaseEvents.logEvent("login_onboarding_screen")
        registerMetaEvents.logEvent("login_onboarding_screen")
    }
}
