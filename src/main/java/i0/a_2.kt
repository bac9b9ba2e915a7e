package i0

import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.unit.dp

/**
 * The layer settings of Compose's blur modifier under the name the code builds them by: radii in
 * dp, [clipped] to the layer, and the edge [tileMode] code (3 = decal, otherwise clamp).
 */
class a_2(private val radiusX: Float, private val radiusY: Float, private val clipped: Boolean, private val tileMode: Int) :
    (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        with(scope) {
            renderEffect = BlurEffect(radiusX.dp.toPx(), radiusY.dp.toPx(), if (tileMode == 3) TileMode.Decal else TileMode.Clamp)
            clip = clipped
        }
    }
}
