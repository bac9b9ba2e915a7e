/*
 * Holds an exercise item binding and its adapter, casting the binding's root to ConstraintLayout
 * for the base holder.
 */
package app.exercise

import androidx.constraintlayout.widget.ConstraintLayout
import app.common.ItemExerciseBinding
import app.recycler.BaseViewHolder
import app.ui.adapters.MultiViewAdapter

class ConstraintCardViewHolder(val owner: MultiViewAdapter?, val binding: ItemExerciseBinding) : BaseViewHolder(binding.getRoot() as ConstraintLayout)
