package app.widget

import androidx.appcompat.widget.PopupMenu

/** A popup menu's item-click listener. */
interface MenuItemClickListener : PopupMenu.OnMenuItemClickListener
