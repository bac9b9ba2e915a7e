// Stand-in for appcompat's PopupMenu internals: the item click listener its menu callback hands items to.
package app.holder3

class PopupMenuHolder {
    @JvmField var menuItemClickListener: Any? = null
}
