/*
 * Binds a text item row. It uses the item's title text when present, or else its string resource.
 * It hides both icons, applies a non-zero text color, and then runs the base bind.
 */
package app.popup

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import popupmenu.PopupDismissCallback
import popupmenu.PopupMenuItem

class PopupMenuTextViewHolder(
    view: View,
    dismissPopupCallback: PopupDismissCallback
) :
    PopupMenuItemViewHolder(view, dismissPopupCallback) {
    lateinit var leadingIcon: AppCompatImageView
    lateinit var titleView: TextView
    lateinit var trailingIcon: AppCompatImageView

    override fun bindItem(popupMenuItem: PopupMenuItem) {
        val popupMenuItemTitle: CharSequence? = popupMenuItem.title
        if (popupMenuItemTitle != null) {
            titleView.setText(popupMenuItemTitle)
        } else {
            titleView.setText(popupMenuItem.titleRes)
        }
        leadingIcon.setVisibility(View.GONE)
        val color: Int = popupMenuItem.textColor
        // A color of 0 leaves the view's existing text color in place.
        if (color != 0) {
            titleView.setTextColor(color)
        }
        trailingIcon.setVisibility(View.GONE)
        // The base bind runs last, after the title and icons are set, and it calls the item's
        // action callback.
        super.bindItem(popupMenuItem)
    }
}
