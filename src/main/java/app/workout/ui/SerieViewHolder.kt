/*
 * Keeps any ViewBinding with its ExerciseListAdapter, built on the binding's root.
 */
package app.workout.ui

import app.recycler.BaseViewHolder
import androidx.viewbinding.ViewBinding

class SerieViewHolder(
    val adapter: ExerciseListAdapter,
    val binding: ViewBinding
) : BaseViewHolder(binding.root)
