/*
 * Draws one day cell of a month grid for a given index and wires its tap to the caller's callback.
 * invoke first merges change bits for itemScope and index into the flags, and may skip drawing
 * entirely. Otherwise it reads the day number and picks one of three looks in priority order:
 * outlined for the selected day, filled for a day found in highlights, and plain for all others.
 * Every branch moves the shared monthCalendar to that day and clones it, so the tap handler keeps
 * its own cell's date. Only the plain branch routes taps through SelectCallback with
 * highlightState and tints itself when it equals selectedDate.
 */
package app.calendar

import R.C_2
import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.F_2
import androidx.compose.runtime.Y_2
import androidx.compose.runtime.p_2
import callbacks.SelectCallback
import java.util.Calendar
import kotlin.jvm.internal.Lambda
import l0.K_2
import androidx.compose.ui.graphics.SolidColor
import pe.o_2

/**
 * monthCalendar is written by every drawing call, so after a pass its DAY_OF_MONTH holds the day
 * of whichever cell was drawn last; code reading it elsewhere sees that value rather than a fixed
 * month start.
 */
class DayCell(
    val dayNumbers: List<Int>,
    val highlights: List<Pair<Int, Any?>>,
    val selectedDay: Int,
    val showSelection: Boolean,
    val monthCalendar: Calendar,
    val context: Context,
    val onDayClick: (Calendar) -> Unit,
    val selectedDate: Calendar,
    val highlightState: Y_2<Boolean>
) : Lambda<Unit>(4), o_2<H.k_2, Int, p_2, Int, Unit> {

    override fun invoke(
        itemScope: H.k_2,
        index: Int,
        composer: p_2,
        flags: Int
    ) {
        // The flag bits describe the two arguments. When mask 6 is clear, composer.f(itemScope)
        // chooses 4 or 2; when mask 48 is clear, composer.d(index) chooses 32 or 16. For example,
        // flags 0 with both checks false gives 2 or 16 = 18.
        var currentFlags = flags
        if (flags and 6 == 0) {
            currentFlags = (if (composer.f(itemScope)) 4 else 2) or flags
        }
        if (flags and 48 == 0) {
            currentFlags = currentFlags or if (composer.d(index)) 32 else 16
        }
        // 0x93 is 147, so the skip test needs bits 128, 16 and 2 set with bit 1 clear, and bit 128
        // can come only from the incoming flags. With the example value 18, 18 and 147 is 18, not
        // 146, so the cell is drawn. Only a match plus composer.x() returning true leads to
        // composer.L().
        if (currentFlags and 0x93 != 146 || !composer.x()) {
            // index has to lie inside dayNumbers; an index past the end makes the list lookup
            // throw IndexOutOfBoundsException.
            val dayNumber = dayNumbers[index]
            composer.Q(1757882318)

            // find returns the first pair whose first equals the day, so when a day appears twice
            // in highlights only the earlier entry decides its marker colour; null means the day
            // is unmarked.
            val isEvent = highlights.find { it.first == dayNumber }

            val pRoutine = androidx.compose.runtime.k_2.a
            val cMod = e0.i_2.a
            val center = e0.a_2.e

            // Branch order gives selection priority. With selectedDay 12 and highlights containing
            // 12, day 12 is outlined, not filled. When showSelection is false, the selected day
            // falls through to the highlight or plain branch.
            if (selectedDay == dayNumber && showSelection) {
                // Selected day: outlined cell
                composer.Q(1757855874)
                val box = androidx.compose.foundation.layout.h_2.e(center, false)
                val gb = composer.P
                val pip = composer.m()
                val cellModifier = e0.m.d(composer, cMod)
                val nodeFactory = D0.j_2.b
                composer.T()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.c0()
                }
                val setMeasurePolicy = D0.j_2.e
                androidx.compose.runtime.d_2.M(composer, box, setMeasurePolicy)
                val setLocalMap = D0.j_2.d
                androidx.compose.runtime.d_2.M(composer, pip, setLocalMap)
                val setCompoundKey = D0.j_2.f
                if (composer.O || composer.G() != gb) {
                    n2.a_2.x(gb, composer, gb, setCompoundKey)
                }
                val setModifier = D0.j_2.c
                androidx.compose.runtime.d_2.M(composer, cellModifier, setModifier)

                // The shared calendar is set to this cell's day and then cloned; the tap lambda
                // captures the clone, so later cells moving monthCalendar do not change the date
                // this cell reports.
                monthCalendar.set(Calendar.DAY_OF_MONTH, dayNumber)
                val cellDate = monthCalendar.clone() as Calendar

                // Accent border around the selected day
                val borderBrush = K_2.b(
                    m1.h_2.getColor(
                        context,
                        2131100961
                    )
                )
                val cellShape = K.f_2.a
                val borderStroke = SolidColor(borderBrush)
                // The 1.dp border uses the same colour id as this day's text and the shape
                // K.f_2.a; F_2.d with 35f and then d_2.b with the tap lambda are applied on top of
                // it.
                val el = Modifier.border(1.dp, borderStroke, cellShape)
                val shapeCustomValue = 35f
                val mod = F_2.d(el, shapeCustomValue, shapeCustomValue)

                composer.Q(-1633490746)
                // The stored lambda is reused unless onDayClick or cellDate reports a change; this
                // branch calls onDayClick directly and passes nothing to highlightState.
                val isChanged = composer.f(onDayClick) or composer.h(cellDate)
                var commitState = composer.G()
                if (isChanged || commitState == pRoutine) {
                    commitState = { onDayClick(cellDate) }
                    composer.Z(commitState)
                }
                @Suppress("UNCHECKED_CAST")
                val lastClick = commitState as () -> Unit
                composer.p(false)

                // The result of d_2.b, built from the 35f modifier, false, the tap lambda and 7,
                // becomes the modifier of the inner box that holds the text.
                val time = androidx.compose.foundation.d_2.b(mod, false, lastClick, 7)

                val box2 = androidx.compose.foundation.layout.h_2.e(center, false)
                val gb2 = composer.P
                val pip2 = composer.m()
                val innerModifier = e0.m.d(composer, time)
                composer.T()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.c0()
                }
                androidx.compose.runtime.d_2.M(composer, box2, setMeasurePolicy)
                androidx.compose.runtime.d_2.M(composer, pip2, setLocalMap)
                if (composer.O || composer.G() != gb2) {
                    n2.a_2.x(gb2, composer, gb2, setCompoundKey)
                }
                androidx.compose.runtime.d_2.M(composer, innerModifier, setModifier)

                val mtxt = dayNumber.toString()
                val tSp = com.bumptech.glide.e_2.F(12)
                val cColor = K_2.b(
                    m1.h_2.getColor(
                        context,
                        2131100961
                    )
                )
                C_2.a(
                    mtxt, null, cColor, tSp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3072, 0, 131058
                )

                // The two composer.p(true) calls close the inner and outer boxes, and
                // composer.p(false) closes the branch group keyed 1757855874.
                composer.p(true)
                composer.p(true)
                composer.p(false)
            } else if (isEvent != null && isEvent.first == dayNumber) {
                // Marked day: filled background
                composer.Q(1760014745)
                // Here the calendar is moved and cloned before the outer box opens, unlike the
                // selected branch; the clone holds the same date either way because nothing in
                // between touches monthCalendar.
                monthCalendar.set(Calendar.DAY_OF_MONTH, dayNumber)
                val cellDate = monthCalendar.clone() as Calendar

                val box = androidx.compose.foundation.layout.h_2.e(center, false)
                val gb = composer.P
                val pip = composer.m()
                val cellModifier = e0.m.d(composer, cMod)
                val nodeFactory = D0.j_2.b
                composer.T()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.c0()
                }
                val setMeasurePolicy = D0.j_2.e
                androidx.compose.runtime.d_2.M(composer, box, setMeasurePolicy)
                val setLocalMap = D0.j_2.d
                androidx.compose.runtime.d_2.M(composer, pip, setLocalMap)
                val setCompoundKey = D0.j_2.f
                if (composer.O || composer.G() != gb) {
                    n2.a_2.x(gb, composer, gb, setCompoundKey)
                }
                val setModifier = D0.j_2.c
                androidx.compose.runtime.d_2.M(composer, cellModifier, setModifier)

                // The marker colour depends on the kind of mark
                val isMyBodyMark = isEvent.second == DayMarkType.MY_BODY
                val colorFactorRes = if (isMyBodyMark) 2131099964 else 2131100961
                val vColor = K_2.b(m1.h_2.getColor(context, colorFactorRes))

                // The fill is applied to the bare modifier first, then F_2.d with 35f, then d_2.b
                // with the tap lambda, which is the same order the selected branch uses for its
                // border.
                val backingMod = androidx.compose.foundation.a_2.a(cMod, vColor, K.f_2.a)
                val shapeCustomValue = 35f
                val mod = F_2.d(backingMod, shapeCustomValue, shapeCustomValue)

                composer.Q(-1633490746)
                val isChanged = composer.f(onDayClick) or composer.h(cellDate)
                var commitState = composer.G()
                if (isChanged || commitState == pRoutine) {
                    commitState = { onDayClick(cellDate) }
                    composer.Z(commitState)
                }
                @Suppress("UNCHECKED_CAST")
                val clickAct = commitState as () -> Unit
                composer.p(false)

                val time = androidx.compose.foundation.d_2.b(mod, false, clickAct, 7)

                val box2 = androidx.compose.foundation.layout.h_2.e(center, false)
                val gb2 = composer.P
                val pip2 = composer.m()
                val innerModifier = e0.m.d(composer, time)
                composer.T()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.c0()
                }
                androidx.compose.runtime.d_2.M(composer, box2, setMeasurePolicy)
                androidx.compose.runtime.d_2.M(composer, pip2, setLocalMap)
                if (composer.O || composer.G() != gb2) {
                    n2.a_2.x(gb2, composer, gb2, setCompoundKey)
                }
                androidx.compose.runtime.d_2.M(composer, innerModifier, setModifier)

                val mtxt = dayNumber.toString()
                val tSp = com.bumptech.glide.e_2.F(12)
                val cColor = K_2.b(m1.h_2.getColor(context, 2131100966))
                C_2.a(
                    mtxt, null, cColor, tSp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3072, 0, 131058
                )

                // The two composer.p(true) calls close the inner and outer boxes, and
                // composer.p(false) closes the branch group keyed 1760014745.
                composer.p(true)
                composer.p(true)
                composer.p(false)
            } else {
                // Plain day
                composer.Q(1762458599)
                monthCalendar.set(Calendar.DAY_OF_MONTH, dayNumber)
                val cellDate = monthCalendar.clone() as Calendar

                val box = androidx.compose.foundation.layout.h_2.e(center, false)
                val gb = composer.P
                val pip = composer.m()
                val cellModifier = e0.m.d(composer, cMod)
                val nodeFactory = D0.j_2.b
                composer.T()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.c0()
                }
                val setMeasurePolicy = D0.j_2.e
                androidx.compose.runtime.d_2.M(composer, box, setMeasurePolicy)
                val setLocalMap = D0.j_2.d
                androidx.compose.runtime.d_2.M(composer, pip, setLocalMap)
                val setCompoundKey = D0.j_2.f
                if (composer.O || composer.G() != gb) {
                    n2.a_2.x(gb, composer, gb, setCompoundKey)
                }
                val setModifier = D0.j_2.c
                androidx.compose.runtime.d_2.M(composer, cellModifier, setModifier)

                val finalWidthHeight = 35f
                // In this branch F_2.d with 35f comes first, d_2.b second and the background last,
                // which reverses where the fill sits compared with the other two branches.
                val backingMod = F_2.d(cMod, finalWidthHeight, finalWidthHeight)

                composer.Q(-1746271574)
                val isChanged = composer.f(onDayClick) or composer.h(cellDate)
                var commitState = composer.G()
                if (isChanged || commitState == pRoutine) {
                    // Taps go through SelectCallback, which also receives highlightState and the
                    // trailing 2; only onDayClick and cellDate decide whether it is rebuilt.
                    commitState = SelectCallback(onDayClick, cellDate, highlightState, 2)
                    composer.Z(commitState)
                }
                @Suppress("UNCHECKED_CAST")
                val lastClick = commitState as () -> Unit
                composer.p(false)

                // Highlight the selected date while highlightState is set
                val isTodayAndHighlighted = cellDate == selectedDate && highlightState.value
                val targetAlphaTint = if (isTodayAndHighlighted) {
                    K_2.b(m1.h_2.getColor(context, 2131099750))
                } else {
                    l0.u_2.e
                }

                val clickActMod = androidx.compose.foundation.d_2.b(backingMod, false, lastClick, 7)
                val bgMod = androidx.compose.foundation.a_2.a(
                    clickActMod,
                    targetAlphaTint,
                    K.f_2.a
                )

                val boxInton = androidx.compose.foundation.layout.h_2.e(center, false)
                val gbIn = composer.P
                val pipIn = composer.m()
                val innerModifier = e0.m.d(composer, bgMod)
                composer.T()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.c0()
                }
                androidx.compose.runtime.d_2.M(composer, boxInton, setMeasurePolicy)
                androidx.compose.runtime.d_2.M(composer, pipIn, setLocalMap)
                if (composer.O || composer.G() != gbIn) {
                    n2.a_2.x(gbIn, composer, gbIn, setCompoundKey)
                }
                androidx.compose.runtime.d_2.M(composer, innerModifier, setModifier)

                val mtxt = dayNumber.toString()
                val tSp = com.bumptech.glide.e_2.F(12)
                val cColorTxt = K_2.b(
                    m1.h_2.getColor(
                        context,
                        2131101000
                    )
                )
                C_2.a(
                    mtxt, null, cColorTxt, tSp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3072, 0, 131058
                )

                // The two composer.p(true) calls close the inner and outer boxes, and
                // composer.p(false) closes the branch group keyed 1762458599.
                composer.p(true)
                composer.p(true)
                composer.p(false)
            }
            // Closes the group keyed 1757882318 that was opened before the branch choice, so each
            // of the three branches must leave its own groups and nodes fully closed.
            composer.p(false)
        } else {
            // When the skip test matches, no box or text is emitted on this call and composer.L()
            // is called instead.
            composer.L()
        }
    }
}
