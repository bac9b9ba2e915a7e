package app.exercisesource

import android.content.Context
import app.catalog2.CategoryTable
import app.catalog2.ExerciseInfoRepository
import app.kotlin.buildExerciseList
import app.workout.generator.EvroTixExercise
import app.workout.generator.GeneratorExerciseTechnique
import app.workout.support.WorkoutHelpers
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag
import workout.generator.ExerciseGenerator
import workouttags.EquipmentTag
import workouttags.ExperienceLevel
import workouttags.WorkoutLevelTag

/**
 * The workout generator's exercise pool, built from the app's exercise catalogue. An exercise's
 * equipment tags are the CategoryTable equipment lists it is in; its muscle tags are the regions
 * (buildExerciseList) of every group its muscle code marks as worked ('2' or '3', read by
 * position as the freestyle screen reads the code). The catalogue holds no level or technique per
 * exercise, so each is MEDIUM and offers every technique as three blank reps-and-load series (the
 * series screen's start), no notes, no super-set and 60 s rest. Exercises without equipment, a
 * marked group or a seed offset (ExerciseGenerator reads offsets[tag]) stay out of the pool.
 */
object EvroTixExerciseSource {
    /** The muscle group of each position of the 17-character muscle code (the last one, cardio, has none). */
    private val codeGroups = listOf(
        MuscleFocusTag.SHOULDERS, MuscleFocusTag.CHEST, MuscleFocusTag.BICEPS, MuscleFocusTag.FOREARM,
        MuscleFocusTag.ABDOMEN, MuscleFocusTag.ABDOMEN, MuscleFocusTag.LEG, MuscleFocusTag.LEG_LAT,
        MuscleFocusTag.LEG_LAT, MuscleFocusTag.BACK, MuscleFocusTag.TRICEPS, MuscleFocusTag.BACK,
        MuscleFocusTag.BACK, MuscleFocusTag.GLUTEOS, MuscleFocusTag.LEG, MuscleFocusTag.CALVES
    )

    fun getAll(context: Context): List<EvroTixExercise> {
        val equipmentLists = listOf(
            CategoryTable.getListaExercicios_grupoMuscular_barra() to EquipmentTag.BARBELL,
            CategoryTable.getListaExercicios_grupoMuscular_haltere() to EquipmentTag.DUMBBELL,
            CategoryTable.getListaExercicios_grupoMuscular_aparelhos() to EquipmentTag.MACHINE,
            CategoryTable.getListaExercicios_grupoMuscular_polia() to EquipmentTag.CABLE,
            CategoryTable.getListaExercicios_grupoMuscular_smith() to EquipmentTag.SMITH,
            CategoryTable.getListaExercicios_grupoMuscular_caneleira() to EquipmentTag.ANKLE_WEIGHT
        )
        val seeded = WorkoutHelpers.buildSeedValues().size
        return ExerciseInfoRepository.getExerciseInfoList(context).mapNotNull { info ->
            val tag = info.tagExercise
            val equipment = equipmentLists.filter { tag in it.first }.mapTo(ArrayList()) { it.second }
            val muscles = codeGroups.filterIndexed { i, _ -> info.stringGruposMusculares.getOrNull(i).let { it == '2' || it == '3' } }
                .flatMap { buildExerciseList(ExerciseGenerator.toGroupTag(it), 4, ExperienceLevel.BEGINNER, WorkoutLevelTag.MEDIUM) }
                .mapTo(LinkedHashSet()) { it.exerciseMuscleTag }
            if (tag !in 0 until seeded || equipment.isEmpty() || muscles.isEmpty()) return@mapNotNull null
            val techniques = ExperienceLevel.values().mapTo(ArrayList()) {
                GeneratorExerciseTechnique(it, 0, 0, -1, 60L, arrayListOf(WorkoutExerciseSerie(), WorkoutExerciseSerie(), WorkoutExerciseSerie()))
            }
            EvroTixExercise(tag, equipment, WorkoutLevelTag.MEDIUM, techniques, ArrayList(muscles))
        }
    }
}
