package app.evrotix.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.ScreenAdapter
import com.galdeVik.pedro.gymWorkoutPlan.R

/**
 * A phase row of the custom week list (custom_week_phase_item_layout): its title and period, a
 * row of dumbbells and the connector lines above and below.
 */
class PhaseItemViewHolder(val adapter: ScreenAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = Binding(itemView)

    class Binding(val root: View) {
        val secondaryView: TextView = root.findViewById(R.id.secondaryView)
        val auxView: TextView = root.findViewById(R.id.auxView)
        val linearLayoutDumbbells: ViewGroup = root.findViewById(R.id.linearLayoutDumbbells)
        val tertiaryView: View = root.findViewById(R.id.tertiaryView)
        val quaternaryView: View = root.findViewById(R.id.quaternaryView)
    }
}
