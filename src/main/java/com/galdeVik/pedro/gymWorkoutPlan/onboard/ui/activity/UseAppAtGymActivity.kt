/*
 * Informational screen whose only control is a close button. createIntent opens it with no
 * transition animation. Closing it with the button plays the close animations, while the back key
 * plays the transition animations. inject is empty and is wired to initLayout like the other
 * LocalizedActivity screens.
 */
package com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.LocalizedActivity
import resources.AnimRes
import databinding.UseAppAtGymBinding

class UseAppAtGymActivity : LocalizedActivity() {

  companion object {

    fun createIntent(context: Context): Intent {
      return Intent(context, UseAppAtGymActivity::class.java)
        .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
    }
  }

  private lateinit var binding: UseAppAtGymBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = UseAppAtGymBinding.inflate(layoutInflater)
    setContentView(binding.root)

    bindListeners()
  }

  private fun bindListeners() {
    binding.closeButton.setOnClickListener(::onCloseClicked)
  }

  private fun onCloseClicked(view: View) {
    finish()
    // Called right after finish so these animations apply to this screen closing.
    overridePendingTransition(AnimRes.closeEnter, AnimRes.closeExit)
  }

  // This screen has no injected fields; the injector still calls it.
  fun inject() {}

  override fun initLayout() = inject()

  override fun onBackPressed() {
    super.onBackPressed()
    overridePendingTransition(AnimRes.transitionEnter, AnimRes.transitionExit)
  }
}
