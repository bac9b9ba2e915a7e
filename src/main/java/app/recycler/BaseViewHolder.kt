package app.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row holder of the app's lists: a RecyclerView.ViewHolder over the row's root view. */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
