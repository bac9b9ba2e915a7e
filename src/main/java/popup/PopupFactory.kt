/*
 * Builds a popup menu of three fixed entries (edit, duplicate, delete) at an anchor view and sends
 * each tap to the matching ItemMenuContent callback.
 */
package popup

import android.content.Context
import android.view.View
import android.widget.PopupMenu
import com.galdeVik.pedro.gymWorkoutPlan.R
import menu.ItemMenuContent

/** Shows an item's menu as a popup at its anchor. */
object PopupFactory {
    class ItemMenu(private val content: ItemMenuContent) {
        fun show(context: Context, anchor: View) {
            val popup = PopupMenu(context, anchor)
            popup.menu.add(0, 0, 0, R.string.edit)
            popup.menu.add(0, 1, 1, R.string.item_menu_duplicate)
            popup.menu.add(0, 2, 2, R.string.delete)
            popup.setOnMenuItemClickListener {
                // Ids 0 and 1 pick edit and duplicate; any other id, which here can only be 2,
                // goes to delete.
                when (it.itemId) {
                    0 -> content.onEditClick()
                    1 -> content.onDuplicateClick()
                    else -> content.onDeleteClick()
                }
                // Returning true marks the tap as handled.
                true
            }
            popup.show()
        }
    }

    @JvmStatic
    fun create(content: ItemMenuContent): ItemMenu = ItemMenu(content)
}
