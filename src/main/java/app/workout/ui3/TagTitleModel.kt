/*
 * Tag with a title string resource, read by SelectableItemAdapter's plain title cards.
 */
package app.workout.ui3

import androidx.annotation.StringRes

data class TagTitleModel(
    val tag: String,
    @StringRes val resTitle: Int,
) {
    override fun toString(): String = "Model(tag=$tag, resTitle=$resTitle)"
}
