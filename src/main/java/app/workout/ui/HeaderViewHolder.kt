/*
 * Holds a header row and looks up its title view once. Clicks on the whole row go to a
 * MultiClickListener built with code 25, this holder and the adapter.
 */
package app.workout.ui

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.view.View
import android.widget.TextView
import app.recycler.BaseViewHolder
import app.ui.adapters.MultiClickListener
import app.ui.adapters.SelectionAdapter

class HeaderViewHolder( adapter: SelectionAdapter, itemView: View) : BaseViewHolder(itemView) {
    val titleView: TextView = itemView.findViewById(R.id.title_header)
    init {
        itemView.setOnClickListener(MultiClickListener(25,this,adapter))
    }

}
