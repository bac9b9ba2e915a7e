/*
 * Tag with a Long hour; dispatcher code 3 passes it to ActivityHookCallbacks.
 */
package app.workout.ui3

data class TagHourModel(
    val tag: String,
    val hour: Long
) {
    override fun toString(): String = "Model(tag=$tag, hour=$hour)"
}
