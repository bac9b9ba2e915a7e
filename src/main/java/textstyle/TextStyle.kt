package textstyle

import app.fonts.FontStyleSpec

/** The font weight under the name app.util4.AppUtils uses; [FontStyleSpec.REFERENCE] is the first bold weight. */
typealias ChartMetric = FontStyleSpec

/** Font style (0 normal, 1 italic) comparison. */
object StyleFlags {
    fun isSame(style: Int, other: Int): Boolean = style == other
}
