package app.holder3

import androidx.appcompat.widget.PopupMenu

/** A popup menu's item-click listener, as the series row's menu sets it. */
interface MenuItemClickHandler : PopupMenu.OnMenuItemClickListener
