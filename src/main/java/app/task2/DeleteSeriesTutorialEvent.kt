package app.task2

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import java.io.InputStream
import java.util.zip.ZipInputStream

/** Parses fetched Lottie animations, handing on to Lottie's composition factory. */
object DeleteSeriesTutorialEvent {
    /** A JSON animation from [stream]; [cacheKey] null keeps it out of Lottie's cache. */
    @JvmStatic
    fun fromJsonStream(stream: InputStream, cacheKey: String?): LottieResult<LottieComposition> =
        LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey)

    /** A zipped (.lottie) animation with its images. */
    @JvmStatic
    fun fromZipStream(context: Context, stream: ZipInputStream, cacheKey: String?): LottieResult<LottieComposition> =
        LottieCompositionFactory.fromZipStreamSync(context, stream, cacheKey)
}
