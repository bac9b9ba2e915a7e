package app.workout.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Keeps the owning ExerciseListAdapter and the row binding together with the row view.
 */
class SerieViewHolder(
    val adapter: ExerciseListAdapter,
    val binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root)
