package utils

import android.graphics.Path
import com.airbnb.lottie.utils.Utils

/** Path helpers, handed on to Lottie's. */
object PathUtils {
    /** Cuts path to the part from start to end (fractions of its length), shifted by offset (fraction of a turn). */
    @JvmStatic
    fun applyTrimPath(path: Path, start: Float, end: Float, offset: Float) = Utils.applyTrimPathIfNeeded(path, start, end, offset)
}
