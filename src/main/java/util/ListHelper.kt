package util

/** List helpers in the argument order the callers use. */
object ListHelper {
    /** The element at index. */
    @JvmStatic
    fun <T> getAt(index: Int, list: List<T>): T = list[index]

    /** Removes and returns the last element. */
    @JvmStatic
    fun <T> removeLast(list: MutableList<T>): T = list.removeAt(list.lastIndex)
}
