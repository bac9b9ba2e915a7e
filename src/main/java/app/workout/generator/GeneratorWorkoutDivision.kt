/*
 * Describes a workout division with name and description ids, days per week, body and muscle
 * focus, cardio type, goal and its phases. The primary constructor has defaults for id (an empty
 * string), body focus, cardio type and goal. As a result, the two secondary constructors and the
 * top-level function take only the five values that vary. The List-taking constructor copies its
 * phases into a new ArrayList and hands them to the ArrayList one, which passes the empty id.
 */
package app.workout.generator

import workouttags.CardioTypeTag
import workouttags.DaysPerWeekTag
import workouttags.GeneralBodyFocusTag
import workouttags.UserGoalTag
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag

/**
 * The phase list is a var, so the whole list can be swapped after construction, and data-class
 * equals, hashCode and copy include it.
 */
data class GeneratorWorkoutDivision (

    val id : String = "",
    val resName : Int,
    val resDescription : Int,
    val daysPerWeekTag : DaysPerWeekTag,
    val generalBodyFocusTag : GeneralBodyFocusTag = GeneralBodyFocusTag.SUPERIORES,
    val muscleFocusTag : MuscleFocusTag,
    val cardioTypeTag : CardioTypeTag = CardioTypeTag.AR_LIVRE,
    val userGoalTag : UserGoalTag = UserGoalTag.BUILD_MUSCLE,
    var generatorWorkoutPhaseList : ArrayList<GeneratorWorkoutPhase>

    ) {
    // The predefined plans pass only these five, in this order.
    constructor(resName: Int, resDescription: Int, daysPerWeekTag: DaysPerWeekTag, muscleFocusTag: MuscleFocusTag, generatorWorkoutPhaseList: ArrayList<GeneratorWorkoutPhase>) :
            this("", resName, resDescription, daysPerWeekTag, muscleFocusTag = muscleFocusTag, generatorWorkoutPhaseList = generatorWorkoutPhaseList)
    /**
     * An ArrayList argument resolves to the more specific constructor above, so only other List
     * types reach this one. The copy keeps later changes to the caller's list out of the division.
     */
    constructor(nameWorkoutRes: Int, descriptionRes: Int, maxDaysSession: DaysPerWeekTag, basedMuscleAndSubGroup: MuscleFocusTag, workoutPhases: List<GeneratorWorkoutPhase>) :
            this(nameWorkoutRes, descriptionRes, maxDaysSession, basedMuscleAndSubGroup, ArrayList(workoutPhases))
}

// The predefined plans build their divisions under these argument names (always named;
// availableDays comes first only to keep positional calls on the constructors).
fun GeneratorWorkoutDivision(availableDays: DaysPerWeekTag, idText: Int, idTextHeader: Int, focusMuscleThisWeek: MuscleFocusTag, phases: ArrayList<GeneratorWorkoutPhase>) =
    GeneratorWorkoutDivision(resName = idText, resDescription = idTextHeader, daysPerWeekTag = availableDays, muscleFocusTag = focusMuscleThisWeek, generatorWorkoutPhaseList = phases)
