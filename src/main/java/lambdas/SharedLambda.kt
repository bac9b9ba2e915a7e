package lambdas

import androidx.compose.runtime.Y_2
import java.util.Calendar

/** Kind 22: a picked date is kept in [state] and handed to [onDateChange]. */
class SharedLambda(@JvmField val kind: Int, @JvmField val onDateChange: (Calendar) -> Unit, @JvmField val state: Y_2<*>) :
    (Calendar) -> Unit {
    override fun invoke(date: Calendar) {
        @Suppress("UNCHECKED_CAST")
        (state as Y_2<Calendar>).value = date
        onDateChange(date)
    }
}
