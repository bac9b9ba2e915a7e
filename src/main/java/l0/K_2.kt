package l0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** Compose graphics helpers under the names the code uses (colors, and equality of blend/cap/join codes). */
object K_2 {
    /** The color of an ARGB int. */
    @JvmStatic
    fun b(argb: Int): Color = Color(argb)

    /** The ARGB int of a packed color. */
    @JvmStatic
    fun E(color: Long): Int = Color(color.toULong()).toArgb()

    /** Whether two blend-mode codes are the same. */
    @JvmStatic
    fun l(mode: Int, other: Int): Boolean = mode == other

    /** Whether two stroke-cap codes are the same. */
    @JvmStatic
    fun o(cap: Int, other: Int): Boolean = cap == other

    /** Whether two stroke-join codes are the same. */
    @JvmStatic
    fun p(join: Int, other: Int): Boolean = join == other
}
