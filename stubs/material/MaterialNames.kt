// Stand-in for Material 3 internals under the renamed package the merged utils import; hands on to Material 3.
package material

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.p_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

object ContentColorLocals {
    @JvmField
    val LocalContentColor = androidx.compose.material3.LocalContentColor
}

object ElevationLocals {
    @JvmField
    val LocalAbsoluteTonalElevation = androidx.compose.material3.LocalAbsoluteTonalElevation
}

object ContentColors {
    /** The theme's content colour for a [background] colour. */
    @JvmStatic
    fun contentColorFor(background: Color, composer: p_2): Color = composer.call { contentColorFor(background) }
}

object IconComposables {
    /** Material 3's Icon of [imageVector] tinted [tint]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Color, composer: p_2, changed: Int, mask: Int) =
        composer.call { Icon(imageVector, contentDescription, modifier, tint) }
}

/**
 * A surface's body: [content] (a composable lambda as ComposableLambdas makes them) in a box of
 * [shape] filled with [color], with a shadow of [elevation] dp.
 */
@Suppress("UNUSED_PARAMETER")
class SurfaceContent(
    private val modifier: Modifier,
    private val shape: Shape,
    private val color: Color,
    private val absoluteElevation: Float,
    private val elevation: Float,
    private val content: Function2<*, *, *>,
) : (p_2, Int) -> Unit {
    override fun invoke(composer: p_2, changed: Int) =
        composer.call {
            Box(modifier.shadow(elevation.dp, shape, false).background(color, shape).clip(shape), propagateMinConstraints = true) {
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(currentComposer, 0)
            }
        }
}
