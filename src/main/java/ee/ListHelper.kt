package ee

object ListHelper {
    /** Removes and returns the last element; throws on an empty list. */
    @JvmStatic
    fun <T> removeLast(list: MutableList<T>): T {
        if (list.isEmpty()) throw NoSuchElementException("List is empty.")
        return list.removeAt(list.size - 1)
    }

    /** Removes, in place, every element the predicate answers true for; true when any was removed. */
    @JvmStatic
    fun <T> filterInPlace(list: MutableList<T>, predicate: (T) -> Any?): Boolean = list.removeAll { predicate(it) == true }
}
