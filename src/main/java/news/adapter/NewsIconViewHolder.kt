/*
 * Holds an icon row's binding and passes its root ConstraintLayout to BaseViewHolder.
 */
package news.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import core.BodyInfoRepository
import app.recycler.BaseViewHolder

class NewsIconViewHolder(val binding: BodyInfoRepository) : BaseViewHolder(binding.target as ConstraintLayout)
