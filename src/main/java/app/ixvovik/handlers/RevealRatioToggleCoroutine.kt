/*
 * Sets the ratio toggle visible ten times, 50 ms apart, so visibility is reasserted for about half
 * a second.
 */
package app.ixvovik.handlers

import android.view.View
import kotlinx.coroutines.delay
import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity

internal suspend fun ShareWorkoutActivity.revealRatioToggleCoroutine() {
    repeat(10) {
        delay(50)
        binding.ratioToggle.visibility = View.VISIBLE
    }
}
