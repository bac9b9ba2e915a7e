package ee

/** Collection helpers the code calls under this name (Kotlin collection functions). */
object F_2 {
    /** The element at [index], or null when the list is shorter. */
    @JvmStatic
    fun <T> H(index: Int, list: List<T>): T? = list.getOrNull(index)

    /** The list in reverse order (an ArrayList once it has two or more elements). */
    @JvmStatic
    fun <T> V(iterable: Iterable<T>): List<T> = iterable.reversed()

    /** A new list sorted by [comparator]. */
    @JvmStatic
    fun <T> c0(comparator: Comparator<in T>, iterable: Iterable<T>): MutableList<T> =
        iterable.sortedWith(comparator).toMutableList()

    /** The first element (Kotlin's first()); throws on an empty list. */
    @JvmStatic
    fun <T> E(list: MutableList<T>): T = list.first()

    @JvmStatic
    fun <T> N(list: List<T>): T? = list.lastOrNull()

    @JvmStatic
    fun <T> M(list: List<T>): T = list.last()

    /** The one element of the collection; throws when it has none or several. */
    @JvmStatic
    fun <T> W(iterable: Iterable<T>): T = iterable.single()

    /** A new list: the elements of [list] then [element]. */
    @JvmStatic
    fun <T> Q(list: Collection<T>, element: T): List<T> = list + element

    @JvmStatic
    fun <T> h0(iterable: Iterable<T>): MutableList<T> = iterable.toMutableList()
}
