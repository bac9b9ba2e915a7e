package app.workout.ui

import androidx.recyclerview.widget.RecyclerView

/** A history value row of [owner]. */
class BoundRowViewHolder(
    val owner: HistoryAdapter,
    val binding: MultiCardHorizontalBinding
) : RecyclerView.ViewHolder(binding.root)
