package com.galdeVik.pedro.gymWorkoutPlan.commonUtils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

abstract class KeyboardUtils {
    companion object {

        /** Closes the soft keyboard opened for the window of view. */
        @JvmStatic
        fun hideKeyboard(context: Context, view: View) {
            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            manager?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
