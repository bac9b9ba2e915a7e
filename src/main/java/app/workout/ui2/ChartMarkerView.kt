/*
 * Builds the marker's text from an entry's value and unit and places the marker above the touched
 * point. getOffset() reads the flag that a() sets to pick both the background and the horizontal
 * shift, so it relies on a() having run for the current entry.
 */
package app.workout.ui2

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import app.callbacks2.ServiceLocator
import java.text.DecimalFormat

internal class ChartMarkerView(
    context: Context,
    val unit: String,
    private val entries: ArrayList<I4.h_2>
) : H4.g_2(context, R.layout.chart_marker) {
    private val valueText: TextView = findViewById(R.id.valueText)
    private val bubbleLayout: LinearLayout = findViewById(R.id.bubbleLayout)
    private var isLastEntry = false

    override fun a(entry: I4.h_2, highlight: K4.c_2) {
        val formattedValue = ServiceLocator.format(entry.b(), DecimalFormat("#.#"))
        // Trailing zeros and then a trailing dot are removed only after this check on ".": "12.50"
        // becomes "12.5" and "12.0" becomes "12". Without the guard, a whole number such as "100"
        // would become "1".
        val cleanValue = if (kotlin.text.r_2.q(formattedValue, ".")) {
            formattedValue.replace("0*$".toRegex(), "").replace("\\.$".toRegex(), "")
        } else {
            formattedValue
        }
        val displayText = androidx.compose.runtime.l_2.z(cleanValue, " ").append(unit).toString()
        valueText.text = displayText

        val entryIndex = entries.indexOf(entry)
        // A lone entry never counts as last. An entry missing from the list gives index -1.
        isLastEntry = entries.size > 1 && entryIndex == entries.size - 1

        super.a(entry, highlight)
    }

    override fun getOffset(): P4.c_2 {
        return if (isLastEntry) {
            bubbleLayout.setBackgroundResource(R.drawable.chart_marker_end_bg)
            // For width 200 this shift is -156 rather than -100, which leaves most of the bubble
            // to the left of the point. Both branches lift the bubble by twice its height.
            P4.c_2((-(width * 78 / 100)).toFloat(), (-2 * height).toFloat())
        } else {
            bubbleLayout.setBackgroundResource(R.drawable.chart_marker_bg)
            P4.c_2((-(width / 2)).toFloat(), (-2 * height).toFloat())
        }
    }
}
