/*
 * Keeps a ShapeableCardBinding, its ExerciseListAdapter and a flag fixed at creation.
 */
package app.workout.ui

import app.recycler.BaseViewHolder
import ui.binding.ShapeableCardBinding

class HistoryItemCompactViewHolder(
    val adapter: ExerciseListAdapter,
    val binding: ShapeableCardBinding,
    val isSelected: Boolean
) : BaseViewHolder(binding.root)
