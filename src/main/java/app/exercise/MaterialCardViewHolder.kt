/*
 * Holds a dialog binding and its adapter, giving the base holder the root cast to
 * MaterialCardView.
 */
package app.exercise

import app.analytics.ConfirmDialogBinding
import app.recycler.BaseViewHolder
import app.ui.adapters.MultiViewAdapter
import com.google.android.material.card.MaterialCardView

class MaterialCardViewHolder(val owner: MultiViewAdapter?, val binding: ConfirmDialogBinding) : BaseViewHolder(binding.root as MaterialCardView)
