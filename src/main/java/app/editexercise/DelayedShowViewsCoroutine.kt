/*
 * Suspends for 200 ms, then makes both call-to-action buttons visible.
 */
package app.editexercise

import android.view.View
import kotlinx.coroutines.delay

suspend fun EditWorkoutExerciseDialog.showCtaAfterDelay() {
    delay(200L)

    binding.ctaSecondary.visibility = View.VISIBLE
    binding.ctaPrimary.visibility = View.VISIBLE
}
