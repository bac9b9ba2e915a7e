/*
 * Draws one number of the picker grid as tappable text and builds the action run on its tap.
 * invoke merges change bits for itemScope and index into flags. It skips drawing through
 * composer.L() when the masked flags equal 146 and composer.x() is true; otherwise it reads
 * values[index], reuses or rebuilds the stored action, and emits the text.
 */
package app.calendar

import R.C_2
import android.content.Context
import androidx.compose.runtime.Y_2
import androidx.compose.runtime.p_2
import java.util.Calendar
import kotlin.jvm.internal.Lambda
import l0.K_2
import pe.o_2

/**
 * One cell of the number picker grid. Tapping it hands calendar, value, onSelect and pickerState
 * to YearSelectAction.
 */
class NumberCell(
    val values: List<Int>,
    val calendar: Calendar,
    val onSelect: (Calendar) -> Unit,
    val context: Context,
    val pickerState: Y_2<*>
) : Lambda<Unit>(4), o_2<H.k_2, Int, p_2, Int, Unit> {

    override fun invoke(
        itemScope: H.k_2,
        index: Int,
        composer: p_2,
        flags: Int
    ) {
        var currentFlags = flags
        if (flags and 6 == 0) {
            currentFlags = (if (composer.f(itemScope)) 4 else 2) or flags
        }
        if (flags and 48 == 0) {
            currentFlags = currentFlags or if (composer.d(index)) 32 else 16
        }
        // This is the inverse of the draw test in DayCell: flags 0 with both checks false become
        // 18, and 18 and 147 is not 146, so the number is drawn.
        if (currentFlags and 0x93 == 146 && composer.x()) {
            composer.L()
        } else {
            val value = values[index]
            composer.Q(1431353755)
            val modifier = e0.i_2.a
            composer.Q(-1224400529)
            // The action is rebuilt only when calendar, value or onSelect reports a change;
            // pickerState is forwarded to YearSelectAction after a cast to Y_2<Boolean>.
            val isChanged = composer.h(calendar) or composer.d(value) or composer.f(onSelect)
            var onClick = composer.G()
            if (isChanged || onClick == androidx.compose.runtime.k_2.a) {
                onClick = YearSelectAction(calendar, value, onSelect, pickerState as Y_2<Boolean>)
                composer.Z(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val click = onClick as () -> Unit
            composer.p(false)
            val cellModifier = androidx.compose.foundation.layout.v.e(
                androidx.compose.foundation.d_2.b(modifier, false, click, 7),
                8f
            )
            C_2.a(
                value.toString(), cellModifier, K_2.b(m1.h_2.getColor(context, 2131101000)), 0L, null, null, null,
                0L, null, V0.f_2(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130552
            )
            composer.p(false)
        }
    }
}
