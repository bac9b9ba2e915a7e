package app.ui.adapter

import app.binding3.WorkoutSummaryHolder
import app.recycler.BaseViewHolder

/**
 * Binds only through WorkoutSummaryHolder; the adapter checks holders for this type.
 */
class TestimonialViewHolder(val binding: WorkoutSummaryHolder) : BaseViewHolder(binding.host)
