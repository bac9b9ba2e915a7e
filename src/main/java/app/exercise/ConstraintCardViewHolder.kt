package app.exercise

import androidx.constraintlayout.widget.ConstraintLayout
import core.BodyInfoRepository
import app.recycler.BaseViewHolder
import app.ui.adapters.MultiViewAdapter

/**
 * The binding root must be a ConstraintLayout, or construction throws.
 */
class ConstraintCardViewHolder(val owner: MultiViewAdapter?, val binding: BodyInfoRepository) : BaseViewHolder(binding.getRoot() as ConstraintLayout)
