package app.hilt

import android.content.Context
import app.billing2.AppHelpers

/** The Hilt fragment checks under the names the filter sheet calls; AppHelpers does them. */
object HiltUtils {
    @JvmStatic
    fun isFragmentGetContextFixDisabled(context: Context?): Boolean = AppHelpers.isContextFixDisabled(context)

    @JvmStatic
    fun checkState(expression: Boolean, errorMessage: String) {
        AppHelpers.checkState(expression, errorMessage)
    }
}
