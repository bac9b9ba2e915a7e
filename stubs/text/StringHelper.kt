// Stand-in for renamed Kotlin string-building internals reached only by the merged library kinds of app/holder/MultiHolder.kt.
package text

object StringHelper {
    /** Appends [value] and [close] to [builder] and returns the text. */
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Any?, close: Char): String = builder.append(value).append(close).toString()
}
