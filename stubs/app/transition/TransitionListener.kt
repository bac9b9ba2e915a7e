// Stand-in for appcompat's MenuItemHoverListener (cascading popup menus) under its renamed name.
package app.transition

import app.menu.ActivityComponent
import app.menu.TouchEvent

interface TransitionListener {
    fun onTransition(listener: ActivityComponent, view: TouchEvent)

    fun cancelPending(ev: ActivityComponent, motionEvent: TouchEvent)
}
