// Stand-in for merged library helpers (a Row spacer's weight, an index-range message) under the renamed package the merged utils import.
package planning

import androidx.compose.ui.Modifier

object MixedHelpers {
    /** A row item taking the row's remaining width. */
    @JvmStatic
    fun spacerModifier(): Modifier = layout.RowItems.fill()

    /** [fromLabel] + [fromIndex] + [toLabel] + [toIndex] + [sizeLabel], for the caller to append the size. */
    @JvmStatic
    fun rangeMessage(fromIndex: Int, fromLabel: String, toIndex: Int, toLabel: String, sizeLabel: String): StringBuilder =
        StringBuilder(fromLabel).append(fromIndex).append(toLabel).append(toIndex).append(sizeLabel)
}
