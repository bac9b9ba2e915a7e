package app.workout.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.MultiClickListener
import app.ui.adapters.SelectionAdapter

class HeaderViewHolder( adapter: SelectionAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: TextView = itemView.findViewById(R.id.title_header)
    init {
        itemView.setOnClickListener(MultiClickListener(25,this,adapter))
    }

}
