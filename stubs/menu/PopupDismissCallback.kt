// Stand-in for renamed popup-menu library internals (MaterialPopupMenu, not served) reached only by the merged library kinds of app/popup/* (ItemViewHolder.java names it here).
package menu

/** Kind 1 gives the popup window's content; any other kind dismisses the popup. */
class PopupDismissCallback(@JvmField val owner: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val window = (owner as app.popup.PopupMenuWindow).popupWindow
        return if (kind == 1) window.contentView else window.dismiss()
    }
}
