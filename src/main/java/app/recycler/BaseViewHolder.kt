package app.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row holder of the app's lists: a RecyclerView.ViewHolder (through u2.l0_2, the adapters' holder type) over the row's root view. */
open class BaseViewHolder(itemView: View) : u2.l0_2(itemView)
