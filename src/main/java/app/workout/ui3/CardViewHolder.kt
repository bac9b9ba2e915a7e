/*
 * Row holder for SelectableItemAdapter's plain title cards; its DataHolder owner must be a
 * MaterialCardView.
 */
package app.workout.ui3

import com.google.android.material.card.MaterialCardView
import app.analytics.DataHolder
import app.recycler.BaseViewHolder

class CardViewHolder(
    val adapter: SelectableItemAdapter,
    val binding: DataHolder
) : BaseViewHolder(binding.owner as MaterialCardView)
