// Stand-in for Compose graphics names under the renamed package the merged utils import; hands on to Compose.
package graphics

typealias Shape = androidx.compose.ui.graphics.Shape
typealias SolidColor = androidx.compose.ui.graphics.SolidColor

object GraphicsDefaults {
    @JvmField
    val RectangleShape: Shape = androidx.compose.ui.graphics.RectangleShape

    /** The colour of an Android ARGB int. */
    @JvmStatic
    fun fromArgb(argb: Int): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(argb)
}

object Color {
    val Black: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Black

    operator fun invoke(color: androidx.compose.ui.graphics.Color): androidx.compose.ui.graphics.Color = color
}
