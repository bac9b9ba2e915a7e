/*
 * Intro screen of onboarding that either continues onboarding or sends the user to log in. Exit
 * and continueOnboarding finish with RESULT_OK so the caller moves to the next step. Login starts
 * MainIntroLoginActivity for a result, and onActivityResult branches on its "STATUS" extra. A
 * login without an account ends like exit, while a login with an account opens the main screen and
 * closes this one. The two trackers are filled by inject, which initLayout calls.
 */
package com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.analytics2.FirebaseEventLogger
import app.base.LocalizedActivity
import app.di.AppComponent
import app.events2.AppEventTracker
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.MainIntroLoginActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import resources.AnimRes
import databinding.SplashOnboardingBinding

class SplashOnboardingActivity : LocalizedActivity() {

  lateinit var registerFirebaseEvents: FirebaseEventLogger
  lateinit var registerMetaEvents: AppEventTracker
  private var injected = false

  private lateinit var binding: SplashOnboardingBinding
  /**
   * Request code 0 is used both to launch login and to recognise its result, so results for any
   * other code are ignored.
   */
  private var requestCode = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Sets the animation for the transition into this screen.
    overridePendingTransition(AnimRes.transitionEnter, AnimRes.transitionExit)


    binding = SplashOnboardingBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.exitButton.setOnClickListener(::onExitClicked)
    binding.loginButton.setOnClickListener(::onLoginClicked)

  }

  // Fills the trackers once, from the app component.
  fun inject() {
    // The flag turns later calls into no-ops, so the trackers are assigned only on the first call.
    if (!injected) {
      injected = true
      val component = (generatedComponent() as AppComponent).appModule
      registerFirebaseEvents = component.analyticsTracker.get() as FirebaseEventLogger
      registerMetaEvents = component.preferenceRepository.get() as AppEventTracker
    }
  }

  override fun initLayout() = inject()

  /** The intro goes on to the next onboarding step, the same result as the exit button. */
  fun continueOnboarding() = finishWithSuccess()

  private fun onExitClicked(view: View) {
    finishWithSuccess()
  }

  private fun onLoginClicked(view: View) {
    try {
      val intent = Intent(this, MainIntroLoginActivity::class.java)
      startActivityForResult(intent, requestCode)
    } catch (e: ClassNotFoundException) {
      e.printStackTrace()
    }
  }

  private fun openMainScreen() {
    startActivity(Intent(this, MainActivity::class.java))
  }

  private fun finishWithSuccess() {
    setResult(RESULT_OK)
    finish()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // A non-OK result, null data, or a status other than the two below leaves this screen open.
    if (requestCode == this.requestCode) {
      if (resultCode == RESULT_OK && data != null) {
        when (data.getStringExtra("STATUS")) {
          "LOGIN_SUCCESS_WITHOUT_ACCOUNT" -> {
            finishWithSuccess()
          }
          "LOGIN_SUCCESS_WITH_ACCOUNT" -> {
            // MainActivity is started first, and then this screen finishes without setting a
            // result, so the caller receives the default RESULT_CANCELED.
            openMainScreen()
            finish()
          }

        }
      }
    }
  }
}
