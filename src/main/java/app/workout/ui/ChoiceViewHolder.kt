/*
 * RecyclerView holder that pairs a HistoryAdapter with an EditWorkoutDayBinding whose root must be
 * a MaterialCardView.
 */
package app.workout.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding2.EditWorkoutDayBinding
import com.google.android.material.card.MaterialCardView

class ChoiceViewHolder(
    val adapter: HistoryAdapter,
    val binding: EditWorkoutDayBinding
) : RecyclerView.ViewHolder(binding.root as MaterialCardView) {
    val owner: HistoryAdapter get() = adapter
}
