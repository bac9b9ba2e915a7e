// Renamed appcompat name: the served PopupMenu under the name the code uses, with its renamed members: p() the menu
// inflater, d the menu, f the item click listener, u() shows it, popupHelper the helper it shows through.
package app.holder3

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import menupopup.LoadingDialogHolder

class K0_2(context: Context, anchor: View, gravity: Int) : PopupMenu(context, anchor, gravity) {
    val d: Menu get() = menu

    var f: OnMenuItemClickListener? = null
        set(value) {
            field = value
            setOnMenuItemClickListener(value)
        }

    fun p(): MenuInflater = menuInflater

    fun u() = show()

    /** appcompat keeps the menu's popup helper package-private. */
    val popupHelper: LoadingDialogHolder
        get() = LoadingDialogHolder(PopupMenu::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(this) as MenuPopupHelper)
}
