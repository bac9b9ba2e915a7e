// Stand-ins for renamed Compose text internals (a text with annotated ranges, a URL annotation, range overlap); only app.util4.AppUtils reaches them.
package styledtext

class StyledText(val text: String, val spans: List<Any>? = null)

/** An annotation [item] over start until end. */
class StyledRange(val item: Any?, val start: Int, val end: Int)

class UrlAnnotation(val url: String)

object RangeUtils {
    /** Whether [lStart, lEnd) and [rStart, rEnd) overlap; an empty range overlaps where it lies inside the other. */
    fun intersects(lStart: Int, lEnd: Int, rStart: Int, rEnd: Int): Boolean =
        maxOf(lStart, rStart) < minOf(lEnd, rEnd) ||
            ((lStart == lEnd || rStart == rEnd) && maxOf(lStart, rStart) <= minOf(lEnd, rEnd))
}
