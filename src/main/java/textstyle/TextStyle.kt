package textstyle

/** Font style (0 normal, 1 italic) comparison. */
object StyleFlags {
    fun isSame(style: Int, other: Int): Boolean = style == other
}
