package com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity

import android.app.Activity
import android.view.View
import app.core.FadeInAnimation
import app.core.ShowStepsAnimation

/** Fades the clicked view in, then closes the screen it sits on. */
suspend fun View.animateFadeInAndExit() {
    FadeInAnimation(this).fadeIn()
    (context as Activity).finish()
}

/** Runs the loading steps of the custom plan screen this view belongs to. */
suspend fun View.showStepsAnimation() {
    ShowStepsAnimation(context as CustomPlanLoadingActivity).showSteps()
}

/**
 * Marks the plan as loaded; the screen closes with RESULT_OK once the steps animation has also
 * finished (ShowStepsAnimation closes it when it ends after loading).
 */
fun CustomPlanLoadingActivity.navigateToHome() {
    isLoading = true
    if (hasNavigated) {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
