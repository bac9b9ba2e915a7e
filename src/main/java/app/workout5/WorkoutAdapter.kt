package app.workout5

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.freestyle2.FreestyleWorkoutViewModel2
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag
import resources.StringResources

/**
 * A grid of the muscle-focus sheet (app.equipment.PurchaseDialogFragment): one cell per muscle focus
 * (MuscleFocusTag), its icon and name; a tap chooses or unchooses it. [fatiguedTags] are the tag ids of the
 * muscles still fatigued, as the sheet hands them over.
 */
class WorkoutAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<Any?> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var fatiguedTags: List<Int> = emptyList()
    /** Given every cell (or none) by the sheet's "all" text. */
    var onSelectedClick: ((List<Any?>) -> Unit)? = null
    private val selected = LinkedHashSet<Any?>()
    /** Each listed muscle's word, as the freestyle screens name it (StringResources). */
    private val muscleWords = mapOf(
        MuscleFocusTag.CHEST to StringResources.muscleChest, MuscleFocusTag.TRICEPS to StringResources.muscleTriceps,
        MuscleFocusTag.SHOULDERS to StringResources.muscleShoulders, MuscleFocusTag.BACK to StringResources.muscleBack,
        MuscleFocusTag.BICEPS to StringResources.muscleBiceps, MuscleFocusTag.ABDOMEN to StringResources.muscleAbdomen,
        MuscleFocusTag.FOREARM to StringResources.muscleForearm, MuscleFocusTag.LEG to StringResources.muscleLeg,
        MuscleFocusTag.GLUTEOS to StringResources.muscleGluteos, MuscleFocusTag.LEG_LAT to StringResources.muscleLegLat,
        MuscleFocusTag.CALVES to StringResources.muscleCalves)

    fun updateList(list: List<Any?>) {
        items = list
    }

    /** The chosen cells, in the grid's order. */
    fun getSelectedItems(): List<Any?> = items.filter { it in selected }

    fun isAllSelected(): Boolean = items.isNotEmpty() && selected.containsAll(items)

    fun getAllItems(): List<Any?> = items

    /** Chooses [chosen] (the muscles already in focus when the sheet opens). */
    fun select(chosen: List<Any?>) {
        selected.clear()
        selected.addAll(chosen)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_muscle_focus, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val cell = holder.itemView
        val icon = FreestyleWorkoutViewModel2.muscleTagsToIconIds(arrayListOf(item as MuscleFocusTag)).firstOrNull()
        cell.findViewById<ImageView>(R.id.muscleFocusIcon).apply { if (icon != null) setImageResource(icon) else setImageDrawable(null) }
        cell.findViewById<TextView>(R.id.muscleFocusName).text = muscleWords[item]?.let { cell.context.getString(it) }
        cell.isSelected = item in selected
        cell.setBackgroundColor(if (cell.isSelected) 0xFF90CAF9.toInt() else 0)
        cell.setOnClickListener {
            if (!selected.remove(item)) selected.add(item)
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }
}
