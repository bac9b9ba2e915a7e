package appcompatsupport

import android.content.Context
import android.content.res.ColorStateList
import androidx.appcompat.widget.ThemeUtils

/** AppCompat's theme colour lookups (ThemeUtils) with the attribute first, as the code calls them. */
object ThemeColors {
    // The view state sets the tint lists are keyed on (AppCompat keeps its own copies private).
    @JvmField val DISABLED_STATES: IntArray = intArrayOf(-android.R.attr.state_enabled)
    @JvmField val FOCUSED_STATES: IntArray = intArrayOf(android.R.attr.state_focused)
    @JvmField val PRESSED_STATES: IntArray = intArrayOf(android.R.attr.state_pressed)
    @JvmField val CHECKED_STATES: IntArray = intArrayOf(android.R.attr.state_checked)
    @JvmField val EMPTY_STATES: IntArray = IntArray(0)

    @JvmStatic
    fun themeAttrColor(attr: Int, context: Context): Int = ThemeUtils.getThemeAttrColor(context, attr)

    @JvmStatic
    fun disabledThemeAttrColor(attr: Int, context: Context): Int = ThemeUtils.getDisabledThemeAttrColor(context, attr)

    @JvmStatic
    fun themeAttrColorStateList(attr: Int, context: Context): ColorStateList? =
        ThemeUtils.getThemeAttrColorStateList(context, attr)
}
