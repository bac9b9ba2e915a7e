// Renamed appcompat name: a shown PopupMenu's popup helper (app.holder3.K0_2.popupHelper), as app/evrotix/ui/SwitchDispatcher.kt reads it: whether it shows, and the popup to dismiss.
package menupopup

import androidx.appcompat.view.menu.MenuPopupHelper

class LoadingDialogHolder(@JvmField val popup: MenuPopupHelper) {
    fun isShowing(): Boolean = popup.isShowing
}
