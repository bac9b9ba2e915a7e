// Stand-in for a merged string helper under the package the merged utils import.
package strings

object StringHelpers {
    /** [prefix] followed by [value]. */
    @JvmStatic
    fun appendInt(value: Int, prefix: String): String = prefix + value
}
