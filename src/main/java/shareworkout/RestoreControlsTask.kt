package shareworkout

import app.ixvovik.handlers.revealRatioToggleCoroutine
import kotlinx.coroutines.CoroutineScope
import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity

/** After a capture, brings the ratio toggle back (restoreControlsAfterCapture hid it for the capture). */
class RestoreControlsTask(val activity: ShareWorkoutActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.revealRatioToggleCoroutine()
    }
}
