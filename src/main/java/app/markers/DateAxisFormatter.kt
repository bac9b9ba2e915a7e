/*
 * Turns chart axis values, read as epoch milliseconds, into day-and-short-month labels using the
 * device's default locale.
 */
package app.markers

import J4.e_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateAxisFormatter(val minCount: Int) : e_2() {
    val dateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())

    override fun a(value: Float): String {
        val date = Date(value.toLong())
        return dateFormat.format(date)
    }
}
