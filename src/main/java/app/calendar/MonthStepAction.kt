/*
 * Changes a shared Calendar by one month and reports the result. The step is first tried on a
 * clone, so the shared calendar is left untouched when the step is refused. On success the shared
 * calendar is changed, onSelect receives a clone of it, and dismissState is set to false. Any
 * direction other than 0 steps backward.
 */
package app.calendar

import androidx.compose.runtime.Y_2
import java.util.Calendar

/** Moves the month forward (variant 0) or back by one if the resulting year is allowed. */
class MonthStepAction(
    @JvmField val month: Calendar,
    @JvmField val validYears: List<Int>,
    @JvmField val onSelect: (Calendar) -> Unit,
    @JvmField val dismissState: Y_2<Boolean>,
    @JvmField val direction: Int
) : () -> Unit {
    override fun invoke() {
        when (direction) {
            0 -> {
                // Example: when month is December of the last year in validYears, the clone rolls
                // into the next year and fails the check, so nothing changes and nothing is
                // called.
                val nextMonth = month.clone() as Calendar
                nextMonth.add(Calendar.MONTH, 1)
                val year = nextMonth.get(Calendar.YEAR)
                if (year in validYears) {
                    month.add(Calendar.MONTH, 1)
                    // onSelect gets a snapshot, because later steps keep changing month in place.
                    val result = month.clone() as Calendar
                    onSelect(result)
                    dismissState.value = false
                }
            }
            else -> {
                // Example: January of the first allowed year rolls back to a year that is not in
                // the list, so the step is ignored.
                val nextMonth = month.clone() as Calendar
                nextMonth.add(Calendar.MONTH, -1)
                val year = nextMonth.get(Calendar.YEAR)
                if (year in validYears) {
                    month.add(Calendar.MONTH, -1)
                    val result = month.clone() as Calendar
                    onSelect(result)
                    dismissState.value = false
                }
            }
        }
    }
}
