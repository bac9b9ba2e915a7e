// Stand-in for Compose UI's layout-coordinate helpers under the renamed name MiscUtils uses.
package app.ui.layout

object LayoutBounds {
    /** A laid-out node's coordinates: its bounds in the window. */
    interface Coordinator {
        fun boundsInWindow(): k0.c_2
    }

    @JvmStatic
    fun boundsInWindow(coordinator: Coordinator): k0.c_2 = coordinator.boundsInWindow()
}
