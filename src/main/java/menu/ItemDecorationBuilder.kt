package menu

import android.content.Context
import android.graphics.Typeface
import androidx.lifecycle.LifecycleOwner
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.PowerMenuItem

/**
 * The exercise list's popup-menu builder: items and looks are set as properties, and build() hands
 * them to the PowerMenu library's builder. textColor2 is the selected text's colour, textColor3
 * the menu's background colour.
 */
class ItemDecorationBuilder(private val context: Context) {
    private val items = ArrayList<PowerMenuItem>()
    var dividerHeight = 0
    var menuRadius = 0f
    var menuShadow = 0f
    var textSize = 12
    var textColor2 = 0
    var textColor = 0
    var iconColor = 0
    var textColor3 = 0
    var typeface: Typeface? = null
    var lifecycleOwner: LifecycleOwner? = null

    fun addItem(item: PowerMenuItem): ItemDecorationBuilder = apply { items.add(item) }

    fun build(): PowerMenu {
        val builder = PowerMenu.Builder(context)
            .addItemList(items)
            .setDividerHeight(dividerHeight)
            .setMenuRadius(menuRadius)
            .setMenuShadow(menuShadow)
            .setTextSize(textSize)
            .setSelectedTextColor(textColor2)
            .setTextColor(textColor)
            .setIconColor(iconColor)
            .setMenuColor(textColor3)
        typeface?.let { builder.setTextTypeface(it) }
        lifecycleOwner?.let { builder.setLifecycleOwner(it) }
        return builder.build()
    }
}
