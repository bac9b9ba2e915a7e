package formatting

import java.text.DecimalFormat

/** The number written with the given pattern and symbols, e.g. "#.#" gives 12.5 or 12. */
fun formatDecimal(value: Number, format: DecimalFormat): String = format.format(value)
