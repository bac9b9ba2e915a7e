/*
 * Describes one scheduled workout day, linking plan day, stage and workout ids with its title,
 * weekday, exercise count, duration, status and level tag. It is Serializable so it can be written
 * through Java serialization; equals, hashCode and toString cover all nine constructor properties,
 * and the added id property only reads evroTixDayId.
 */
package app.workout2

import java.io.Serializable

class WorkoutInfoModel(
    val evroTixDayId: String,
    val evroTixStageId: String,
    val workoutDayId: String,
    val workoutTitle: String,
    val dayOfWeek: String,
    var workoutExerciseNumber: Int,
    var workoutTime: Int,
    val workoutStatus: String,
    val workoutLevelTag: String
) : Serializable {
    /** The plan day's id, under the name the day card menu (SwitchDispatcher) reads. */
    val id get() = evroTixDayId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkoutInfoModel) return false

        if (evroTixDayId != other.evroTixDayId) return false
        if (evroTixStageId != other.evroTixStageId) return false
        if (workoutDayId != other.workoutDayId) return false
        if (workoutTitle != other.workoutTitle) return false
        if (dayOfWeek != other.dayOfWeek) return false
        if (workoutExerciseNumber != other.workoutExerciseNumber) return false
        if (workoutTime != other.workoutTime) return false
        if (workoutStatus != other.workoutStatus) return false
        if (workoutLevelTag != other.workoutLevelTag) return false

        return true
    }

    /**
     * workoutExerciseNumber and workoutTime are mutable yet feed this hash, so changing either on
     * an object already used as a hash key makes it unfindable.
     */
    override fun hashCode(): Int {
        var result = evroTixDayId.hashCode()
        result = 31 * result + evroTixStageId.hashCode()
        result = 31 * result + workoutDayId.hashCode()
        result = 31 * result + workoutTitle.hashCode()
        result = 31 * result + dayOfWeek.hashCode()
        result = 31 * result + workoutExerciseNumber
        // Ints enter the hash as their own values, e.g. result 10 and workoutTime 30 give 31 * 10
        // + 30 = 340.
        result = 31 * result + workoutTime
        result = 31 * result + workoutStatus.hashCode()
        result = 31 * result + workoutLevelTag.hashCode()
        return result
    }

    override fun toString(): String {
        return "WorkoutInfoModel(evroTixDayId=$evroTixDayId, evroTixStageId=$evroTixStageId, workoutDayId=$workoutDayId, workoutTitle=$workoutTitle, dayOfWeek=$dayOfWeek, workoutExerciseNumber=$workoutExerciseNumber, workoutTime=$workoutTime, workoutStatus=$workoutStatus, workoutLevelTag=$workoutLevelTag)"
    }


}
