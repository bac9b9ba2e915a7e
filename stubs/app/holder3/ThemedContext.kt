// AppCompat's ContextThemeWrapper under the renamed name WorkoutHelpers uses, with the theme given afterwards (themeOverride).
package app.holder3

import android.content.Context
import android.content.res.Resources

class ThemedContext(base: Context) : androidx.appcompat.view.ContextThemeWrapper(base, 0) {
    var themeOverride: Resources.Theme? = null

    override fun getTheme(): Resources.Theme = themeOverride ?: super.getTheme()
}
