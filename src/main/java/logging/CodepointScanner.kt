package logging

import java.util.Locale

/** Builds a log line: the logger's prefix followed by the message formatted with its arguments. */
object CodepointScanner {
    @JvmStatic
    fun format(prefix: String?, message: String, vararg args: Any?): String =
        (prefix ?: "") + if (args.isEmpty()) message else String.format(Locale.US, message, *args)
}
