/*
 * Base holder for popup menu item rows. It keeps the dismiss callback, and on bind it calls the
 * item's action callback with the action and this holder's a.
 */
package app.popup

import android.view.View
import popupmenu.Action
import popupmenu.PopupDismissCallback
import popupmenu.PopupMenuItem
import u2.l0_2

abstract class PopupMenuItemViewHolder(itemView: View, popupDismissCallback: PopupDismissCallback) :
    l0_2(itemView) {
    val onClickListener: PopupDismissCallback

    init {
        onClickListener = popupDismissCallback
    }

    open fun bindItem(popupMenuItem: PopupMenuItem) {
        val action: Action = popupMenuItem.action
        action.callback.invoke(action, this.a)
    }
}
