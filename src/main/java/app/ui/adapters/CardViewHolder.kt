package app.ui.adapters

import android.view.View
import android.widget.ImageView
import app.recycler.BaseViewHolder
import core.BodyInfoRepository
import com.google.android.material.card.MaterialCardView

/**
 * repository.target must be a MaterialCardView, or construction throws ClassCastException.
 * binding gives its views typed: the card (target, also store), the image (helper) and the add
 * marker (extra).
 */
class CardViewHolder(val adapter: SelectionAdapter, repository: BodyInfoRepository) :
    BaseViewHolder(repository.target as MaterialCardView) {
    val binding = Views(repository)

    class Views(repository: BodyInfoRepository) {
        val target = repository.target as MaterialCardView
        val store = repository.source as MaterialCardView
        val helper = repository.auxiliary as ImageView
        val extra = repository.extra as View
    }
}
