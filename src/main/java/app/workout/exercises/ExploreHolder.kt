/*
 * Keeps a row's layout binding with its owning adapter. The binding's root must be a
 * ConstraintLayout.
 */
package app.workout.exercises

import dranenia.ExploreAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutBinding

class ExploreHolder(
    val owner: ExploreAdapter,
    val binding: LayoutBinding,
) : RecyclerView.ViewHolder(binding.rootView as ConstraintLayout)
