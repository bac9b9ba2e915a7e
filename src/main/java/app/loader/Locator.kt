package app.loader

import app.plugins.LocatorDefaults
import app.plugins.PluginSwitch
import java.util.ServiceLoader

/**
 * Finds an installed plugin of a type through the service-loader files on the class path. alias
 * names a preferred implementation class; the switch may turn found classes off.
 */
class Locator(
    private val pluginSwitch: PluginSwitch,
    private val alias: String?,
    private val defaults: LocatorDefaults,
) {
    fun <T> load(type: Class<T>): T? {
        val found = ServiceLoader.load(type, type.classLoader ?: Locator::class.java.classLoader)
            .filter { pluginSwitch.isEnabled(it!!.javaClass.name) }
        return found.firstOrNull { alias != null && it!!.javaClass.name == alias } ?: found.firstOrNull()
    }
}
