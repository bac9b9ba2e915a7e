package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.p_2
import androidx.compose.ui.Modifier

/** AndroidView under the name the code calls; [mask] marks the arguments left at their defaults. */
object a_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(factory: (Context) -> View, modifier: Modifier?, update: ((View) -> Unit)?, composer: p_2, changed: Int, mask: Int) {
        composer.call { AndroidView(factory, modifier ?: Modifier, update ?: {}) }
    }
}
