package app.editor

/** Marks a workout day as done at [timestamp], with the exercises it ran. */
interface MarkAsDoneListener {
    fun onMarkAsDone(id: String, exerciseModelList: ArrayList<Any>, timestamp: Long)
}
