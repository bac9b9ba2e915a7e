package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.discovery.MyMuscleModel
import com.bumptech.glide.Glide
import com.galdeVik.pedro.gymWorkoutPlan.R

/**
 * A muscle group card of the explore screen (MultiViewAdapter type 9): its picture, title and
 * description. A tap on the card goes to the adapter's primary (view, position), a tap on "see all"
 * to its secondary (position).
 */
class MuscleCardHolder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ImageView = view.findViewById(R.id.muscleCardImage)
    val title: TextView = view.findViewById(R.id.muscleCardTitle)
    val description: TextView = view.findViewById(R.id.muscleCardDescription)
    val seeAll: View = view.findViewById(R.id.muscleCardSeeAll)

    @Suppress("UNCHECKED_CAST")
    fun bind(adapter: MultiViewAdapter, position: Int) {
        val item = adapter.items[position] as MyMuscleModel
        Glide.with(itemView).load(item.image).into(image)
        title.text = item.title
        description.text = item.description
        itemView.setOnClickListener { (adapter.primary as (View, Int) -> Unit)(it, bindingAdapterPosition) }
        seeAll.setOnClickListener { (adapter.secondary as (Int) -> Unit)(bindingAdapterPosition) }
    }

    companion object {
        fun create(parent: ViewGroup) =
            MuscleCardHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_my_muscle, parent, false))
    }
}
