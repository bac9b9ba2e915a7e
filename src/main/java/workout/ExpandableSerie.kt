package workout

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie

/**
 * The flags are mutable UI state, and being data class properties they take part in equals and
 * copy.
 */
data class ExpandableSerie(
    val serie: WorkoutExerciseSerie,
    var isExpanded: Boolean = false,
    var suggestionState: SuggestionState = SuggestionState(),
    var dismissedSuggestionCard: Boolean = false,
    var isStatusToAskFirstInsert: Boolean = false,
    var isStatusToAsk1RmFirstExercise: Boolean = false,
)
