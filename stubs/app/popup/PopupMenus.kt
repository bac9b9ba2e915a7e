// Stand-in for the material popup menu's entry point (popupMenu { ... }): builds the popup.PopupMenuBuilder menu.
package app.popup

import popup.PopupMenuBuilder

object PopupMenus {
    @JvmStatic
    fun popupMenu(init: (PopupMenuBuilder) -> Unit): PopupMenuBuilder = PopupMenuBuilder().also(init)
}
