/*
 * Holds an id and a day list; the getter returns that same list.
 */
package app.model4

data class DayOfWeekModel(
        val id: Int,
        private val dayOfWeekList: ArrayList<Int>
) {
    fun getDayOfWeekList(): ArrayList<Int> {
        return dayOfWeekList
    }
}
