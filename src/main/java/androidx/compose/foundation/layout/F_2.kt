package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size modifiers under the names the code uses: a fills all (or, called, a square), b fills the width, d sets both sides, c the height. */
object F_2 {
    @JvmField
    val a: Modifier = Modifier.fillMaxSize()

    @JvmField
    val b: Modifier = Modifier.fillMaxWidth()

    /** A square of [size] dp. */
    @JvmStatic
    fun a(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun d(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    @JvmStatic
    fun c(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun c(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)

    /** [modifier] at its content's own size. */
    @JvmStatic
    fun f(modifier: Modifier): Modifier = modifier.wrapContentSize()
}
