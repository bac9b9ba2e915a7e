/*
 * Models one exercise with its equipment, level, technique variants and muscles, and answers
 * whether it includes a given equipment or technique tag. The technique tag list is built once at
 * construction from the technique info list, in matching order, so later changes to that info list
 * never show up in it.
 */
package app.workout.generator

import workouttags.ExperienceLevel
import workouttags.MuscleTag
import workouttags.WorkoutLevelTag
import workouttags.EquipmentTag

data class EvroTixExercise (
    val exerciseTag: Int,
    val equipmentTagList: ArrayList<EquipmentTag>,
    val workoutLevelTag: WorkoutLevelTag,
    val generatorExerciseTechniqueInfoList: ArrayList<GeneratorExerciseTechnique>,
    val exerciseMuscleTagList: ArrayList<MuscleTag>
) {

    /**
     * Each technique info is mapped to its tag in order, and duplicates are kept.
     */
    val techniqueTagList : ArrayList<ExperienceLevel> =
        generatorExerciseTechniqueInfoList.mapTo(ArrayList<ExperienceLevel>()) { generatorExerciseTechniqueInfo ->
            generatorExerciseTechniqueInfo.exerciseTechniqueTag
        }

    fun containsEquipmentTag(equipmentTag: EquipmentTag) : Boolean {
        for(eqp in equipmentTagList) {
            // This is identity (===), not equals, so only the very same instance counts as a
            // match.
            if(eqp === equipmentTag) {
                return true
            }
        }
        return false
    }

    fun containsTechniqueTag(techniqueTag: ExperienceLevel) : Boolean {
        for(tag in techniqueTagList) {
            if(tag === techniqueTag) {
                return true
            }
        }
        return false
    }


}
