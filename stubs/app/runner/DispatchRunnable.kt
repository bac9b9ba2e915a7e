// Stand-in for appcompat's cascading-popup hover action (renamed): opens the hovered item's sub-menu.
package app.runner

import app.menu.ActivityComponent
import app.menu.TouchEvent

class DispatchRunnable(val kind: Int, val target: Any?, val next: Any?, val item: TouchEvent, val menu: ActivityComponent) : Runnable {
    override fun run() {
    }
}
