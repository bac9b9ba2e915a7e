package app.ixvovik.handlers

import kotlinx.coroutines.CoroutineScope
import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity

/** After the ratio toggle: lays the image out in the state's new ratio. */
class RefreshAfterRatioChange(val activity: ShareWorkoutActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.applyAspectRatio(activity.viewModel.currentRatio)
}
