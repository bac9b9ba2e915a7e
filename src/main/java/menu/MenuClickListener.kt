package menu

/** A toolbar's menu-item listener, under the name the history delete handler implements. */
typealias MenuClickListener = androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
