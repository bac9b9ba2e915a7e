package colors

import app.util5.AppUtils

/** Whether a bar color is light, so its icons are drawn dark (AppUtils.isColorLight). */
object ColorUtils {
    @JvmStatic
    fun isLightColor(color: Int): Boolean = AppUtils.isColorLight(color)
}
