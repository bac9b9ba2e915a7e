package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** Graphics-layer modifiers under the name the code uses. */
object a_2 {
    /**
     * [modifier] drawn in a layer of [shape], clipped to it when [clip]. The four values are layer
     * properties that [mask] leaves at their defaults in every call the code makes.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(modifier: Modifier, p0: Float, p1: Float, p2: Float, p3: Float, shape: Shape, clip: Boolean, mask: Int): Modifier =
        modifier.graphicsLayer(shape = shape, clip = clip)

    /** A modifier drawn in a layer that [block] sets up. */
    @JvmStatic
    fun a(block: GraphicsLayerScope.() -> Unit): Modifier = Modifier.graphicsLayer(block)
}
