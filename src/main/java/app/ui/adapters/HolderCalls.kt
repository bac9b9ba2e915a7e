package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView

/** A row holder's position in its adapter, under the name the adapters' click handler calls it. */
fun RecyclerView.ViewHolder.p(): Int = bindingAdapterPosition
