package strings

/** String building shortcuts. */
object StringBuilders {
    /** Appends the value and then the suffix to the builder and returns the whole text. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
