/*
 * Keeps a photo row's binding and hands its root ConstraintLayout to BaseViewHolder.
 */
package news.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.DataHolder
import app.recycler.BaseViewHolder

class NewsPhotoViewHolder(val binding: DataHolder) : BaseViewHolder(binding.owner as ConstraintLayout)
