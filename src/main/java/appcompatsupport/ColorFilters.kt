package appcompatsupport

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.appcompat.widget.AppCompatDrawableManager

/** AppCompat's cached tint filters (AppCompatDrawableManager) and its default tint mode. */
object ColorFilters {
    @JvmField val DEFAULT_MODE: PorterDuff.Mode = PorterDuff.Mode.SRC_IN

    @JvmStatic
    fun filterFor(color: Int, mode: PorterDuff.Mode): PorterDuffColorFilter =
        AppCompatDrawableManager.getPorterDuffColorFilter(color, mode)
}
