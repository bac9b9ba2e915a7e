package app.helpers

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of the month calendar card. */
object CalendarDimens {
    /** A weekday label is as wide as the day indicators below it (20 dp). */
    fun dayCellWidth(): Dp = 20.dp
}
