/*
 * Tag with title and image ids; dispatcher code 1 makes its tag StatisticsAdapter's selection.
 */
package app.workout.ui3

data class TagTitleImageModel(
    val tag: String,
    val resTitle: Int,
    val imageRes: Int,
) {
    override fun toString(): String = "Model(tag=$tag, resTitle=$resTitle, imageRes=$imageRes)"
}
