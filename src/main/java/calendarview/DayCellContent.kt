package calendarview

import android.content.Context
import androidx.compose.runtime.Y_2
import app.calendar.NullLambda
import app.calendar.NumberCell
import java.util.Calendar

/** A number picker grid's cell for each of [values] (the calendar's NumberCell); a tap hands the date to [onSelect]. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun DayCellContent(values: List<*>, calendar: Calendar, onSelect: Function1<*, *>, context: Context, state: Y_2<*>) =
    NumberCell(values as List<Int>, calendar, onSelect as (Calendar) -> Unit, context, state)

/** The grid's content type of a cell: none (every cell is the same kind). */
object DayKeyProvider {
    @JvmField
    val instance = NullLambda.NullFirst
}
