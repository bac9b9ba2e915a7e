package app.workout.ui

import androidx.recyclerview.widget.RecyclerView

/** A history date header row of [owner]. */
class BoundItemViewHolder(
    val owner: HistoryAdapter,
    val binding: HistoryDateItemBinding
) : RecyclerView.ViewHolder(binding.root)
