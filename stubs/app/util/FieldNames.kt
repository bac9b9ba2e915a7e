// Stand-in for renamed Facebook SDK (Conversions API gateway) internals reached only by the merged library kinds of app/task/TaskRunnable.kt.
package app.util

/** Names of mapped Conversions API fields, by id (1-based). */
object FieldNames {
    private val names = ArrayList<String>()

    @JvmStatic
    fun nameOf(id: Int): String = names[id - 1]
}
