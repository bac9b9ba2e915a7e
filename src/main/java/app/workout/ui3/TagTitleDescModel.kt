/*
 * Option with a tag plus title and description string resources, bound into
 * SelectableItemAdapter's data-bound cards.
 */
package app.workout.ui3

import androidx.annotation.StringRes

data class TagTitleDescModel(
    val tag: String,
    @StringRes val resTitle: Int,
    @StringRes val resDescription: Int
) {
    override fun toString(): String =
        "Model(tag=$tag, resTitle=$resTitle, resDescription=$resDescription)"
}
