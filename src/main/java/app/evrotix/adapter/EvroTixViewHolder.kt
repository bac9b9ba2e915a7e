package app.evrotix.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.MultiViewAdapter
import com.galdeVik.pedro.gymWorkoutPlan.R

/** An exercise row of the EvroTix workout dialog: card, image, title and tick box. */
class EvroTixViewHolder(val adapter: MultiViewAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = Binding(itemView)

    class Binding(val root: View) {
        val card: View? get() = root.findViewById(R.id.card)
        val image: View? get() = root.findViewById(R.id.image)
        val title: View? get() = root.findViewById(R.id.title)
        val checkBox: View? get() = root.findViewById(R.id.checkBox)
    }
}
