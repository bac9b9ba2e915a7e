package util

/** List helpers of the Kotlin library in the argument order the callers use. */
object ListUtils {
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>): T? = list.getOrNull(index)

    /** The element n places from the end: 1 is the last one. */
    @JvmStatic
    fun <T> elementFromEnd(n: Int, list: List<T>): T = list[list.size - n]

    @JvmStatic
    fun <T> lastOf(list: List<T>): T = list.last()

    @JvmStatic
    fun <T> lastOrNull(list: List<T>): T? = list.lastOrNull()

    @JvmStatic
    fun <T> firstOrNull(list: List<T>): T? = list.firstOrNull()

    @JvmStatic
    fun <T> single(list: List<T>): T = list.single()

    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> toArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)

    @JvmStatic
    fun <T> sortedWith(comparator: Comparator<in T>, items: Iterable<T>): List<T> = items.sortedWith(comparator)

    @JvmStatic
    fun <T> listOf(items: Array<T>): List<T> = items.asList()
}
