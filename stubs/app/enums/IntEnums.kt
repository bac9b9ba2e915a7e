// Stand-in for renamed Facebook SDK (Conversions API gateway) internals reached only by the merged library kinds of app/task/TaskRunnable.kt.
package app.enums

object IntEnums {
    /** The ids 1..count of an enum kept as ints. */
    @JvmStatic
    fun entries(count: Int): IntArray = IntArray(count) { it + 1 }
}
