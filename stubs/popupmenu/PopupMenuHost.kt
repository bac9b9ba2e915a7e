// Renamed appcompat names: the served PopupMenu (app.holder3.K0_2, with its popup helper) and its item click listener, as app/evrotix/ui/SwitchDispatcher.kt names them.
package popupmenu

typealias PopupMenuHost = app.holder3.K0_2

typealias OnMenuItemClickListener = androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
