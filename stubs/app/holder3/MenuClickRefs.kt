// Renamed appcompat names: the served PopupMenu ([J0_2]) and Toolbar ([a1_2]) menu-click listeners under the names the code imports.
package app.holder3

typealias J0_2 = androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener

typealias a1_2 = androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
