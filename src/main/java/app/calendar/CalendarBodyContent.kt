/*
 * Renders one of two calendar bodies, chosen by the showPicker flag passed in with the
 * AnimatedContentScope. The first is a three-column grid whose cells come from GridContent over
 * pickerValues. The second is a column holding a row of weekday labels above a seven-column grid
 * built by CalendarGridContent. The constructor captures the state for both bodies; invoke builds
 * or reuses a stored grid-content object through the composer and hands it to d4.d_2.a. Every
 * composer.Q opened here is closed by a later composer.p(false), and every composer.T by
 * composer.p(true), in strict nesting order, before invoke returns.
 */
package app.calendar

import R.C_2
import android.content.Context
import androidx.compose.foundation.layout.F_2
import androidx.compose.runtime.Y_2
import androidx.compose.runtime.p_2
import grid.GridContent
import java.util.Calendar
import l0.K_2
import pe.o_2

/**
 * Each input feeds one branch or both: pickerValues and pickerState reach only the picker grid,
 * while leadingBlanks, daysInMonth, selectedDay, selectedMonth, highlights, displayedMonth,
 * selectedDate, weekdayNames and highlightState reach only the day view. calendar, onDateChange
 * and context feed both branches.
 */
class CalendarBodyContent(
    val pickerValues: List<Int>,
    val calendar: Calendar,
    val onDateChange: (Calendar) -> Unit,
    val context: Context,
    val pickerState: Y_2<*>,
    val leadingBlanks: Int,
    val daysInMonth: Int,
    val selectedDay: Int,
    val selectedMonth: Int,
    val highlights: List<Pair<Int, Any?>>,
    val displayedMonth: Int,
    val selectedDate: Calendar,
    val weekdayNames: List<String>,
    val highlightState: Y_2<Boolean>
) : o_2<androidx.compose.animation.AnimatedContentScope, Boolean, p_2, Int, Unit> {

    override fun invoke(
        scope: androidx.compose.animation.AnimatedContentScope,
        showPicker: Boolean,
        composer: p_2,
        flags: Int
    ) {
        // pRoutine is the sentinel value that composer.G() is compared against; when G returns it,
        // nothing has been stored yet, so new grid content has to be built even if no input
        // reports a change.
        val pRoutine = androidx.compose.runtime.k_2.a
        val cMod = e0.i_2.a
        if (showPicker) {
            // Three-column grid of selectable numbers
            composer.Q(-784087330)
            val columns = H.a_2(3)
            val spacing = androidx.compose.foundation.layout.d_2.c
            val fillSize = F_2.a
            composer.Q(-1224400529)
            // Kotlin's infix or on Booleans evaluates every operand, so all four change checks run
            // on each pass; with || the calls after the first true result would be skipped.
            val isChanged = composer.h(pickerValues) or composer.h(calendar) or composer.f(onDateChange) or
                composer.h(context)
            var content = composer.G()
            // The content is rebuilt when any checked input changed or the slot still holds the
            // sentinel, and the new object is stored with composer.Z so that a later pass with no
            // change can take it back from composer.G().
            if (isChanged || content == pRoutine) {
                val created = GridContent(pickerValues, calendar, onDateChange, context, pickerState, 2)
                composer.Z(created)
                content = created
            }
            @Suppress("UNCHECKED_CAST")
            val gridContent = content as (Any?) -> Unit
            composer.p(false)
            // The two grids differ only in column count (3 here, 7 below), spacing (d_2.c here,
            // d_2.d below) and size modifier (F_2.a here, F_2.b below); each grid passes its
            // spacing value twice.
            d4.d_2.a(columns, fillSize, null, null, false, spacing, spacing, null, false, gridContent, composer, 1769520)
            // Closes the branch group keyed -784087330, after the inner group keyed -1224400529
            // was closed before the grid call.
            composer.p(false)
        } else {
            // Weekday header followed by a seven-column day grid
            composer.Q(-782535253)
            val topArrangement = androidx.compose.foundation.layout.d_2.a
            // The outer column is opened with a sequence that every layout node in these files
            // repeats. It reads a measure policy, the compound key composer.P and the locals map
            // composer.m(), then calls composer.T(). It then calls composer.l(nodeFactory) when
            // composer.O is true and composer.c0() otherwise. Finally it applies the policy,
            // locals, key and modifier through d_2.M.
            val columnPolicy = androidx.compose.foundation.layout.m.a(e0.a_2.x, composer, 0)
            val columnKey = composer.P
            val columnLocals = composer.m()
            val columnModifier = e0.m.d(composer, cMod)
            val nodeFactory = D0.j_2.b
            composer.T()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.c0()
            }
            val setMeasurePolicy = D0.j_2.e
            androidx.compose.runtime.d_2.M(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = D0.j_2.d
            androidx.compose.runtime.d_2.M(composer, columnLocals, setLocalMap)
            val setCompoundKey = D0.j_2.f
            // The compound-key setter runs only when composer.O is set or the slot read by
            // composer.G() no longer matches the key captured before the node was started.
            if (composer.O || composer.G() != columnKey) {
                n2.a_2.x(columnKey, composer, columnKey, setCompoundKey)
            }
            val setModifier = D0.j_2.c
            androidx.compose.runtime.d_2.M(composer, columnModifier, setModifier)

            // The weekday row is a second node nested inside the column; it reuses the node
            // factory and the setters fetched for the column, so those lookups must stay above
            // both nodes.
            val rowArrangement = androidx.compose.foundation.layout.d_2.d
            val fillSize = F_2.a
            val rowPolicy = androidx.compose.foundation.layout.C_2.a(rowArrangement, e0.a_2.v, composer, 6)
            val rowKey = composer.P
            val rowLocals = composer.m()
            val rowModifier = e0.m.d(composer, fillSize)
            composer.T()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.c0()
            }
            androidx.compose.runtime.d_2.M(composer, rowPolicy, setMeasurePolicy)
            androidx.compose.runtime.d_2.M(composer, rowLocals, setLocalMap)
            if (composer.O || composer.G() != rowKey) {
                n2.a_2.x(rowKey, composer, rowKey, setCompoundKey)
            }
            androidx.compose.runtime.d_2.M(composer, rowModifier, setModifier)

            composer.Q(-820786053)
            // Emits one text of size 14 per entry of weekdayNames, in list order and all in one
            // colour. An empty list leaves the row empty, and nothing here ties the number of
            // labels to the seven grid columns.
            for (name in weekdayNames) {
                val tSp = com.bumptech.glide.e_2.F(14)
                val labelModifier = F_2.f(P6.i_2.C())
                val labelColor = K_2.b(m1.h_2.getColor(context, 2131101000))
                C_2.a(
                    name, labelModifier, labelColor, tSp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3072, 0, 131056
                )
            }
            // composer.p(false) closes the loop group keyed -820786053, and the following
            // composer.p(true) closes the row node, returning to the column before the day grid is
            // added.
            composer.p(false)
            composer.p(true)

            val columns = H.a_2(7)
            val spacing = androidx.compose.foundation.layout.d_2.d
            val fillWidth = F_2.b
            composer.Q(-1224400529)
            // Ten inputs decide whether CalendarGridContent is rebuilt: the Int fields go through
            // composer.d, the object fields through composer.h and the callback through
            // composer.f, again all evaluated because of or.
            val isChanged = composer.d(leadingBlanks) or composer.d(daysInMonth) or composer.d(selectedDay) or
                composer.d(selectedMonth) or composer.h(highlights) or composer.d(displayedMonth) or
                composer.h(calendar) or composer.h(context) or composer.f(onDateChange) or
                composer.h(selectedDate)
            var content = composer.G()
            if (isChanged || content == pRoutine) {
                content = CalendarGridContent(
                    leadingBlanks, daysInMonth, selectedDay, selectedMonth, highlights, displayedMonth,
                    calendar, context, onDateChange, selectedDate, highlightState
                )
                composer.Z(content)
            }
            @Suppress("UNCHECKED_CAST")
            val gridContent = content as (Any?) -> Unit
            composer.p(false)
            d4.d_2.a(columns, fillWidth, null, null, false, spacing, spacing, null, false, gridContent, composer, 1769520)
            // composer.p(true) closes the outer column node, and the final composer.p(false)
            // closes the branch group keyed -782535253, leaving the nesting as it was on entry.
            composer.p(true)
            composer.p(false)
        }
    }
}
