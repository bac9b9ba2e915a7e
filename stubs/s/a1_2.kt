// Renamed appcompat name: the served Toolbar menu-click listener under the name the code imports.
package s

typealias a1_2 = androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
