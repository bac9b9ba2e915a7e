/*
 * Holds a second body info binding and its adapter, casting the binding's root to MaterialCardView
 * for the base holder.
 */
package app.exercise

import app.layouts.FragmentBodyInfoBinding
import app.recycler.BaseViewHolder
import app.ui.adapters.MultiViewAdapter
import com.google.android.material.card.MaterialCardView

class SecondaryCardViewHolder(val owner: MultiViewAdapter?, val binding: FragmentBodyInfoBinding) : BaseViewHolder(binding.root as MaterialCardView)
