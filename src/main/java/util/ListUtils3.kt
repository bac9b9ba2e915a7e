package util

/** List builders of the Kotlin library as the callers name them (arrays or single elements). */
object ListUtils3 {
    @JvmStatic
    fun <T> arrayListOf(vararg elements: T): ArrayList<T> = kotlin.collections.arrayListOf(*elements)

    @JvmStatic
    @JvmName("arrayListOfArray")
    fun <T> arrayListOf(elements: Array<out T>): ArrayList<T> = kotlin.collections.arrayListOf(*elements)

    @JvmStatic
    fun <T> toArrayList(vararg elements: T): ArrayList<T> = kotlin.collections.arrayListOf(*elements)

    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = elements.asList()

    @JvmStatic
    @JvmName("listOfElements")
    fun <T> listOf(vararg elements: T): List<T> = kotlin.collections.listOf(*elements)

    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.size - 1
}
