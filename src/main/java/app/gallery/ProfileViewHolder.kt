/*
 * Holds an edit-workout-day binding and its owning share adapter for profile rows.
 */
package app.gallery

import app.recycler.BaseViewHolder
import app.binding2.EditWorkoutDayBinding

class ProfileViewHolder(
    val adapter: WorkoutShareAdapter,
    val binding: EditWorkoutDayBinding) : BaseViewHolder(binding.root)
