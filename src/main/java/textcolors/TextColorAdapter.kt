package textcolors

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.gallery.ColorViewHolder
import app.ixvovik.handlers.WorkoutShareStateInvoker
import app.ixvovik.options.ColorOption
import app.ui.adapters.MultiClickListener
import com.galdeVik.pedro.gymWorkoutPlan.R

/**
 * The share screen's text colours: each swatch shows its colour and a check mark when chosen; a
 * tap hands the colour to onColorClick. The screen fills items from the editor state.
 */
class TextColorAdapter(val onColorClick: WorkoutShareStateInvoker) : RecyclerView.Adapter<ColorViewHolder>() {

    val items = ArrayList<ColorOption>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ColorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_color, parent, false))

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val option = items[position]
        holder.card.setCardBackgroundColor(option.color)
        holder.checkMark.visibility = if (option.selected) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener(MultiClickListener(17, onColorClick, option))
    }
}
