/*
 * Writes the chosen year into the shared calendar in place, passes a clone of it to
 * onYearSelected, then sets showingState to false.
 */
package app.calendar

import androidx.compose.runtime.Y_2
import java.util.Calendar

class YearSelectAction(
    @JvmField val calendar: Calendar,
    @JvmField val year: Int,
    @JvmField val onYearSelected: (Calendar) -> Unit,
    @JvmField val showingState: Y_2<Boolean>
) : () -> Unit {
    override fun invoke() {
        calendar.set(Calendar.YEAR, year)
        val result = calendar.clone() as Calendar
        onYearSelected(result)
        showingState.value = false
    }
}
