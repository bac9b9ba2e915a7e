/*
 * Flattens a list of menu sections into one list of rows, where each section gives one header row
 * followed by one row per item. rebuildRows fills three parallel arrays indexed by row position:
 * the section index, the item index within that section, and a header flag. It also sets the total
 * row count. r and t build these arrays lazily on first use. t reports -1 for headers and -2 for
 * items, and F inflates the matching holder for that code. D hides each header's title, shows the
 * header icon for every section but the first, and binds item rows with a click listener.
 */
package app.popup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.adapters.MultiClickListener
import popupmenu.PopupDismissCallback
import popupmenu.PopupMenuItem
import popupmenu.PopupMenuSection
import u2.L_2
import u2.l0_2

class PopupMenuAdapter(
    val sections: ArrayList<PopupMenuSection>,
    dismissPopupCallback: PopupDismissCallback
) : L_2() {
    val dismissCallback: PopupDismissCallback
    /**
     * Holds the section index of each row. It stays null until rebuildRows runs, and r and t test
     * it to decide whether to build the rows.
     */
    var sectionIndexes: IntArray? = null
    var itemIndexes: IntArray? = null
    /**
     * True for a section's header row, which always comes just before that section's items.
     */
    var headerFlags: BooleanArray? = null
    /**
     * Total rows, found by adding each section's item count plus one header.
     */
    @get:JvmName("getRowCount") @set:JvmName("setRowCount")
    var itemCount = 0

    init {
        dismissCallback = dismissPopupCallback
        S(false)
    }

    override fun D(viewHolder: l0_2, i: Int) {
        val sectionIndex: Int = sectionIndexes!![i]
        val itemIndex: Int = itemIndexes!![i]
        if (headerFlags == null) {
            rebuildRows()
        }
        if (headerFlags!![i]) {
            val titleViewHolder: TitleViewHolder = viewHolder as TitleViewHolder
            titleViewHolder.titleView.setVisibility(View.GONE)
            val imageVisibility: Int = if (sectionIndex != 0) View.VISIBLE else View.GONE
            titleViewHolder.iconView.setVisibility(imageVisibility)
            return
        }
        val menuItemViewHolder: PopupMenuItemViewHolder = viewHolder as PopupMenuItemViewHolder
        val item: PopupMenuItem = sections.get(sectionIndex).items.get(itemIndex)
        menuItemViewHolder.bindItem(item)
        // A new listener is set on every bind, which replaces the one a reused holder had for an
        // earlier item.
        val itemListener: MultiClickListener = MultiClickListener(19, item, this)
        menuItemViewHolder.a.setOnClickListener(itemListener)
    }

    override fun F(viewGroup: ViewGroup, i: Int): l0_2 {
        val baseViewHolder: l0_2
        // -1 is the header code from t and -2 the item code; any other value is inflated as a
        // layout resource.
        if (i == -1) {
            val inflate: View =
                LayoutInflater.from(viewGroup.getContext()).inflate(2131558869, viewGroup, false)
            val titleViewHolder = TitleViewHolder(inflate)
            baseViewHolder = titleViewHolder
            titleViewHolder.titleView = inflate.findViewById(2131363425)
            titleViewHolder.iconView = inflate.findViewById(2131363426)
        } else if (i == -2) {
            val inflate: View =
                com.google.android.gms.internal.ads.a_2.f(viewGroup, 2131558868, viewGroup, false)
            val textViewHolder = PopupMenuTextViewHolder(inflate, dismissCallback)
            baseViewHolder = textViewHolder
            textViewHolder.titleView = inflate.findViewById(2131363423)
            textViewHolder.leadingIcon = inflate.findViewById(2131363422)
            textViewHolder.trailingIcon = inflate.findViewById(2131363424)
        } else {
            val inflate: View =
                com.google.android.gms.internal.ads.a_2.f(viewGroup, i, viewGroup, false)
            baseViewHolder = ItemViewHolder(inflate, dismissCallback)
        }
        return baseViewHolder
    }

    /**
     * Works in two passes: the first sums the rows, and the second fills the arrays. For sections
     * of 2 and 0 items, itemCount is 4. Row 0 is the header of section 0, rows 1 and 2 are items 0
     * and 1, and row 3 is the header of section 1.
     */
    fun rebuildRows() {
        val sectionCount: Int = sections.size
        var rowIndex: Int = 0
        var sectionIndex: Int = 0
        while (sectionIndex < sectionCount) {
            rowIndex += sections.get(sectionIndex).items.size + 1
            sectionIndex++
        }
        itemCount = rowIndex
        rowIndex = 0
        sectionIndexes = IntArray(itemCount)
        itemIndexes = IntArray(itemCount)
        headerFlags = BooleanArray(itemCount)
        sectionIndex = 0
        while (sectionIndex < sectionCount) {
            headerFlags?.set(rowIndex, true)
            sectionIndexes?.set(rowIndex, sectionIndex)
            // Header rows store item index 0. D and t check the header flag first, so they never
            // read this value.
            itemIndexes?.set(rowIndex, 0)
            rowIndex++
            val itemCount: Int = sections.get(sectionIndex).items.size
            var itemIndex: Int = 0
            while (itemIndex < itemCount) {
                headerFlags?.set(rowIndex, false)
                sectionIndexes?.set(rowIndex, sectionIndex)
                itemIndexes?.set(rowIndex, itemIndex)
                rowIndex++
                itemIndex++
            }
            sectionIndex++
        }
    }

    /**
     * Builds the rows on its first call if rebuildRows has not run yet.
     */
    override fun r(): Int {
        if (sectionIndexes == null) {
            rebuildRows()
        }
        return itemCount
    }

    /**
     * Returns -1 for header rows and -2 for item rows, the same codes F switches on.
     */
    override fun t(i: Int): Int {
        if (sectionIndexes == null) {
            rebuildRows()
        }
        val sectionIndex: Int = sectionIndexes!![i]
        val itemIndex: Int = itemIndexes!![i]
        if (headerFlags == null) {
            rebuildRows()
        }
        if (headerFlags!![i]) {
            return -1
        }
        // Every non-header row must hold a popup menu item
        sections.get(sectionIndex).items.get(itemIndex)
        return -2
    }
}
