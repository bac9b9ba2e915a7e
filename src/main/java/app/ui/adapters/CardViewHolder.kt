package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import core.BodyInfoRepository
import com.google.android.material.card.MaterialCardView

/**
 * binding.target must be a MaterialCardView, or construction throws ClassCastException.
 */
class CardViewHolder(val adapter: SelectionAdapter, val binding: BodyInfoRepository) :
    RecyclerView.ViewHolder(binding.target as MaterialCardView)
