package app.theme

import androidx.appcompat.app.AppCompatDelegate

/** Sets the app-wide night mode (an AppCompatDelegate MODE_NIGHT_* value). */
object NightModeManager {
    @JvmStatic
    fun setNightMode(mode: Int) = AppCompatDelegate.setDefaultNightMode(mode)

    /** The night mode now set. */
    @JvmStatic
    val nightMode: Int get() = AppCompatDelegate.getDefaultNightMode()
}
