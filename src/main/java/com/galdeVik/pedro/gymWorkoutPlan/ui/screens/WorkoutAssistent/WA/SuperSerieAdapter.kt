package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo

/**
 * The exercises of the running super-series, one name a row. The row at currentPosition is the
 * running exercise (bold); rows before it are done (dimmed). lastPosition is the running series.
 */
class SuperSerieAdapter(private val items: List<WorkoutExerciseModel?>) : RecyclerView.Adapter<SuperSerieAdapter.Holder>() {
    var currentPosition = -1
    var lastPosition = -1

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun u() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = when (val info = items[position]?.objInfoExercise) {
            is UserExercise -> info.name
            is InternalExerciseInfo -> info.nome
            else -> ""
        }
        holder.text.setTypeface(null, if (position == currentPosition) Typeface.BOLD else Typeface.NORMAL)
        holder.text.alpha = if (position < currentPosition) 0.5f else 1f
    }

    override fun getItemCount() = items.size
}
