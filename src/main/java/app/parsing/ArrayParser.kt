package app.parsing

/** Parses number lists of text model files. */
object ArrayParser {
    /** Each text as a Float, in order; a text that is not a number throws NumberFormatException. */
    @JvmStatic
    fun parseFloatArray(values: Array<String>): FloatArray = FloatArray(values.size) { values[it].trim().toFloat() }
}
