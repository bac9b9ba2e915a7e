package app.photo.share

import java.io.File
import kotlinx.coroutines.CoroutineScope

/** The file steps of photo sharing, run off the main thread; kind 2 makes a new temp JPEG for a picture to share. */
class ShareFileCoroutine(val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        2 -> File.createTempFile("image_${System.currentTimeMillis()}", ".jpg")
        else -> throw IllegalArgumentException("Unknown share file step $kind")
    }
}
