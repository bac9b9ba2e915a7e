package app.holder3

/**
 * Holder whose job is chosen by kind. Kind 19: the builder of Google Fit's FitnessOptions (y5.b_2),
 * collecting each data type with the access modes asked for (0 read, 1 write).
 */
open class W0_2(@JvmField val kind: Int) {

    /** Kind 19: data type to the access modes asked for it, in the order added. */
    @JvmField
    val accessByType = LinkedHashMap<Any, MutableSet<Int>>()

    /** Kind 19: asks for access mode access (0 read, 1 write) to dataType. */
    fun d(dataType: Any, access: Int): W0_2 {
        accessByType.getOrPut(dataType) { LinkedHashSet() }.add(access)
        return this
    }
}
