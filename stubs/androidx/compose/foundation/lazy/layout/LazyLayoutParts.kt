// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt.
package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.p_2
import androidx.compose.ui.Modifier

/**
 * l and k hand back the modifier unchanged; a has an empty body.
 */
object N_2 {
    @JvmStatic
    fun l(modifier: Modifier, itemProvider: Any?, semanticState: Any?, orientation: Any?, horizontal: Boolean, reverseLayout: Boolean): Modifier = modifier

    @JvmStatic
    fun k(
        modifier: Modifier, boundsState: Any?, boundsInfo: Any?, reverseLayout: Boolean, layoutDirection: Any?,
        orientation: Any?, horizontal: Boolean, composer: p_2, changed: Int
    ): Modifier = modifier

    @JvmStatic
    fun a(itemProvider: Any?, modifier: Modifier, prefetchState: Any?, measurePolicy: Function2<*, *, *>, composer: p_2, changed: Int) {
    }
}
