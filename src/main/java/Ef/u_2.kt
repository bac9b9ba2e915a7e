package Ef

/** Kotlin's sequence helpers under the name the code calls. */
object u_2 {
    /** Whether [sequence] holds [element]. */
    @JvmStatic
    fun h(sequence: Sequence<*>, element: Any?): Boolean = sequence.contains(element)
}
