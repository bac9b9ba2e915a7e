/*
 * Compose alignment constants that place content at the start and top.
 */
package ui

/** Compose alignments under the names the code uses. */
object Alignment {
    @JvmField
    val topStart: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart
}

/**
 * Split by axis, as Column takes a horizontal alignment and Row a vertical one.
 */
object Alignments {
    @JvmField
    val columnHorizontal: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start

    @JvmField
    val rowVertical: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.Top
}
