/*
 * Lists a workout day's exercises. setItems copies the given entries into the adapter's own list
 * and redraws. Each bind shows the exercise name and its count of parsed series. Row and menu taps
 * go to listener with the position read at tap time. The WorkoutExercise list is only stored for
 * reading back and does not change what is drawn.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutExerciseList

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo
import exerciselist.ExerciseListItem

/**
 * The exercises of a workout day: each row shows the exercise's name and its number of series;
 * a tap on the row or on its menu button goes to [listener] with the row's position.
 */
class ExerciseListAdapter(
    val context: Context,
    val listener: WorkoutExerciseListAdapterListener
) : RecyclerView.Adapter<ExerciseListAdapter.RowHolder>() {

    /** What the exercise-list screen answers to. */
    interface WorkoutExerciseListAdapterListener {
        fun onItemClick(view: View, pos: Int)
        fun onMenuClick(v: View, pos: Int)
        fun onItemsReordered(workoutExercises: ArrayList<*>)
    }

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.exerciseRowTitle)
        val subtitle: TextView = view.findViewById(R.id.exerciseRowSubtitle)
        val menu: View = view.findViewById(R.id.exerciseRowMenu)
    }

    /**
     * setItems replaces the contents rather than the reference, so later changes to the caller's
     * list leave the rows as they are.
     */
    val items = ArrayList<ExerciseListItem>()
    var workoutExercises: List<WorkoutExercise> = emptyList()
        private set

    fun setItems(newItems: ArrayList<ExerciseListItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun setWorkoutExercises(list: List<WorkoutExercise>) {
        // No notify call is needed, since onBindViewHolder never reads this list.
        workoutExercises = list
    }

    fun refreshAll() = notifyDataSetChanged()

    fun refreshItem(position: Int) = notifyItemChanged(position)

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].id.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_workout_exercise_row, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        // A user-created exercise gives name, a built-in one gives nome, and any other type gets
        // an empty title.
        holder.title.text = when (val exercise = item.exercise) {
            is UserExercise -> exercise.name
            is InternalExerciseInfo -> exercise.nome
            else -> ""
        }
        // Shows how many series getListSeries parses from list_series; three parsed series show 3.
        holder.subtitle.text = WorkoutExerciseSerie.getListSeries(item.workoutExercise.list_series).size.toString()
        // adapterPosition is read when tapped, so it follows later moves. It is
        // RecyclerView.NO_POSITION (-1) once the row has left the data.
        holder.itemView.setOnClickListener { listener.onItemClick(it, holder.adapterPosition) }
        holder.menu.setOnClickListener { listener.onMenuClick(it, holder.adapterPosition) }
    }
}
