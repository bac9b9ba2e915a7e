// Stand-in for Compose's internal VerticalAlignElement (RowScope.align) as the merged utils create it.
package layout

import androidx.compose.ui.Modifier

/** The item centred vertically in its row. */
fun VerticalAlignElement(): Modifier = RowItems.centerVertically()
