/*
 * Animator listener that sets the given view to GONE once its animation ends, so it stops taking
 * layout space; the other callbacks do nothing.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Onboarding

import android.animation.Animator
import android.view.View

class HideViewOnEndListener(private val view: View) : Animator.AnimatorListener {
  override fun onAnimationStart(animation: Animator) {}

  override fun onAnimationEnd(animation: Animator) {
    view.visibility = View.GONE
  }

  override fun onAnimationCancel(animation: Animator) {}

  override fun onAnimationRepeat(animation: Animator) {}
}
