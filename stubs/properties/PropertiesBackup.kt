// Stand-ins for renamed iText internals (a renderer's property backup while a rotated layout is probed); only app.util4.AppUtils reaches them.
package properties

import com.itextpdf.layout.renderer.AbstractRenderer

/** A saved property value and whether the renderer held it itself. */
class AppComponent(val value: Any?, val isOwn: Boolean)

class PropertiesBackup(val renderer: AbstractRenderer) {
    val savedProperties = HashMap<Int, AppComponent>()

    /** Saves the renderer's own value of property and clears it. */
    fun saveAndClear(property: Int) {
        val value = renderer.A<Any?>(property)
        if (value != null) {
            savedProperties[property] = AppComponent(value, renderer.u(property))
            renderer.k(property, null)
        }
    }

    /** Puts a saved value back (removing it when it was not the renderer's own). */
    fun restore(property: Int) {
        val saved = savedProperties.remove(property) ?: return
        if (saved.isOwn) renderer.k(property, saved.value) else renderer.d(property)
    }
}
