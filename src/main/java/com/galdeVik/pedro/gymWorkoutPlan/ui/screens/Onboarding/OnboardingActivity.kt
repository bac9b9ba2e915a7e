/*
 * Runs a four-step onboarding flow: an intro page (currentPage 0) and three feature pages (1 to
 * 3). After the last page, the start card opens LoginActivity. The start card and the back button
 * move currentPage through onPrimaryClick and onSecondaryClick. Each show method rewrites the same
 * layout in place. Every text change goes through YoYo fades: a 500 ms fade-out, a swap of text
 * and visibility in its end listener, then a fade-in scheduled for delay plus 500 ms, so staggered
 * delays bring the elements in one after another.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Onboarding

import base.BaseActivity

import databinding.ActivityOnboardingBinding
import analytics.AnalyticsTracker
import metaevents.MetaEventLogger
import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import android.widget.TextView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Login.LoginActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OnboardingActivity : BaseActivity() {
  companion object {
    /**
     * Length of every fade in milliseconds, shared by all instances; the setter is private, so
     * only this class can change it.
     */
    var animationDuration = 500L
      private set
  }

  lateinit var binding: ActivityOnboardingBinding
  /**
   * 0 is the intro page and 1 to 3 the feature pages; the click handlers and the card width choice
   * read it, so each show method sets it first.
   */
  var currentPage = 0
    private set

  @Inject
  lateinit var registerFirebaseEvents: AnalyticsTracker

  @Inject
  lateinit var registerMetaEvents: MetaEventLogger

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityOnboardingBinding.inflate(layoutInflater)
    setContentView(binding.root)

    //Tracking screen
    registerFirebaseEvents.logScreenView("onboarding_screen")
    registerMetaEvents.logScreenView("onboarding_screen")

    setupClickListeners()

    // Everything starts GONE so the first page's fades bring each element in; the start card also
    // stays unclickable until showActionButton's fade-in ends.
    binding.buttonBack.visibility = View.GONE
    binding.textViewResources.visibility = View.GONE
    binding.linearLayoutFeature1.visibility = View.GONE
    binding.linearLayoutFeature2.visibility = View.GONE
    binding.linearLayoutFeature3.visibility = View.GONE
    binding.textViewPageIndicator.visibility = View.GONE
    binding.textViewTitle.visibility = View.GONE
    binding.cardViewStart.visibility = View.GONE

    binding.buttonBack.isClickable = false
    binding.cardViewStart.isClickable = false

    // Only a pageLoad extra of 3 jumps straight to the third page; a missing extra reads as -1,
    // and it or any other value opens the intro.
    val pageLoad = intent?.getIntExtra("pageLoad", -1) ?: -1
    if (pageLoad == 3) {
      showThirdPage()
    } else {
      showIntroPage()
    }
  }

  /**
   * Back goes through the same step logic as the back button; on the intro page no branch of
   * onSecondaryClick matches and super is not called, so nothing happens.
   */
  override fun onBackPressed() {
    binding.buttonBack.performClick()
  }

  private fun setupClickListeners() {
    binding.cardViewStart.setOnClickListener { onPrimaryClick() }
    binding.buttonBack.setOnClickListener { onSecondaryClick() }
  }

  /**
   * Forward order is 0, 1, 2, 3, and a click on page 3 leaves for login; a value outside 0..3 does
   * nothing.
   */
  private fun onPrimaryClick() {
    when (currentPage) {
      0 -> showFirstPage()

      1 -> showSecondPage()

      2 -> showThirdPage()

      3 -> finishToLogin()
    }
  }

  private fun onSecondaryClick() {
    when (currentPage) {
      1 -> showIntroPage()

      2 -> showFirstPage()

      3 -> showSecondPage()
    }
  }

  private fun showIntroPage() {
    currentPage = 0
    // The back button is hidden at once, without a fade, because the intro has no previous page.
    binding.buttonBack.visibility = View.GONE
    fadeOutAndHide(binding.textViewResources)
    fadeOutAndHide(binding.linearLayoutFeature1)
    fadeOutAndHide(binding.linearLayoutFeature2)
    fadeOutAndHide(binding.textViewPageIndicator)
    fadeOutAndHide(binding.cardViewStart)

    crossfadeText(binding.textViewTitle, R.string.onboarding_main_title)
    showActionButton(R.string.start_now, 600L)
  }

  private fun showFirstPage() {
    currentPage = 1
    binding.buttonBack.visibility = View.VISIBLE
    binding.buttonBack.isClickable = true

    crossfadeText(binding.textViewTitle, R.string.onboarding_page1_title)
    // Delays of 600, 1200 and 1800 ms stagger the fade-ins: with 500 ms fades, the resources label
    // starts fading in at 1100 ms, the second feature at 1700 ms and the indicator at 2300 ms,
    // together with the card.
    crossfadeText(binding.textViewResources, R.string.onboarding_resources, 600L)
    crossfadeView(binding.linearLayoutFeature1, binding.textViewFeature1, R.string.feature_1_page_1, 600L)
    crossfadeView(binding.linearLayoutFeature2, binding.textViewFeature2, R.string.feature_2_page_1, 1200L)
    crossfadeText(binding.textViewPageIndicator, R.string.one_of_three, 1800L)

    showActionButton(R.string.onboarding_avancar, 1800L)
  }

  private fun showSecondPage() {
    currentPage = 2
    binding.buttonBack.visibility = View.VISIBLE
    binding.buttonBack.isClickable = true

    // Only page 3 shows the third feature; hiding it here clears it when stepping back from page
    // 3.
    fadeOutAndHide(binding.linearLayoutFeature3)

    crossfadeText(binding.textViewTitle, R.string.onboarding_page2_title)
    crossfadeText(binding.textViewResources, R.string.onboarding_resources, 600L)
    crossfadeView(binding.linearLayoutFeature1, binding.textViewFeature1, R.string.feature_1_page_2, 600L)
    crossfadeView(binding.linearLayoutFeature2, binding.textViewFeature2, R.string.feature_2_page_2, 1200L)
    crossfadeText(binding.textViewPageIndicator, R.string.two_of_three, 1800L)

    showActionButton(R.string.onboarding_avancar, 1800L)
  }

  private fun showThirdPage() {
    currentPage = 3
    binding.buttonBack.visibility = View.VISIBLE
    binding.buttonBack.isClickable = true
    // The third page shows no page indicator, so it fades out and goes GONE.
    fadeOutAndHide(binding.textViewPageIndicator)

    crossfadeText(binding.textViewTitle, R.string.onboarding_page3_title)
    crossfadeText(binding.textViewResources, R.string.onboarding_resources, 600L)
    crossfadeView(binding.linearLayoutFeature1, binding.textViewFeature1, R.string.feature_1_page_3, 600L)
    crossfadeView(binding.linearLayoutFeature2, binding.textViewFeature2, R.string.feature_2_page_3, 1200L)
    crossfadeView(binding.linearLayoutFeature3, binding.textViewFeature3, R.string.feature_3_page_3, 1800L)

    // The card waits 2400 ms, 600 ms after the third feature, so its fade-in starts at 2900 ms.
    showActionButton(R.string.onboarding_avancar, 2400L)
  }

  /**
   * Crossfades a container whose text lives in a child TextView: the container is animated while
   * the string is written into the child.
   */
  private fun crossfadeView(
    view: View,
    textView: TextView,
    stringRes: Int,
    delay: Long = 0L,
  ) {
    YoYo.with(Techniques.FadeOut)
      .duration(animationDuration)
      .withListener(
        object : Animator.AnimatorListener {
          override fun onAnimationStart(animation: Animator) {
          }

          override fun onAnimationEnd(animation: Animator) {
            if (applicationContext != null) {
              textView.setText(stringRes)
              // Setting VISIBLE here brings back a view that was GONE, whether from startup or
              // from fadeOutAndHide, so the later fade-in has something to show.
              view.visibility = View.VISIBLE
            }
          }

          override fun onAnimationCancel(animation: Animator) {}

          override fun onAnimationRepeat(animation: Animator) {}
        }
      ).playOn(view)

    // The fade-in is scheduled now, not from the listener, at delay plus animationDuration so it
    // begins after the 500 ms fade-out and its text swap; with delay 600 it runs from 1100 to 1600
    // ms.
    YoYo.with(Techniques.FadeIn)
      .delay(delay + animationDuration)
      .duration(animationDuration)
      .playOn(view)
  }

  /**
   * Same two-stage fade as crossfadeView, but the one TextView is both animated and given the new
   * string.
   */
  private fun crossfadeText(
    textView: TextView,
    stringRes: Int,
    delay: Long = 0L,
  ) {
    YoYo.with(Techniques.FadeOut)
      .duration(animationDuration)
      .withListener(
        object : Animator.AnimatorListener {
          override fun onAnimationStart(animation: Animator) {
          }

          override fun onAnimationEnd(animation: Animator) {
            if (applicationContext != null) {
              textView.setText(stringRes)
              textView.visibility = View.VISIBLE
            }
          }

          override fun onAnimationCancel(animation: Animator) {}

          override fun onAnimationRepeat(animation: Animator) {}
        }
      ).playOn(textView)

    YoYo.with(Techniques.FadeIn)
      .delay(delay + animationDuration)
      .duration(animationDuration)
      .playOn(textView)
  }

  /**
   * Fades a view out and then sets it GONE through HideViewOnEndListener, so it stops taking
   * layout space.
   */
  private fun fadeOutAndHide(view: View) {
    YoYo.with(Techniques.FadeOut)
      .duration(animationDuration)
      .withListener(HideViewOnEndListener(view))
      .playOn(view)
  }

  /**
   * The width is written into the card's own layout params object, so it takes effect on a later
   * layout pass.
   */
  private fun wrapCardWidth(animateView: CardView) {
    val layoutParams = animateView.layoutParams
    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
  }

  private fun matchCardWidth(animateView: CardView) {
    val layoutParams = animateView.layoutParams
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
  }

  private fun showActionButton(
    stringRes: Int,
    delay: Long = 0L,
  ) {
    // Clicks are disabled when the fade-out starts and restored only when the fade-in ends, so the
    // card cannot be pressed again mid-transition.
    YoYo.with(Techniques.FadeOut)
      .duration(animationDuration)
      .withListener(
        object : Animator.AnimatorListener {
          override fun onAnimationStart(animation: Animator) {
            binding.cardViewStart.isClickable = false
          }

          override fun onAnimationEnd(animation: Animator) {
            if (applicationContext != null) {
              // currentPage is read when the fade-out ends, 500 ms after the click; pages 0 and 3
              // get a full-width card, pages 1 and 2 a card sized to its label.
              if (currentPage == 3 || currentPage == 0) {
                matchCardWidth(binding.cardViewStart)
              } else {
                wrapCardWidth(binding.cardViewStart)
              }
              binding.textViewStart.setText(stringRes)
              binding.cardViewStart.visibility = View.VISIBLE
            }
          }

          override fun onAnimationCancel(animation: Animator) {}

          override fun onAnimationRepeat(animation: Animator) {}
        }
      ).playOn(binding.cardViewStart)

    YoYo.with(Techniques.FadeIn)
      .delay(delay + animationDuration)
      .duration(animationDuration)
      .withListener(
        object : Animator.AnimatorListener {
          override fun onAnimationStart(animation: Animator) {}

          override fun onAnimationEnd(animation: Animator) {
            binding.cardViewStart.isClickable = true
          }

          override fun onAnimationCancel(animation: Animator) {}

          override fun onAnimationRepeat(animation: Animator) {}
        }
      ).playOn(binding.cardViewStart)
  }

  /**
   * The fades are started, then LoginActivity opens right away; overridePendingTransition(0, 0)
   * turns off the window transition, and finish removes onboarding from the back stack.
   */
  private fun finishToLogin() {
    fadeOutAndHide(binding.textViewTitle)
    fadeOutAndHide(binding.textViewResources)
    fadeOutAndHide(binding.linearLayoutFeature1)
    fadeOutAndHide(binding.linearLayoutFeature2)
    fadeOutAndHide(binding.linearLayoutFeature3)
    fadeOutAndHide(binding.cardViewStart)

    startActivity(Intent(this, LoginActivity::class.java))
    overridePendingTransition(0, 0)
    finish()
  }
}
