package ee

/** The empty list under the name the code uses. */
object I_2 {
    @JvmField
    val a: List<Nothing> = emptyList()
}
