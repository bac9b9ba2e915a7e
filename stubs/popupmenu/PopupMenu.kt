// Stand-in for renamed popup-menu library internals (MaterialPopupMenu, not served) reached only by the merged library kinds of app/popup/*, app/ui/adapters/MultiClickListener.kt and their builders.
package popupmenu

import android.view.View

/** What a menu item does: [callback] binds the item's view, invoking runs the item's click action. */
class Action(@JvmField val callback: (Action, View) -> Unit, @JvmField val onClick: () -> Unit) {
    operator fun invoke() = onClick()
}

/** One menu item; [checked] items dismiss the menu when picked. */
class PopupMenuItem(@JvmField val action: Action) {
    @JvmField var title: CharSequence? = null
    @JvmField var titleRes: Int = 0
    @JvmField var textColor: Int = 0
    @JvmField var checked: Boolean = true
}

class PopupMenuSection(@JvmField val items: List<PopupMenuItem>)

typealias PopupDismissCallback = menu.PopupDismissCallback
