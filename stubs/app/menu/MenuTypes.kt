// Stand-ins for appcompat's menu internals under their renamed names: a menu (ActivityComponent), a menu item
// (TouchEvent), the menu callback (MenuCloseListener), a cascading popup (PremiumClickListener) and its shown menus.
package app.menu

import android.os.Handler
import android.os.Looper
import android.view.MenuItem

interface ActivityComponent

interface TouchEvent

interface MenuCloseListener {
    fun onMenuItem(menu: ActivityComponent, item: MenuItem): Boolean

    fun onMenuClosed(menu: ActivityComponent)
}

/** One shown menu of a cascading popup. */
class ListenerEntry(@JvmField val menu: ActivityComponent)

/** A cascading popup: the menus it shows and the handler its hover actions are posted on. */
class PremiumClickListener {
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val entries = ArrayList<Any?>()
}
