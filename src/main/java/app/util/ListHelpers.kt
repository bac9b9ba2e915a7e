package app.util

/** List picks the workout panels use. */
object ListHelpers {
    /** The item [fromEnd] places from the end of [list] (1 = the last one); null when there is none. */
    @JvmStatic
    fun select(fromEnd: Int, list: List<*>): Any? = list.getOrNull(list.size - fromEnd)
}
