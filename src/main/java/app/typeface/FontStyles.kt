package app.typeface

import android.graphics.Typeface
import app.fonts.FontStyleSpec

object FontStyles {
    /** The Typeface style flags: bold from weight 600 up, italic for style 1. */
    @JvmStatic
    fun computeFlagMask(fontStyle: FontStyleSpec, style: Int): Int {
        val bold = fontStyle.value >= 600
        val italic = style == 1
        return when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
    }
}
