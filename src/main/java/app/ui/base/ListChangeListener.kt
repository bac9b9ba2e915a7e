package app.ui.base

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

/**
 * Registered by an adapter on its differ: when the differ's current list changes, the adapter's
 * rows are already updated through the differ's update callback, so nothing more is done here.
 */
class ListChangeListener(val adapter: RecyclerView.Adapter<*>) : AsyncListDiffer.ListListener<Any> {
    override fun onCurrentListChanged(previousList: MutableList<Any>, currentList: MutableList<Any>) {
    }
}
