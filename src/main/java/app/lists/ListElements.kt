package app.lists

/** Element look-ups of the photo gallery's observer, in the argument order it uses. */
object ListElements {
    /** The element n places from the end: 1 is the last one, 2 the one before it. */
    @JvmStatic
    fun <T> fromEnd(n: Int, list: List<T>): T = list[list.size - n]
}
