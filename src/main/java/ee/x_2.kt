package ee

/** List builders the code calls under this name. */
object x_2 {
    @JvmStatic
    fun <T> d(vararg elements: T): ArrayList<T> = arrayListOf(*elements)

    /** A new mutable list of the two values, in order. */
    @JvmStatic
    fun <T> i(first: T, second: T): MutableList<T> = mutableListOf(first, second)
}
