// Stand-in for renamed popup-menu library internals (MaterialPopupMenu, not served) reached only by the merged library kinds of app/popup/*, app/ui/adapters/MultiClickListener.kt and their builders.
package app.popup.menu

typealias PopupMenuItem = popupmenu.PopupMenuItem
