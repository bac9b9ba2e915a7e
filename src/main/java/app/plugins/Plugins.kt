package app.plugins

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/** Decides whether a found plugin class may be used; every one is, unless a subclass says no. */
open class PluginSwitch {
    open fun isEnabled(className: String): Boolean = true
}

/** The default implementations used when no plugin of a type is installed; this app installs none. */
class LocatorDefaults {
    companion object {
        @JvmField
        val shared = LocatorDefaults()

        /** The default for type: none is installed, so null. */
        @JvmStatic
        fun <T> defaultFor(type: Class<T>): T? = null
    }
}

/**
 * Stands in for a plugin that failed to load: any call on it throws, naming the plugin type and
 * carrying the cause.
 */
class FallbackHandler(
    private val type: Class<*>,
    private val secondType: Class<*>?,
    private val cause: Throwable,
) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? =
        throw IllegalStateException(
            "Could not initialize plugin: " + type.name + (secondType?.let { " (alternate: " + it.name + ")" } ?: ""),
            cause,
        )
}
