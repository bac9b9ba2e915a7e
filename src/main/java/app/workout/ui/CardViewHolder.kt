/*
 * A RecyclerView holder that wraps a binding whose secondaryView must be a MaterialCardView, and
 * exposes its MenuOptionAdapter owner as adapter.
 */
package app.workout.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutBinding
import com.google.android.material.card.MaterialCardView

class CardViewHolder(
    val owner: MenuOptionAdapter,
    val binding: LayoutBinding
) : RecyclerView.ViewHolder(binding.secondaryView as MaterialCardView) {
    val adapter: MenuOptionAdapter get() = owner
}
