package app.format

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** A body figure as the weight screen shows it: grouped, one decimal, in the device's locale. */
object FloatFormatter {
    @JvmStatic
    fun format(value: Float): String = DecimalFormat("###,##0.0", DecimalFormatSymbols(Locale.getDefault())).format(value)
}
