package androidx.compose.foundation.layout

import androidx.compose.runtime.p_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Spacer and padding under the names the code uses (sizes in dp). */
object v {
    /** A spacer laid out with [modifier]. */
    @JvmStatic
    fun a(composer: p_2, modifier: Modifier) = composer.call { Spacer(modifier) }

    /** [all] on every side. */
    @JvmStatic
    fun e(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun f(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** As [f]; bit 0 of [mask] leaves the horizontal, bit 1 the vertical padding at 0. */
    @JvmStatic
    fun g(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        f(modifier, if ((mask and 1) != 0) 0f else horizontal, if ((mask and 2) != 0) 0f else vertical)
}
