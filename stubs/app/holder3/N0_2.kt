// AppCompat's resource manager under the renamed name MiscUtilsKt calls: d() the shared one, f loads a drawable.
package app.holder3

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

class N0_2 private constructor() {
    fun f(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)

    companion object {
        private val shared = N0_2()

        @JvmStatic
        fun d(): N0_2 = shared
    }
}
