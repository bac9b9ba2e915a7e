/*
 * Tag with a title string resource, printed as Model(...) like its sibling models.
 */
package app.workout.ui3

import androidx.annotation.StringRes

data class TagTitleKey(
    val tag: String,
    @StringRes val resTitle: Int
) {
    override fun toString(): String = "Model(tag=$tag, resTitle=$resTitle)"
}
