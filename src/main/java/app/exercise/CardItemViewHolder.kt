package app.exercise

import com.google.android.material.card.MaterialCardView
import app.analytics.DataHolder
import app.recycler.BaseViewHolder
import app.ui.adapters.MultiViewAdapter

/**
 * The binding root must be a MaterialCardView, or construction throws.
 */
class CardItemViewHolder(val owner: MultiViewAdapter?, val binding: DataHolder) : BaseViewHolder(binding.root as MaterialCardView)
