// Stand-in for appcompat's PopupMenu.OnMenuItemClickListener under its renamed name.
package app.holder3

typealias MenuItemClickListener = androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
