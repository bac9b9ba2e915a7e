/*
 * Builds the suggestion texts for the current-exercise screen as a three-argument function, and
 * kind, fixed when the instance is made, chooses how the arguments are read. Kind 0 reads a needed
 * value, a float value and a reverse flag, and wraps a distance summary that also uses the label
 * of the assistant binding. Every other kind reads a difficulty level, an amount and a number, and
 * wraps a level title whose arguments depend on the amount. Each call reads the fragment's
 * context, so it must run while the fragment is attached.
 */
package app.workout.assistant2

import workout.DifficultyLevel
import workout.SuggestionResponse
import app.difficulty.DifficultyTexts

class SuggestionFactory(val fragment: CurrentExerciseFragment, val kind: Int) : (Any?, Any?, Any?) -> Any?
{
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any?
    {
        return when(kind)
        {
            0 ->
            {
                val valueNeeded = p1 as Int
                val value1 = p2 as Float
                val isReverse = p3 as Boolean
                // The two branches differ only in the last argument, which always equals
                // isReverse.
                if(isReverse)
                {
                    SuggestionResponse(DifficultyTexts.getDistanceSummary(valueNeeded, value1, (fragment.assistantViewModel.value.binding.label as String), fragment.requireContext(), true))
                }
                else
                {
                    SuggestionResponse(DifficultyTexts.getDistanceSummary(valueNeeded, value1, (fragment.assistantViewModel.value.binding.label as String), fragment.requireContext(), false))
                }
            }
            else ->
            {
                val difficultyLevel = p1 as DifficultyLevel
                val amount = p2 as Int
                val value1 = p3 as Number
                //Make sure the lazily created view model is initialised
                fragment.assistantViewModel.value
                val context = fragment.requireContext()
                // Amounts 1 and 2 pass the value as an Int in third place, amount 3 passes it as a
                // Float in fifth place, and any other amount passes it as an Int in fourth place.
                // For example, amount 3 with value 12.5 gives getLevelTitle(context, level, null,
                // null, 12.5f).
                when(amount)
                {
                    1 ->
                    {
                        SuggestionResponse(DifficultyTexts.getLevelTitle(context, difficultyLevel, value1.toInt()))
                    }
                    2 ->
                    {
                        SuggestionResponse(DifficultyTexts.getLevelTitle(context, difficultyLevel, value1.toInt()))
                    }
                    3 ->
                    {
                        SuggestionResponse(DifficultyTexts.getLevelTitle(context, difficultyLevel, null, null, value1.toFloat()))
                    }
                    else ->
                    {
                        SuggestionResponse(DifficultyTexts.getLevelTitle(context, difficultyLevel, null, value1.toInt()))
                    }
                }
            }
        }
    }

}
