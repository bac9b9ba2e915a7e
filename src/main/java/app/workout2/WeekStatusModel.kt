/*
 * Pairs a week tag with its list of days and an ExerciseStatus, compared and hashed by all three.
 */
package app.workout2

class WeekStatusModel(
    val tagWeek: Int,
    val arrayList: ArrayList<*>,
    val statusWeek: ExerciseStatus
) {
    /** The week's workout days (WeekStatusViewHolder's name for arrayList). */
    val workoutDays: ArrayList<*> get() = arrayList

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeekStatusModel) return false

        if (tagWeek != other.tagWeek) return false
        // List equality compares elements in order, so the same days reordered make two weeks
        // unequal.
        if (arrayList != other.arrayList) return false
        if (statusWeek != other.statusWeek) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tagWeek
        // The hash follows the list contents, so adding or removing days after hashing changes
        // this value.
        result = 31 * result + arrayList.hashCode()
        result = 31 * result + statusWeek.hashCode()
        return result
    }

    override fun toString(): String {
        return "WeekStatusModel(tagWeek=$tagWeek, arrayList=$arrayList, statusWeek=$statusWeek)"
    }
}
