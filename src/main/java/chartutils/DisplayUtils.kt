package chartutils

import android.content.res.Resources

/** The chart code's dp to pixel conversion, with the screen's density. */
object DisplayUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
