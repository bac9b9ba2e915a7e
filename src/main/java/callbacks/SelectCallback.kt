package callbacks

import androidx.compose.runtime.Y_2
import java.util.Calendar

/** A plain calendar day's click (kind 2): the day is picked (onSelect with its date) and the picked-day highlight is switched on. */
class SelectCallback(
    private val onSelect: (Calendar) -> Unit,
    private val date: Calendar,
    private val highlight: Y_2<Boolean>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        highlight.value = true
        onSelect(date)
    }
}
