/*
 * Holds a card menu binding and its adapter, casting the binding's root to MaterialCardView for
 * the base holder.
 */
package app.exercise

import com.google.android.material.card.MaterialCardView
import app.common.CardMenuBinding
import app.recycler.BaseViewHolder
import app.ui.adapters.MultiViewAdapter

class CardItemViewHolder(val owner: MultiViewAdapter?, val binding: CardMenuBinding) : BaseViewHolder(binding.root as MaterialCardView)
