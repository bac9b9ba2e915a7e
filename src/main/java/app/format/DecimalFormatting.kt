package app.format

import java.text.DecimalFormat

/** The value written with the given pattern, e.g. 12.5f with "#.#" gives "12.5" (separator of the default locale). */
fun formatDecimal(value: Float, format: DecimalFormat): String = format.format(value)
