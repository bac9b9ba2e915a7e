package q1

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

object a_2 {
    /** Tints [drawable] with [color] (DrawableCompat under the name the code uses). */
    @JvmStatic
    fun g(drawable: Drawable?, color: Int) = DrawableCompat.setTint(drawable!!, color)
}
