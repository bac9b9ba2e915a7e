package checks

import android.content.Context
import app.billing2.AppHelpers

/** The Hilt fragment checks under the names the exercise statistics screen calls; AppHelpers does them. */
object RuntimeChecks {
    @JvmStatic
    fun isGetContextFixDisabled(context: Context?): Boolean = AppHelpers.isContextFixDisabled(context)

    @JvmStatic
    fun checkState(expression: Boolean, errorMessage: String) {
        AppHelpers.checkState(expression, errorMessage)
    }
}
