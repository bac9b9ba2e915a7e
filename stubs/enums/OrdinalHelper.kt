// Stand-in for the merged enum lookup that turns a 1-based parameter type into its ordinal.
package enums

object OrdinalHelper {
    /** Type 1 is ordinal 0, 2 is 1, 3 is 2. */
    @JvmStatic
    fun ordinalOf(type: Int): Int = type - 1
}
