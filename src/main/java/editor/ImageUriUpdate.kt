package editor

import android.net.Uri
import app.photo.share.ImageEditState

/** Sets the share editor state's photo: kind 0 the shown image, 1 the background (original) image. */
class ImageUriUpdate(val uri: Uri, val kind: Int) : (ImageEditState) -> ImageEditState {
    override fun invoke(state: ImageEditState): ImageEditState =
        if (kind == 0) state.copy(imageUri = uri) else state.copy(backgroundUri = uri)
}
