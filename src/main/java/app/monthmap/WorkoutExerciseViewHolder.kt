/*
 * Holds an optional ExploreAdapter callback and a DataHolder. The DataHolder's owner, which must
 * be a ConstraintLayout, becomes the item view handed to BaseViewHolder.
 */
package app.monthmap

import dranenia.ExploreAdapter
import app.analytics.DataHolder
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.BaseViewHolder

class WorkoutExerciseViewHolder(val callback: ExploreAdapter?, val binding: DataHolder) : BaseViewHolder(binding.owner as ConstraintLayout) {

}
