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
) {
    /** Set once the row's smart suggestion was applied or dismissed. */
    var isSuggestionApplied: Boolean = false

    /** Whether the row's suggestion card is open. */
    var isSuggestionVisible: Boolean = false

    /** Whether the first-data (1RM) card is shown on the row. */
    var isFirstDataVisible: Boolean = false
}
