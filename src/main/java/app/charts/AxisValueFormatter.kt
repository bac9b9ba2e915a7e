/*
 * Turns chart values into label text, choosing one of five formats by the kind fixed at
 * construction. The target field holds whatever that format reads: a number format, a statistics
 * screen, a list of chart entries, an activity or a unit string. Each branch casts target to the
 * type it expects, so a kind paired with the wrong target throws ClassCastException on the first
 * label.
 */
package app.charts

import androidx.compose.runtime.l_2
import app.kotlin.StringFormatter
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.DataChart
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.StatisticsRetrospective.StatisticsRetrospectiveActivity
import java.text.DecimalFormat
import ui.statistics.StatisticsFragment

class AxisValueFormatter : ApplyClickListener {
    // Selects which of the label formats below this instance produces
    val kind: Int
    /**
     * Set together with kind by a constructor; setDecimalPlaces also replaces it.
     */
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Constructor.
     *
     * @param additionalDecimalPlaces the number of decimal places to show
     */
    constructor(additionalDecimalPlaces: Int) {
        kind = 0
        // Stores the DecimalFormat that the kind 0 branch later casts target to.
        setDecimalPlaces(additionalDecimalPlaces)
    }

    override fun getFormattedValue(value: Float): String {
        return when (kind) {
            0 -> (target as DecimalFormat).format(value)
            // Nonzero values become whole numbers only while periodSelected is 7; any other
            // period, or zero, gives an empty label, and 3.7 becomes "3" because toInt truncates.
            1 -> if (value != 0.0f &&
                (target as StatisticsFragment).viewModel.viewState.value.periodSelected == 7
            ) value.toInt().toString() else ""

            // The value is truncated to a list index, and a null axis name makes the !! throw,
            // which is caught and turned into an empty label.
            2 -> try {
                ((target as ArrayList<*>)[value.toInt()] as DataChart).nome_eixo_x!!
            } catch (e: NullPointerException) {
                ""
            }

            3 -> {
                val activity = target as StatisticsRetrospectiveActivity
                // Positions 0 to 6 each map to a string resource of the activity, and any other
                // position gives an empty label.
                when (value.toInt()) {
                    0 -> activity.getString(2132017166)
                    1 -> activity.getString(2132017193)
                    2 -> activity.getString(2132017196)
                    3 -> activity.getString(2132017187)
                    4 -> activity.getString(2132017190)
                    5 -> activity.getString(2132017195)
                    6 -> activity.getString(2132017192)
                    else -> ""
                }
            }

            else -> {
                // The "." check stops "10" from losing its zero, while "2.50" trims to "2.5" and
                // "2.0" trims through "2." to "2".
                val formatted = StringFormatter.format(value, DecimalFormat("#.#"))
                // Drop trailing zeros and a dangling decimal point before appending the unit
                l_2.z(
                    if (formatted.contains(".")) formatted.replace(Regex("0*$"), "").replace(Regex("\\.$"), "") else formatted,
                    " "
                ).append(target as String?).toString()
            }
        }
    }

    /**
     * Builds a grouped integer pattern and adds a decimal point plus one zero per place, so 2
     * gives "###,###,###,##0.00" and 0 or less leaves no decimal point.
     */
    fun setDecimalPlaces(dezPlaces: Int) {
        val decimalpattern = StringBuffer()
        for (i in 0 until dezPlaces) {
            if (i == 0) decimalpattern.append(".")
            decimalpattern.append("0")
        }

        val pattern = "###,###,###,##0$decimalpattern"
        target = DecimalFormat(pattern)
    }
}
