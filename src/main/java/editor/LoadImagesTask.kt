package editor

import app.photo.share.ShareWorkoutPhotoLoader
import app.photo.share.ShareWorkoutViewModel
import kotlinx.coroutines.CoroutineScope
import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity

/** Loads the share screen's photo list (templates and the user's photos) into the view model. */
class LoadImagesTask(val activity: ShareWorkoutActivity, val viewModel: ShareWorkoutViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ShareWorkoutPhotoLoader(activity, viewModel).load(scope)
    }
}
