package app.ui.adapters

import android.view.View

/**
 * A tap on a MultiViewAdapter card, handed to the function the adapter was built with: kind 13
 * (filter option) goes to secondary, kind 20 (statistics card) to primary. The item is the row's model.
 */
class ActionClickListener(
    private val kind: Int,
    private val adapter: MultiViewAdapter,
    private val item: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val function = if (kind == 20) adapter.primary else adapter.secondary
        @Suppress("UNCHECKED_CAST")
        (function as (Any?) -> Any?).invoke(item)
    }
}
