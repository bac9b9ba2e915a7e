package com.galdeVik.pedro.gymWorkoutPlan.commonUtils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat

abstract class StatusBarUtils {
    companion object {

        /**
         * Paints the status bar with the color resource; its icons turn dark on a light color.
         */
        @JvmStatic
        fun setStatusBarColor(activity: Activity, colorRes: Int) {
            val color = ContextCompat.getColor(activity, colorRes)
            activity.window.statusBarColor = color
            WindowInsetsControllerCompat(activity.window, activity.window.decorView)
                .isAppearanceLightStatusBars = ColorUtils.calculateLuminance(color) > 0.5
        }

        /** Same as setStatusBarColor for a fragment's activity; nothing happens without one. */
        @JvmStatic
        fun applyStatusBarColor(activity: Activity?, colorRes: Int) {
            if (activity != null) setStatusBarColor(activity, colorRes)
        }

        /** Dark status bar icons in the day theme, light ones in the night theme. */
        @JvmStatic
        fun updateStatusBarIcons(decorView: View, context: Context) {
            val night = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
            if (context is Activity) {
                WindowInsetsControllerCompat(context.window, decorView).isAppearanceLightStatusBars = !night
            }
        }

        @JvmStatic
        fun setToolbarColors(toolbar: Toolbar, backgroundColor: Int, textColor: Int) {
            toolbar.setBackgroundColor(backgroundColor)
            toolbar.setTitleTextColor(textColor)
        }
    }
}
