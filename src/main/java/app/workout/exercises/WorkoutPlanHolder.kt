/*
 * Holds a plan row's binding with its adapter, which binding reads for selection and titles. The
 * root must be a ConstraintLayout.
 */
package app.workout.exercises

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bodyinfo.FragmentBodyInfoBinding

class WorkoutPlanHolder(
    val adapter: WorkoutPlanAdapter,
    val binding: FragmentBodyInfoBinding,
) : RecyclerView.ViewHolder(binding.rootView as ConstraintLayout)
