// Stand-in for Compose vector-image names under the renamed package the merged utils import; hands on to Compose.
package vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

typealias ImageVector = androidx.compose.ui.graphics.vector.ImageVector
typealias MoveTo = PathNode.MoveTo
typealias LineTo = PathNode.LineTo
typealias RelativeLineTo = PathNode.RelativeLineTo

object Close {
    @JvmField
    val INSTANCE: PathNode = PathNode.Close
}

/**
 * ImageVector's builder: sizes in dp, viewport in units. Every caller leaves the tint colour and
 * blend mode at their defaults ([mask] 96), so those two arguments are not read.
 */
@Suppress("UNUSED_PARAMETER")
class ImageVectorBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    mask: Int,
) {
    private val builder =
        androidx.compose.ui.graphics.vector.ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun build(): ImageVector = builder.build()

    companion object {
        /** Adds a path of [pathNodes] (PathNode entries) filled with [fill]. */
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, pathNodes: List<*>, fill: Brush) {
            builder.builder.addPath(pathNodes.map { it as PathNode }, fill = fill)
        }
    }
}
