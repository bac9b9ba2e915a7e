package collectionutils

/** List helpers of the exercise list. */
object Collections2 {
    /** Sorts [list] in place by [comparator]. */
    @JvmStatic
    fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) = list.sortWith(comparator)
}
