/*
 * Carries the flags, icons and texts one workout card needs for data binding, from list position
 * and completion state to pro status and button settings. It is immutable once built; equals,
 * hashCode and toString each walk all seventeen properties in constructor order, so a card that
 * changes any one of them compares unequal to its previous state.
 */
package app.workout2

import android.graphics.drawable.Drawable

class WorkoutDataBindingInfoModel(
    val isFirstListItem : Boolean,
    val isLastListItem : Boolean,
    val isUpNext : Boolean,
    val isActualDay : Boolean,
    val isBeforeExerciseCompleted : Boolean,
    val isAfterExerciseCompleted : Boolean,
    val imageIconCardWorkout : Drawable?,
    val isCompletedDay : Boolean,
    val dayOfWeek : String,
    val isPro : Boolean,
    val iconWorkoutLevel : Drawable?,
    val workoutLevelName : String,
    val buttonVisibility : Boolean,
    val buttonClickable : Boolean,
    val workoutTitleCard : String,
    val workoutDescriptionCard : String,
    val workoutPhraseButtonCard : String
)
{
    /**
     * Stops at the first differing property, checked in constructor order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkoutDataBindingInfoModel) return false

        if (isFirstListItem != other.isFirstListItem) return false
        if (isLastListItem != other.isLastListItem) return false
        if (isUpNext != other.isUpNext) return false
        if (isActualDay != other.isActualDay) return false
        if (isBeforeExerciseCompleted != other.isBeforeExerciseCompleted) return false
        if (isAfterExerciseCompleted != other.isAfterExerciseCompleted) return false
        // Kotlin != on nullable values treats two null icons as equal and a null against a
        // drawable as different, without throwing.
        if (imageIconCardWorkout != other.imageIconCardWorkout) return false
        if (isCompletedDay != other.isCompletedDay) return false
        if (dayOfWeek != other.dayOfWeek) return false
        if (isPro != other.isPro) return false
        if (iconWorkoutLevel != other.iconWorkoutLevel) return false
        if (workoutLevelName != other.workoutLevelName) return false
        // Visibility and clickability are compared separately, so a visible but disabled button
        // differs from an enabled one.
        if (buttonVisibility != other.buttonVisibility) return false
        if (buttonClickable != other.buttonClickable) return false
        if (workoutTitleCard != other.workoutTitleCard) return false
        if (workoutDescriptionCard != other.workoutDescriptionCard) return false
        if (workoutPhraseButtonCard != other.workoutPhraseButtonCard) return false

        return true
    }

    /**
     * Booleans hash to 1231 for true and 1237 for false, so with isFirstListItem true and
     * isLastListItem false the result after two steps is 31 * 1231 + 1237 = 39398.
     */
    override fun hashCode(): Int {
        var result = isFirstListItem.hashCode()
        result = 31 * result + isLastListItem.hashCode()
        result = 31 * result + isUpNext.hashCode()
        result = 31 * result + isActualDay.hashCode()
        result = 31 * result + isBeforeExerciseCompleted.hashCode()
        result = 31 * result + isAfterExerciseCompleted.hashCode()
        // A missing icon contributes 0, matching equals, where two nulls count as equal.
        result = 31 * result + (imageIconCardWorkout?.hashCode() ?: 0)
        result = 31 * result + isCompletedDay.hashCode()
        result = 31 * result + dayOfWeek.hashCode()
        result = 31 * result + isPro.hashCode()
        // Same null rule for the level icon.
        result = 31 * result + (iconWorkoutLevel?.hashCode() ?: 0)
        result = 31 * result + workoutLevelName.hashCode()
        result = 31 * result + buttonVisibility.hashCode()
        result = 31 * result + buttonClickable.hashCode()
        result = 31 * result + workoutTitleCard.hashCode()
        result = 31 * result + workoutDescriptionCard.hashCode()
        result = 31 * result + workoutPhraseButtonCard.hashCode()
        return result
    }

    /**
     * Icons print through their own toString, or as null when absent.
     */
    override fun toString(): String {
        return "WorkoutDataBindingInfoModel(isFirstListItem=$isFirstListItem, isLastListItem=$isLastListItem, isUpNext=$isUpNext, isActualDay=$isActualDay, isBeforeExerciseCompleted=$isBeforeExerciseCompleted, isAfterExerciseCompleted=$isAfterExerciseCompleted, imageIconCardWorkout=$imageIconCardWorkout, isCompletedDay=$isCompletedDay, dayOfWeek=$dayOfWeek, isPro=$isPro, iconWorkoutLevel=$iconWorkoutLevel, workoutLevelName=$workoutLevelName, buttonVisibility=$buttonVisibility, buttonClickable=$buttonClickable, workoutTitleCard=$workoutTitleCard, workoutDescriptionCard=$workoutDescriptionCard, workoutPhraseButtonCard=$workoutPhraseButtonCard)"
    }


}
