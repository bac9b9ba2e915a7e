package app.photo.share

import android.content.ContextWrapper
import kotlinx.coroutines.CoroutineScope

/** With no user photo in the state, loads the share photos (templates and saved ones) afresh. */
class InitDefaultPhotosCoroutine(
    val context: ContextWrapper,
    val viewModel: ShareWorkoutViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ShareWorkoutPhotoLoader(context, viewModel).load(scope)
    }
}
