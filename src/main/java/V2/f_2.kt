package V2

import android.content.Context
import android.net.Uri
import app.billing2.AppHelpers

/**
 * The Hilt fragment helpers and the user-exercise image lookup under the name the fragments call:
 * t tells whether the fragment getContext fix is off, g checks a state, r gives the image Uri of
 * a user exercise. All hand on to AppHelpers.
 */
object f_2 {
    @JvmStatic
    fun t(context: Context?): Boolean = AppHelpers.isContextFixDisabled(context)

    @JvmStatic
    fun g(expression: Boolean, errorMessage: String) {
        AppHelpers.checkState(expression, errorMessage)
    }

    @JvmStatic
    fun r(context: Context?, name: String): Uri = AppHelpers.getImageUri(context, name)
}
