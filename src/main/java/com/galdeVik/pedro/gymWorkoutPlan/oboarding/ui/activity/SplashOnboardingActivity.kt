package com.galdeVik.pedro.gymWorkoutPlan.oboarding.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Login.onboardingLogin.MainIntroLoginActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import resources.AnimRes
import databinding.SplashOnboardingBinding

class SplashOnboardingActivity : AppCompatActivity() {


  private lateinit var binding: SplashOnboardingBinding
  private var requestCode = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Called in onCreate so it sets the animation for entering this screen.
    overridePendingTransition(AnimRes.transitionEnter, AnimRes.transitionExit)


    binding = SplashOnboardingBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.exitButton.setOnClickListener(::onExitClicked)
    binding.loginButton.setOnClickListener(::onLoginClicked)

  }

  private fun onExitClicked(view: View) {
    finishWithSuccess()
  }

  private fun onLoginClicked(view: View) {
    try {
      val activityName = MainIntroLoginActivity.activityName
      val intent = Intent(this, MainIntroLoginActivity::class.java)
      startActivityForResult(intent, requestCode)
    } catch (e: ClassNotFoundException) {
      e.printStackTrace()
    }
  }

  private fun openMainScreen() {
    startActivity(Intent(this, MainActivity::class.java))
  }

  /**
   * Reports RESULT_OK to the caller and closes. Used both for the exit button and for login
   * without an account.
   */
  private fun finishWithSuccess() {
    setResult(RESULT_OK)
    finish()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Results for other request codes are ignored. A non-OK result, missing data or any other
    // STATUS value leaves this screen open.
    if (requestCode == this.requestCode) {
      if (resultCode == RESULT_OK && data != null) {
        when (data.getStringExtra("STATUS")) {
          "LOGIN_SUCCESS_WITHOUT_ACCOUNT" -> {
            finishWithSuccess()
          }
          "LOGIN_SUCCESS_WITH_ACCOUNT" -> {
            openMainScreen()
            finish()
          }

        }
      }
    }
  }
}
