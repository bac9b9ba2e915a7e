/*
 * Serves two unrelated callbacks through one untyped four-argument function, chosen by kind. Kinds
 * 0 to 3 forward a focus change for a series field (index, series id, reps flag, focus flag) to
 * the owner's view model, each kind casting owner to its own screen type. Any other kind reads the
 * arguments as a difficulty level, parsed reps, total load in kg and a short-text flag. It records
 * the choice as events and returns a SuggestionResponse holding a text and at most one of
 * suggested reps or suggested load. An argument or owner of the wrong type makes a cast throw
 * ClassCastException.
 */
package app.editexercise

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import app.difficulty.DifficultyTexts
import app.workout.assistant2.CurrentExerciseFragment
import app.workout.ui2.EditWorkoutExerciseFragment
import ml.tensor.AppHelper
import workout.DifficultyLevel
import workout.SuggestionResponse
import java.util.Locale
import kotlin.math.abs

class ExerciseSeriesCallbackTwo(
    private val owner: Fragment,
    private val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Focus branches return Unit, so only the suggestion path gives the caller a result it can
     * use.
     */
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
    ): Any? {
        return when (kind) {
            0 -> {
                // the first argument is an index that is not used here
                first as Int
                // Every argument is cast before the view model is reached, so a wrong type throws
                // before any focus state changes.
                val seriesId = second as String
                val isReps = third as Boolean
                val isFocused = fourth as Boolean
                (owner as EditExerciseHistoricDialog)
                    .viewModel
                    .setFocusedField(
                        seriesId = seriesId,
                        isReps = isReps,
                        hasFocus = isFocused,
                    )
                // Unit is returned explicitly so that the branch yields a value for the Any?
                // result of the when expression.
                Unit
            }

            1 -> {
                // Same steps as kind 0, but for an EditWorkoutExerciseDialog owner, whose
                // setFocusedField takes isRepsField and isFocused; kinds 1 and 2 run identical
                // code.
                first as Int
                val seriesId = second as String
                val isReps = third as Boolean
                val isFocused = fourth as Boolean
                val dialog = owner as EditWorkoutExerciseDialog
                dialog.viewModel.setFocusedField(
                    seriesId = seriesId,
                    isRepsField = isReps,
                    isFocused = isFocused,
                )
                Unit
            }

            2 -> {
                first as Int
                val seriesId = second as String
                val isReps = third as Boolean
                val isFocused = fourth as Boolean
                val dialog = owner as EditWorkoutExerciseDialog
                dialog.viewModel.setFocusedField(
                    seriesId = seriesId,
                    isRepsField = isReps,
                    isFocused = isFocused,
                )
                Unit
            }

            3 -> {
                first as Int
                val seriesId = second as String
                val isReps = third as Boolean
                val isFocused = fourth as Boolean
                // Kind 3 differs from kinds 1 and 2 only in casting owner to
                // EditWorkoutExerciseFragment.
                val dialog = owner as EditWorkoutExerciseFragment
                dialog.viewModel.setFocusedField(
                    seriesId = seriesId,
                    isRepsField = isReps,
                    isFocused = isFocused,
                )
                Unit
            }

            else -> {
                // Every kind outside 0 to 3, negatives included, takes the suggestion path, which
                // needs a CurrentExerciseFragment owner.
                invoke0(
                    first as DifficultyLevel,
                    second as Int,
                    third as Float,
                    fourth as Boolean,
                )
            }
        }
    }

    /**
     * EASY and HARD each suggest either a rep count taken from repsOptions or a load computed from
     * an estimated one-rep max, never both. IDEAL returns only text.
     */
    private fun invoke0(difficultyLevel: DifficultyLevel,
                        parsedReps: Int,
                        totalLoadKg: Float,
                        isShortText: Boolean,): SuggestionResponse {
        val fragment =
            owner as CurrentExerciseFragment

        // The same level is reported twice, first under a select_..._1rm name and then under its
        // plain name, through the fragment's two separate event recorders.
        when (difficultyLevel) {

            DifficultyLevel.EASY ->
                fragment.firebaseEvents
                    .registerSimpleEvent(
                        "select_easy_1rm"
                    )

            DifficultyLevel.IDEAL ->
                fragment.firebaseEvents
                    .registerSimpleEvent(
                        "select_ideal_1rm"
                    )

            DifficultyLevel.HARD ->
                fragment.firebaseEvents
                    .registerSimpleEvent(
                        "select_hard_1rm"
                    )
        }

        when (difficultyLevel) {

            DifficultyLevel.EASY ->
                fragment.metaEvents
                    .registerSimpleEvent(
                        "easy"
                    )

            DifficultyLevel.IDEAL ->
                fragment.metaEvents
                    .registerSimpleEvent(
                        "ideal"
                    )

            DifficultyLevel.HARD ->
                fragment.metaEvents
                    .registerSimpleEvent(
                        "hard"
                    )
        }

        // The suggestion is built inside run on the assistant view model's value, which supplies
        // suggestionUseCase.
        val difficulty: SuggestionResponse =
            fragment
                .assistantViewModel
                .value
                .run {

                    val context: Context =
                        fragment.requireContext()

                    // The tag is read for every level but used only where a load is computed, to
                    // get the equipment type from AppHelper.
                    val tag =
                        fragment
                            .workoutExerciseModel
                            .workoutExercise
                            .tag_app_exercise

                    val useCase = suggestionUseCase
                    val calculator = useCase.calculator
                    // EASY and HARD need a non-empty repsOptions in ascending order. first() and
                    // last() throw on an empty list, and first or last with a predicate throw
                    // NoSuchElementException when no option matches.
                    val repsOptions: List<Int> = useCase.repsOptions
                    val weightUnit: String = useCase.weightUnit

                    when (difficultyLevel) {

                        DifficultyLevel.EASY -> {
                            val text: String
                            val suggestedReps: Int?
                            val suggestedLoad: Float?
                            if (parsedReps <= repsOptions.first()) {
                                // At or below the smallest option, the first option above the reps
                                // is the target, so more reps are suggested and no load. For
                                // example, options starting at 8 with 5 reps give a target of 8 and
                                // a difference of 3.
                                val targetReps = repsOptions.first { it > parsedReps }
                                suggestedReps = targetReps
                                text = DifficultyTexts.buildText(
                                    context,
                                    DifficultyLevel.EASY,
                                    repsDifference = abs(targetReps - parsedReps),
                                    isShortText = isShortText,
                                )
                                suggestedLoad = null
                            } else {
                                // Above the smallest option, the one-rep max is estimated from the
                                // current load and reps. The largest option below the reps becomes
                                // the target, and an EASY load for it is computed for the
                                // exercise's equipment. For example, options 8, 10, 12 with 11
                                // reps give a target of 10.
                                Log.d("TAG_round_values", "DifficultyLevel.EASY")
                                val oneRm = calculator.calculateOneRm(totalLoadKg, parsedReps)
                                val targetReps = repsOptions.last { it < parsedReps }
                                val equipment = AppHelper.getEquipmentType(tag, context)
                                val load = calculator.calculateLoad(
                                    DifficultyLevel.EASY,
                                    oneRm,
                                    targetReps,
                                    weightUnit,
                                    equipment,
                                )
                                suggestedLoad = load
                                // Formatting with Locale.US keeps a point separator so toFloat can
                                // parse the result, which rounds the difference to one decimal:
                                // 2.46 becomes 2.5.
                                val loadDifference =
                                    String.format(Locale.US, "%.1f", abs(load - totalLoadKg)).toFloat()
                                text = DifficultyTexts.buildText(
                                    context,
                                    DifficultyLevel.EASY,
                                    loadDifference = loadDifference,
                                    unit = weightUnit,
                                    isShortText = isShortText,
                                )
                                suggestedReps = null
                            }
                            // Here the load is only made non-negative, not rounded, and the text
                            // already carries the rounded difference.
                            SuggestionResponse(
                                text,
                                suggestedReps,
                                suggestedLoad?.let { abs(it) },
                            )
                        }

                        DifficultyLevel.IDEAL -> {
                            val text = DifficultyTexts.buildText(
                                context,
                                DifficultyLevel.IDEAL,
                                isShortText = isShortText,
                            )
                            // IDEAL returns its text with both reps and load null.
                            SuggestionResponse(text, null, null)
                        }

                        DifficultyLevel.HARD -> {
                            val text: String
                            val suggestedReps: Int?
                            val suggestedLoad: Float?
                            if (parsedReps >= repsOptions.last()) {
                                // At or above the largest option, the last option below the reps
                                // is the target, so fewer reps are suggested and no load. For
                                // example, a largest option of 12 with 15 reps gives 12 and a
                                // difference of 3.
                                val targetReps = repsOptions.last { it < parsedReps }
                                suggestedReps = targetReps
                                text = DifficultyTexts.buildText(
                                    context,
                                    DifficultyLevel.HARD,
                                    repsDifference = abs(targetReps - parsedReps),
                                    isShortText = isShortText,
                                )
                                suggestedLoad = null
                            } else {
                                // Below the largest option the steps mirror EASY: the smallest
                                // option above the reps is the target for a HARD load. For
                                // example, options 8, 10, 12 with 9 reps give a target of 10.
                                val oneRm = calculator.calculateOneRm(totalLoadKg, parsedReps)
                                val targetReps = repsOptions.first { it > parsedReps }
                                val equipment = AppHelper.getEquipmentType(tag, context)
                                val load = calculator.calculateLoad(
                                    DifficultyLevel.HARD,
                                    oneRm,
                                    targetReps,
                                    weightUnit,
                                    equipment,
                                )
                                suggestedLoad = load
                                // The text uses the unrounded difference between current and
                                // suggested load; only the returned load is rounded below.
                                text = DifficultyTexts.buildText(
                                    context,
                                    DifficultyLevel.HARD,
                                    loadDifference = abs(totalLoadKg - load),
                                    unit = weightUnit,
                                    isShortText = isShortText,
                                )
                                suggestedReps = null
                            }
                            // The load is made non-negative and rounded to one decimal through the
                            // same Locale.US formatting, so 41.26 becomes 41.3; a null load stays
                            // null.
                            val roundedLoad = suggestedLoad?.let {
                                String.format(Locale.US, "%.1f", abs(it)).toFloat()
                            }
                            SuggestionResponse(text, suggestedReps, roundedLoad)
                        }
                    }
                }

        return difficulty
    }
}
