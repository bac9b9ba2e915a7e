/*
 * Base for recycler holders that fill their views from one WorkoutExerciseModel through bind, as
 * ExerciseViewHolder does.
 */
package app.workout.ui4

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel

abstract class BindableHolder(binding: ViewBinding) : app.recycler.BaseViewHolder(binding.root) {
    abstract fun bind(item: WorkoutExerciseModel)
}
