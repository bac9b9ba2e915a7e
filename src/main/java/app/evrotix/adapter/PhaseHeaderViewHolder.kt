/*
 * Keeps a phase header row's views for its adapter. The binding finds title, period and both
 * dividers once, when the holder is made.
 */
package app.evrotix.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.ScreenAdapter
import com.galdeVik.pedro.gymWorkoutPlan.R

/** A phase header row of the custom week list (custom_week_phase_header_layout). */
class PhaseHeaderViewHolder(val adapter: ScreenAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = Binding(itemView)

    class Binding(val root: View) {
        // These are plain fields, unlike the EvroTix row's getters, so rebinding reuses them.
        val title: TextView = root.findViewById(R.id.title)
        val period: TextView = root.findViewById(R.id.period)
        val dividerTop: View = root.findViewById(R.id.dividerTop)
        val dividerBottom: View = root.findViewById(R.id.dividerBottom)
    }
}
