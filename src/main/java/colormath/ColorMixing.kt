package colormath

import androidx.core.graphics.ColorUtils

/** Colour compositing, handed on to androidx's ColorUtils. */
object ColorMixing {
    @JvmStatic
    fun composite(foreground: Int, background: Int): Int = ColorUtils.compositeColors(foreground, background)
}
