/*
 * Suspends for 200 ms in the calling coroutine, then makes the dialog's call-to-action button
 * visible.
 */
package app.editexercise

import android.view.View
import kotlinx.coroutines.delay

suspend fun EditWorkoutExerciseDialog.DelayedReveal() {
    delay(200)
    binding.ctaButton.visibility = View.VISIBLE
}
