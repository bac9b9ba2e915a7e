package app.recycler

import androidx.recyclerview.widget.RecyclerView

/** The adapter of the app's lists, whose rows are BaseViewHolders. */
abstract class BaseAdapter2 : RecyclerView.Adapter<BaseViewHolder>() {
    /** Redraws the row at [position]. */
    fun refreshItem(position: Int) = notifyItemChanged(position)

    /** Redraws the row at [position], after the selection moved to or from it. */
    fun refreshSelection(position: Int) = notifyItemChanged(position)
}
