// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt.
package platform

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composition
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalLayoutDirection

object Locals {
    @JvmField
    val graphicsLocal = LocalGraphicsContext

    @JvmField
    val directionLocal = LocalLayoutDirection
}

/** A listener that releases the composition of its host view. */
class ReleaseListener(@JvmField val view: Host) {
    class Host(context: Context) : View(context) {
        var composition: Composition? = null
    }
}
