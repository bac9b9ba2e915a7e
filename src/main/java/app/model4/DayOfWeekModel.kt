package app.model4

/**
 * Pairs an id with a day list; the getter returns the stored list itself.
 */
data class DayOfWeekModel(
        val id: Int,
        private val dayOfWeekList: ArrayList<*>
) {
    fun getDayOfWeekList(): ArrayList<*> {
        return dayOfWeekList
    }
}
