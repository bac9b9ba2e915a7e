// Stand-in for the popup-menu library's (MaterialPopupMenu, not served) renamed styleable, read by app.popup.PopupMenuWindow.
package styles

object PopupMenuStyleable {
    /**
     * The popup's theme attributes by the index PopupMenuWindow reads them at: 0 dim amount, 1
     * overlap anchor, 2 vertical offset, 3 horizontal offset, 4-7 padding start, top, end, bottom.
     */
    @JvmField
    val attrs = intArrayOf(
        android.R.attr.backgroundDimAmount,
        android.R.attr.overlapAnchor,
        android.R.attr.dropDownVerticalOffset,
        android.R.attr.dropDownHorizontalOffset,
        android.R.attr.paddingStart,
        android.R.attr.paddingTop,
        android.R.attr.paddingEnd,
        android.R.attr.paddingBottom
    )
}
