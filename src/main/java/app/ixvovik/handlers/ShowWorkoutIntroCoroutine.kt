/*
 * Saves a screenshot of the content layout through MultiHolder. Before the capture it hides the
 * bottom bar and the add-text layout and zeroes the image margins. Afterwards it restores the
 * layout, reapplies the current aspect ratio and shows the bar again. ShowWorkoutIntroCoroutine
 * wraps this as a coroutine body.
 */
package app.ixvovik.handlers

import android.view.View
import android.view.ViewGroup
import app.holder.MultiHolder
import kotlinx.coroutines.delay
import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity

internal suspend fun ShareWorkoutActivity.showWorkoutIntroCoroutine() {
    hideBottomBarAndWait()
    binding.constraintLayoutAddTextView.visibility = View.GONE

    (binding.image.layoutParams as ViewGroup.MarginLayoutParams)
        .apply { setMargins(0, 0, 0, 0) }
        .also { binding.image.layoutParams = it }

    // Leaves time for the margin change to be laid out before the capture.
    delay(100)

    MultiHolder(this@showWorkoutIntroCoroutine as android.content.Context).saveScreenshot(binding.constraintLayoutContent, true)

    delay(50)

    // Restored only after the screenshot, so the add-text controls are not in the saved image.
    binding.constraintLayoutAddTextView.visibility = View.VISIBLE
    applyAspectRatio(viewModel.currentRatio)

    showBottomBar()
}

/** showWorkoutIntroCoroutine as a coroutine body (the save path below API 26). */
class ShowWorkoutIntroCoroutine(val activity: ShareWorkoutActivity, val completion: Any? = null) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.showWorkoutIntroCoroutine()
}
