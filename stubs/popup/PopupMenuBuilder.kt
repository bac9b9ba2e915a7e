// Stand-in for the material popup menu's builder DSL (menu { section { item { } } }), shown with the platform PopupMenu.
package popup

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.PopupMenu
import menu.ItemBuilder

class PopupMenuBuilder {
    var width = 0
    var gravity = 0
    /** The anchoring gravity under the name the builders set it by. */
    var position: Int
        get() = gravity
        set(value) { gravity = value }
    var style = 0
    val sections = ArrayList<SectionBuilder>()

    fun section(init: (SectionBuilder) -> Any?) {
        sections.add(SectionBuilder().also { init(it) })
    }

    /** Shows the sections' items in order under [anchor], in their colours; a tap runs the item's onClick. */
    fun show(context: Context, anchor: View) {
        val themed = if (style != 0) ContextThemeWrapper(context, style) else context
        val popup = PopupMenu(themed, anchor, gravity)
        val items = sections.flatMap { it.items }
        items.forEachIndexed { index, item ->
            val title = SpannableString(context.getString(item.titleRes))
            if (item.color != 0) title.setSpan(ForegroundColorSpan(item.color), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            popup.menu.add(0, index, index, title)
        }
        popup.setOnMenuItemClickListener {
            items[it.itemId].onClick?.invoke()
            true
        }
        popup.show()
    }
}

class SectionBuilder {
    val items = ArrayList<ItemBuilder>()

    fun item(init: (ItemBuilder) -> Any?) {
        items.add(ItemBuilder().also { init(it) })
    }
}
