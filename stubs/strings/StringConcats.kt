// Stand-in for renamed library internals reached only by the merged library kinds of download/WorkoutUiUtils.kt.
package strings

object StringConcat {
    @JvmStatic
    fun concatIntString(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}
