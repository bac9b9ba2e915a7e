// Facebook's Utility under the renamed name AppUtils calls: d clears the Facebook cookies, a compares two values.
package app.receiver

import android.content.Context
import com.facebook.internal.Utility

object G_2 {
    @JvmStatic
    fun d(context: Context) = Utility.clearFacebookCookies(context)

    @JvmStatic
    fun a(a: Any?, b: Any?): Boolean = Utility.areObjectsEqual(a, b)
}
