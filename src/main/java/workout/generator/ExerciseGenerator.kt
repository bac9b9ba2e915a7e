/*
 * Picks workout exercises and plans how many exercises each muscle group gets. createExercise
 * filters the exercise pool in `entries` to related muscles, scores each candidate and takes the
 * highest. It then picks a technique the winner supports and turns that technique's data into a
 * WorkoutExercise. createExercise never removes its pick from `entries`, so a caller has to call
 * removeEntry to stop the same exercise winning again. The companion's planning functions need no
 * instance: getMaxExercise turns a count into a cap, and getExerciseQuantityByMuscleGroup splits
 * that cap over the requested focus tags.
 */
package workout.generator

import workouttags.ExperienceLevel
import workouttags.MuscleTag
import workouttags.WorkoutLevelTag
import app.workout.GeneratorFreestyleWorkoutUserProfile
import app.workout.generator.EvroTixExercise
import app.workout.generator.EvroTixExerciseAndScore
import app.workout.generator.GeneratorExerciseSetup
import app.workout.support.WorkoutHelpers
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag
import android.content.Context
import android.util.Log
import java.util.Random
import workouttags.GroupTag
import workouttags.EquipmentTag

class ExerciseGenerator(val context: Context) {
    /**
     * Pool that createExercise chooses from, in order. When scores tie, the stable sort keeps the
     * earlier entry first, so that entry wins.
     */
    val entries = ArrayList<EvroTixExercise>()
    /**
     * Built once per generator and indexed by exerciseTag. Its value is added to every candidate's
     * score, so it shifts the ranking the same way for as long as this instance lives.
     */
    val offsets = WorkoutHelpers.buildSeedValues()
    val history = ArrayList<EvroTixExercise>()

    fun createExercise(
        exerciseNeeds: GeneratorExerciseSetup,
        position: Int,
        userProfile: GeneratorFreestyleWorkoutUserProfile,
    ): WorkoutExercise? {
        // An empty equipment list makes Random.nextInt(0) throw IllegalArgumentException before
        // any scoring happens.
        val preferences = userProfile.equipmentTagList
        // Uma preferência sorteada do perfil dá bônus aos exercícios compatíveis
        val randomPreference = preferences[Random().nextInt(preferences.size)]
        // Keeps only candidates whose muscle score is positive. An exact muscle match scores 100
        // and a related group scores 50 or 10. Unrelated muscles score -1 and are dropped, so a
        // pool with nothing related leads to the null return.
        val i = entries.filterIndexed { index, item ->
            val targetScore = when (exerciseNeeds.exerciseMuscleTag) {
                in item.exerciseMuscleTagList -> 100
                else -> getMuscleTagScore(exerciseNeeds.exerciseMuscleTag, item.exerciseMuscleTagList)
            }

            if (targetScore > 0) true else false
        }.map { customExercise ->
            val nonEssentialScore = when (exerciseNeeds.workoutLevelTag) {
                WorkoutLevelTag.HIGH -> {
                    when (customExercise.workoutLevelTag) {
                        WorkoutLevelTag.LOW -> 150
                        WorkoutLevelTag.MEDIUM -> 100
                        WorkoutLevelTag.HIGH -> 75
                    }
                }

                WorkoutLevelTag.MEDIUM -> {
                    when (customExercise.workoutLevelTag) {
                        WorkoutLevelTag.LOW -> 50
                        WorkoutLevelTag.MEDIUM -> 100
                        WorkoutLevelTag.HIGH -> 100
                    }
                }

                WorkoutLevelTag.LOW -> {
                    when (customExercise.workoutLevelTag) {
                        WorkoutLevelTag.LOW -> 5
                        WorkoutLevelTag.MEDIUM -> 25
                        WorkoutLevelTag.HIGH -> 100
                    }
                }
            }

            // This is the same muscle score the filter used, so here it is always 100, 50 or 10.
            val targetScore = when (exerciseNeeds.exerciseMuscleTag) {
                in customExercise.exerciseMuscleTagList -> 100
                else -> getMuscleTagScore(
                    exerciseNeeds.exerciseMuscleTag,
                    customExercise.exerciseMuscleTagList
                )
            }

            val techniqueScore = getTechniqueScore(
                exerciseNeeds.techniqueTag,
                customExercise.techniqueTagList
            )
            val randomOffset = offsets[customExercise.exerciseTag]
            val preferenceScore = if (customExercise.containsEquipmentTag(randomPreference)) 100 else 0
            // Worked example for a HIGH request. A LOW-level exercise with the exact muscle, the
            // requested technique and the drawn equipment scores 100 + 150 + 100 + offset + 100 =
            // 450 + offset. A HIGH-level exercise with a related muscle, a SUPER_SERIE technique
            // under a HIGH_LOAD request and no equipment match scores 50 + 75 + 100 + offset + 0 =
            // 225 + offset.
            EvroTixExerciseAndScore(
                customExercise,
                (targetScore + nonEssentialScore + techniqueScore + randomOffset + preferenceScore)
            )
        }.sortedByDescending { it.score }.firstOrNull()?.evroTixExercise ?: return null

        // Technique fallback order: the requested tag if the winner has it; then HIGH_LOAD when
        // SUPER_SERIE was asked for; then the winner's first listed tag. A winner with no
        // techniques returns null, and no other candidate is tried.
        var availableTechniqueTag: ExperienceLevel? = null
        if (i.containsTechniqueTag(exerciseNeeds.techniqueTag)) {
            availableTechniqueTag = exerciseNeeds.techniqueTag
        } else if (exerciseNeeds.techniqueTag == ExperienceLevel.SUPER_SERIE && i.containsTechniqueTag(ExperienceLevel.HIGH_LOAD)) {
            availableTechniqueTag = ExperienceLevel.HIGH_LOAD
        } else if (i.techniqueTagList.isNotEmpty()) {
            availableTechniqueTag = i.techniqueTagList[0]
        } else {
            return null
        }
        // The chosen tag must also have a matching entry in the technique info list, or the whole
        // call returns null.
        val techniqueList = i.generatorExerciseTechniqueInfoList
        val techniqueInfo =
            techniqueList.firstOrNull { techniqueInfo -> techniqueInfo.exerciseTechniqueTag == availableTechniqueTag }
                ?: return null
        // Any failure while reading the notes resource, such as a missing id, leaves the notes
        // empty instead of aborting the exercise.
        val notes = try {
            context.getString(techniqueInfo.resNotes)
        } catch (e: Exception) {
            ""
        }
        val jsonSeriesString =
            WorkoutExerciseSerie.getJsonStringSeries(techniqueInfo.workoutExerciseSerieList)
        val superSerie = techniqueInfo.flagSuperSerie
        val serieType = techniqueInfo.typeSerie
        // Every generated exercise gets a fixed 60-second rest, whatever the technique.
        val restBreakSeconds = 60.toLong()
        val exerciseTag = i.exerciseTag

        // Values are passed by position. The order must follow WorkoutExercise's constructor, so
        // position and the serialized series land in their own slots.
        return WorkoutExercise(
            "",
            "",
            "",
            exerciseTag,
            restBreakSeconds,
            superSerie,
            notes,
            position,
            serieType,
            jsonSeriesString,
            -1
        )
    }

    /**
     * Removes only the last entry with this tag, so duplicates need one call each. An unknown tag
     * changes nothing.
     */
    fun removeEntry(exerciseTag: Int) {
        val index = entries.indexOfLast { it.exerciseTag == exerciseTag }
        if (index >= 0) {
            entries.removeAt(index)
        }
    }

    /**
     * The groups are checked in order, and the first group holding both the target and any
     * candidate muscle returns 50. For example, target CHEST_UPPER with candidates [CHEST_LOWER]
     * gives 50. Target LEG_ADUTOR with [LEG_QUADRICEPS] matches no group and gives -1.
     */
    private fun getMuscleTagScore(
        targetMuscle: MuscleTag,
        candidateMuscles: List<MuscleTag>
    ): Int {
        // 1. Costas
        val pullGroup = listOf(MuscleTag.BACK_REMADA, MuscleTag.BACK_PUXADA, MuscleTag.BACK_HIGH_LOAD, MuscleTag.LOWER_BACK)
        if (targetMuscle in pullGroup && candidateMuscles.any { it in pullGroup }) return 50

        // 2. Peito
        val chestGroup = listOf(MuscleTag.CHEST_MIDDLE, MuscleTag.CHEST_UPPER, MuscleTag.CHEST_LOWER)
        if (targetMuscle in chestGroup && candidateMuscles.any { it in chestGroup }) return 50

        // 3. Bíceps
        val bicepsGroup = listOf(MuscleTag.BICEPS_HIGH_LOAD, MuscleTag.BICEPS_FOREARM, MuscleTag.BICEPS_UNILATERAL)
        if (targetMuscle in bicepsGroup && candidateMuscles.any { it in bicepsGroup }) return 50

        // 4. Tríceps
        val tricepsGroup = listOf(MuscleTag.TRICEPS_HIGH_LOAD, MuscleTag.TRICEPS_UNILATERAL, MuscleTag.TRICEPS_COMPLEMENTARY)
        if (targetMuscle in tricepsGroup && candidateMuscles.any { it in tricepsGroup }) return 50

        // 5. Abdômen
        val absGroup = listOf(MuscleTag.ABS_LOWER, MuscleTag.ABS_UPPER, MuscleTag.ABS_OBLIQUE)
        if (targetMuscle in absGroup && candidateMuscles.any { it in absGroup }) return 50

        // 6. Pernas
        val legQuadGroup = listOf(MuscleTag.LEG_QUADRICEPS, MuscleTag.LEG_POSTERIOR)
        if (targetMuscle in legQuadGroup && candidateMuscles.any { it in legQuadGroup }) return 50

        // 7. Ombros
        val shoulderGroup = listOf(MuscleTag.SHOULDER_UP, MuscleTag.SHOULDER_LAT)
        if (targetMuscle in shoulderGroup && candidateMuscles.any { it in shoulderGroup }) return 50

        // 8. Quadril (Abdutores/Adutores)
        val hipGroup = listOf(MuscleTag.LEG_ABDUTOR, MuscleTag.LEG_ADUTOR)
        if (targetMuscle in hipGroup && candidateMuscles.any { it in hipGroup }) return 50

        // Complementares de peito recebem score baixo
        if (targetMuscle in chestGroup && candidateMuscles.any { it == MuscleTag.CHEST_COMPLEMENTARY }) return 10

        // A chest target reaches the 10-point case only when no candidate is in the chest group
        // proper but one is CHEST_COMPLEMENTARY. Every other miss returns -1, which
        // createExercise's filter treats as unrelated.
        return -1 // Sem relação com o músculo alvo
    }

    /**
     * An exact technique match scores 100. A HIGH_LOAD request fully accepts PIRAMIDE or
     * SUPER_SERIE. A SUPER_SERIE request gets only half credit from PIRAMIDE or HIGH_LOAD.
     * Anything else scores 0 but still counts toward the total.
     */
    private fun getTechniqueScore(
        exerciseNeedTechniqueTag: ExperienceLevel,
        candidateTechniqueTags: List<ExperienceLevel>
    ): Int {
        return when {
            exerciseNeedTechniqueTag in candidateTechniqueTags -> 100
            exerciseNeedTechniqueTag == ExperienceLevel.HIGH_LOAD && (
                    ExperienceLevel.PIRAMIDE in candidateTechniqueTags || ExperienceLevel.SUPER_SERIE in candidateTechniqueTags) -> 100

            exerciseNeedTechniqueTag == ExperienceLevel.SUPER_SERIE && (
                    ExperienceLevel.PIRAMIDE in candidateTechniqueTags || ExperienceLevel.HIGH_LOAD in candidateTechniqueTags) -> 50

            else -> 0
        }
    }

    companion object {
        /**
         * nextInt(0, 9) returns 0 to 8. For MEDIUM, 7 of the 9 values give PIRAMIDE and 2 give
         * HIGH_LOAD. For HIGH, 2 give PIRAMIDE, 2 give HIGH_LOAD and 5 give SUPER_SERIE. Every
         * other level gets BEGINNER without drawing a number.
         */
        fun randomTechnique(workoutLevelTag: WorkoutLevelTag): ExperienceLevel {
            return if (workoutLevelTag == WorkoutLevelTag.MEDIUM) {
                val result = kotlin.random.Random.nextInt(0, 9)
                when (result) {
                    in (0..6) -> ExperienceLevel.PIRAMIDE
                    in (7..8) -> ExperienceLevel.HIGH_LOAD
                    else -> {
                        ExperienceLevel.SUPER_SERIE
                    }
                }
            } else if (workoutLevelTag == WorkoutLevelTag.HIGH) {
                val result = kotlin.random.Random.nextInt(0, 9)
                when (result) {
                    in (0..1) -> ExperienceLevel.PIRAMIDE
                    in (2..3) -> ExperienceLevel.HIGH_LOAD
                    else -> {
                        ExperienceLevel.SUPER_SERIE
                    }
                }
            } else {
                ExperienceLevel.BEGINNER
            }
        }


        /**
         * Focus tags without their own branch, such as BACK_LATS, fall to GROUP_CHEST.
         */
        fun toGroupTag(muscleTag: MuscleFocusTag): GroupTag {
            return when (muscleTag) {
                MuscleFocusTag.CHEST -> GroupTag.GROUP_CHEST
                MuscleFocusTag.ABDOMEN -> GroupTag.GROUP_ABS
                MuscleFocusTag.BICEPS -> GroupTag.GROUP_BICEPS
                MuscleFocusTag.TRICEPS -> GroupTag.GROUP_TRICEPS
                MuscleFocusTag.CALVES -> GroupTag.GROUP_CALVES
                MuscleFocusTag.SHOULDERS -> GroupTag.GROUP_SHOULDERS
                MuscleFocusTag.LEG_LAT -> GroupTag.GROUP_LEG_LAT
                MuscleFocusTag.LEG -> GroupTag.GROUP_LEG
                MuscleFocusTag.FOREARM -> GroupTag.GROUP_FOREARMS
                MuscleFocusTag.TRAPS -> GroupTag.GROUP_TRAPS
                MuscleFocusTag.BACK -> GroupTag.GROUP_BACK
                MuscleFocusTag.LOMBAR -> GroupTag.GROUP_LOWER_BACK
                MuscleFocusTag.GLUTEOS -> GroupTag.GROUP_GLUTEOS
                else -> GroupTag.GROUP_CHEST
            }
        }

        // The freestyle view model calls the cap, the quantities and the cluster lists by these
        // names; the lists are the ones getExerciseQuantityByMuscleGroup builds its clusters from.
        fun maxExercises(exerciseCount: Int): Int = getMaxExercise(exerciseCount)

        fun buildExerciseQuantities(maxExercise: Int, targetGroupTags: ArrayList<MuscleFocusTag>) =
            getExerciseQuantityByMuscleGroup(maxExercise, targetGroupTags)

        /**
         * Sums the list sizes, so a tag that appears in two lists counts twice.
         */
        fun totalCount(
            push: ArrayList<MuscleFocusTag>,
            pull: ArrayList<MuscleFocusTag>,
            legs: ArrayList<MuscleFocusTag>,
            others: ArrayList<MuscleFocusTag>
        ): Int = push.size + pull.size + legs.size + others.size

        /**
         * SHOULDERS appears in both pushTags and pullTags, as it does in the push and pull
         * clusters below.
         */
        fun pushTags() = listOf(MuscleFocusTag.CHEST, MuscleFocusTag.TRICEPS, MuscleFocusTag.SHOULDERS)

        fun pullTags() = listOf(MuscleFocusTag.BACK_LATS, MuscleFocusTag.BICEPS, MuscleFocusTag.SHOULDERS)

        fun legTags() = listOf(MuscleFocusTag.LEG, MuscleFocusTag.GLUTEOS, MuscleFocusTag.LEG_LAT, MuscleFocusTag.CALVES)

        /**
         * Adding 0.5 before truncation rounds non-negative counts to the nearest whole number. 20
         * gives 3.83, so 3; 21 gives exactly 4.0, so 4; 2 gives 0.83, so 0.
         */
        fun getMaxExercise(exerciseCount: Int): Int {
            Log.d("TAG_TEST", "getMaxExercise: $exerciseCount ")
            val maxExercise = (exerciseCount / 6.0f) + 0.5f
            return maxExercise.toInt()
        }

        /**
         * Returns (focus tag, count) pairs. Only tags present in targetGroupTags are listed, and a
         * count can be 0. Example with max 4 and targets [CHEST, BACK, BICEPS]: the seeds give
         * [CHEST] and [BACK_LATS]. Round 0 adds another CHEST and another BACK_LATS, which reaches
         * 4. The result is (CHEST,2), (BACK_LATS,2), (BICEPS,0).
         */
        fun getExerciseQuantityByMuscleGroup(
            maxExercise: Int,
            targetGroupTags: ArrayList<MuscleFocusTag>
        ): ArrayList<Pair<MuscleFocusTag, Int>> {
            /*
            Primeiro entram os exercicios grandes: peito, costas e pernas ( quadríceps incluso),
            em seguida os exercicios secundarios como ombro, biceps, triceps
             isso em cada cluster
            */
            val upperBodyMuscles = arrayListOf<MuscleFocusTag>()
            val backBodyMuscles = arrayListOf<MuscleFocusTag>()
            val legBodyMuscles = arrayListOf<MuscleFocusTag>()
            val complementaryMuscles = arrayListOf<MuscleFocusTag>()

            fun pushMuscle(): List<MuscleFocusTag> {
                return listOf(
                    MuscleFocusTag.CHEST,
                    MuscleFocusTag.TRICEPS,
                    MuscleFocusTag.SHOULDERS
                )
            }

            fun pullMuscle(): List<MuscleFocusTag> {
                return listOf(
                    MuscleFocusTag.BACK_LATS,
                    MuscleFocusTag.BICEPS,
                    MuscleFocusTag.SHOULDERS
                )
            }

            fun legMuscle(): List<MuscleFocusTag> {
                return listOf(
                    MuscleFocusTag.LEG,
                    MuscleFocusTag.GLUTEOS,
                    MuscleFocusTag.LEG_LAT,
                    MuscleFocusTag.CALVES
                )
            }

            // The combined size of the four working lists is what every step compares with
            // maxExercise. The size of the returned pair list is a separate count.
            fun currentTotalExercise(): Int {
                return upperBodyMuscles.size + backBodyMuscles.size + legBodyMuscles.size + complementaryMuscles.size
            }

            // Each flag means its cluster was seeded. Later steps only extend a seeded cluster.
            // The flags also decide whether TRICEPS, BICEPS, SHOULDERS, GLUTEOS, LEG_LAT and
            // CALVES are counted in a cluster or as complementary.
            var ubFlag = false
            var bbFlag = false
            var legFlag = false

            // The CHEST seed is added without checking the cap, so a maxExercise of 0 still yields
            // one CHEST.
            if (targetGroupTags.contains(MuscleFocusTag.CHEST)) {
                upperBodyMuscles.add(MuscleFocusTag.CHEST)
                ubFlag = true
            }

            if (currentTotalExercise() < maxExercise) {
                // LOMBAR, BACK, BACK_LATS and TRAPS all seed the pull cluster as BACK_LATS, and
                // that is how they are reported later.
                if (targetGroupTags.contains(MuscleFocusTag.LOMBAR) ||
                    targetGroupTags.contains(MuscleFocusTag.BACK) || targetGroupTags.contains(
                        MuscleFocusTag.BACK_LATS
                    ) ||
                    targetGroupTags.contains(MuscleFocusTag.TRAPS)
                ) {
                    backBodyMuscles.add(MuscleFocusTag.BACK_LATS)
                    bbFlag = true
                }
            }

            if (currentTotalExercise() < maxExercise
                && (targetGroupTags.contains(MuscleFocusTag.LEG))
            ) {
                legBodyMuscles.add(MuscleFocusTag.LEG)
                legFlag = true
            }

            var counter = 0
            // Rounds repeat until the working lists together hold maxExercise entries. Each round
            // walks counter from 0 to 3 in step across the three clusters.
            while (currentTotalExercise() < maxExercise) {

                // The push step has no cap check of its own. It runs first in the round, right
                // after the loop condition confirmed there was room.
                if (ubFlag && counter <= (pushMuscle().size - 1) &&
                    targetGroupTags.contains(pushMuscle()[counter])
                ) {
                    upperBodyMuscles.add(pushMuscle()[counter])
                }

                // At counter 0, BACK_LATS is added without a target check, because only back-type
                // targets could have set bbFlag.
                if (bbFlag && counter <= (pullMuscle().size - 1) &&
                    currentTotalExercise() < maxExercise &&
                    (counter == 0 || targetGroupTags.contains(pullMuscle()[counter]))
                ) {
                    backBodyMuscles.add(pullMuscle()[counter])
                }

                if (legFlag && counter <= (legMuscle().size - 1) &&
                    currentTotalExercise() < maxExercise &&
                    targetGroupTags.contains(legMuscle()[counter])
                ) {
                    legBodyMuscles.add(legMuscle()[counter])
                }

                // Counter values 0 to 2 reach every push and pull tag, and 3 reaches CALVES. After
                // index 3 each round ends with the complementary pass, then restarts at 0.
                counter++
                if (counter == 4) {

                    if (currentTotalExercise() < maxExercise) {
                        listOf(
                            MuscleFocusTag.TRICEPS,
                            MuscleFocusTag.BICEPS,
                            MuscleFocusTag.SHOULDERS,
                            MuscleFocusTag.ABDOMEN,
                            MuscleFocusTag.GLUTEOS,
                            MuscleFocusTag.LEG_LAT,
                            MuscleFocusTag.CALVES,
                            MuscleFocusTag.FOREARM
                        ).forEach { tagValue ->
                            if (currentTotalExercise() < maxExercise && targetGroupTags.contains(
                                    tagValue
                                )
                            ) {
                                // A tag whose cluster is active is left to that cluster and
                                // skipped here. The empty branch is that skip. SHOULDERS goes in
                                // only when neither the push nor the pull cluster is active.
                                if (tagValue.name == "TRICEPS" && ubFlag
                                    || tagValue.name == "SHOULDERS" && ubFlag
                                    || tagValue.name == "BICEPS" && bbFlag
                                    || tagValue.name == "SHOULDERS" && bbFlag
                                    || tagValue.name == "GLUTEOS" && legFlag
                                    || tagValue.name == "LEG_LAT" && legFlag
                                    || tagValue.name == "CALVES" && legFlag
                                ) {

                                } else {
                                    complementaryMuscles.add(tagValue)
                                }
                            }
                        }

                    }
                    counter = 0
                }
            }


            // Counts are reported by cluster. A tag gets its entry only if it was requested, even
            // when its count is 0.
            val exerciseInfoList = arrayListOf<Pair<MuscleFocusTag, Int>>()

            if (ubFlag) {
                val upperBodyMuscle1Qtd = upperBodyMuscles.count { it.name == "CHEST" }
                val upperBodyMuscle2Qtd = upperBodyMuscles.count { it.name == "TRICEPS" }
                val upperBodyMuscle3Qtd = upperBodyMuscles.count { it.name == "SHOULDERS" }

                if (targetGroupTags.contains(MuscleFocusTag.CHEST)) {
                    exerciseInfoList.add(Pair(MuscleFocusTag.CHEST, upperBodyMuscle1Qtd))
                }
                if (targetGroupTags.contains(MuscleFocusTag.TRICEPS)) {
                    exerciseInfoList.add(Pair(MuscleFocusTag.TRICEPS, upperBodyMuscle2Qtd))
                }
                if (targetGroupTags.contains(MuscleFocusTag.SHOULDERS)) {
                    exerciseInfoList.add(Pair(MuscleFocusTag.SHOULDERS, upperBodyMuscle3Qtd))
                }
            }

            if (bbFlag) {
                val backBodyMuscle1Qtd = backBodyMuscles.count { it.name == "BACK_LATS" }
                val backBodyMuscle2Qtd = backBodyMuscles.count { it.name == "BICEPS" }
                val backBodyMuscle3Qtd = backBodyMuscles.count { it.name == "SHOULDERS" }

                //LOMBAR, BACK, BACK_LATS, TRAPS -> BACK_LATS
                if (targetGroupTags.contains(MuscleFocusTag.LOMBAR) ||
                    targetGroupTags.contains(MuscleFocusTag.BACK) || targetGroupTags.contains(
                        MuscleFocusTag.BACK_LATS
                    ) ||
                    targetGroupTags.contains(MuscleFocusTag.TRAPS)
                ) {
                    exerciseInfoList.add(Pair(MuscleFocusTag.BACK_LATS, backBodyMuscle1Qtd))
                }

                if (targetGroupTags.contains(MuscleFocusTag.BICEPS)) {
                    exerciseInfoList.add(Pair(MuscleFocusTag.BICEPS, backBodyMuscle2Qtd))
                }

                // When both the push and pull clusters are active, the SHOULDERS entries added on
                // the pull side are not reported. Only the push-side count appears.
                if (!ubFlag && targetGroupTags.contains(MuscleFocusTag.SHOULDERS)) {
                    exerciseInfoList.add(Pair(MuscleFocusTag.SHOULDERS, backBodyMuscle3Qtd))
                }

            }

            if (legFlag) {
                val legBodyMuscle1Qtd = legBodyMuscles.count { it.name == "LEG" }
                val legBodyMuscle2Qtd = legBodyMuscles.count { it.name == "GLUTEOS" }
                val legBodyMuscle3Qtd = legBodyMuscles.count { it.name == "LEG_LAT" }
                val legBodyMuscle4Qtd = legBodyMuscles.count { it.name == "CALVES" }

                if (targetGroupTags.contains(MuscleFocusTag.LEG)) {
                    exerciseInfoList.add(Pair(MuscleFocusTag.LEG, legBodyMuscle1Qtd))
                }

                if (targetGroupTags.contains(MuscleFocusTag.GLUTEOS)) {
                    exerciseInfoList.add(Pair(MuscleFocusTag.GLUTEOS, legBodyMuscle2Qtd))
                }

                if (targetGroupTags.contains(MuscleFocusTag.LEG_LAT)) {
                    exerciseInfoList.add(Pair(MuscleFocusTag.LEG_LAT, legBodyMuscle3Qtd))
                }

                if (targetGroupTags.contains(MuscleFocusTag.CALVES)) {
                    exerciseInfoList.add(Pair(MuscleFocusTag.CALVES, legBodyMuscle4Qtd))
                }
            }

            // This guard compares the number of pairs, not exercises, with the cap. So
            // complementary tags can be skipped even when their counts were collected in the loop.
            if (exerciseInfoList.size < maxExercise) {
                val complementaryMuscle1Qtd = complementaryMuscles.count { it.name == "TRICEPS" }
                val complementaryMuscle2Qtd = complementaryMuscles.count { it.name == "BICEPS" }
                val complementaryMuscle3Qtd = complementaryMuscles.count { it.name == "SHOULDERS" }
                val complementaryMuscle4Qtd = complementaryMuscles.count { it.name == "ABDOMEN" }
                val complementaryMuscle5Qtd = complementaryMuscles.count { it.name == "GLUTEOS" }
                val complementaryMuscle6Qtd = complementaryMuscles.count { it.name == "LEG_LAT" }
                val complementaryMuscle7Qtd = complementaryMuscles.count { it.name == "CALVES" }
                val complementaryMuscle8Qtd = complementaryMuscles.count { it.name == "FOREARM" }

                if (!ubFlag && targetGroupTags.contains(MuscleFocusTag.TRICEPS)) {
                    exerciseInfoList.add(Pair(MuscleFocusTag.TRICEPS, complementaryMuscle1Qtd))
                }

                if (!bbFlag && targetGroupTags.contains(MuscleFocusTag.BICEPS)) {
                    exerciseInfoList.add(Pair(MuscleFocusTag.BICEPS, complementaryMuscle2Qtd))
                }

                if (!ubFlag && !bbFlag && targetGroupTags.contains(MuscleFocusTag.SHOULDERS)) {
                    exerciseInfoList.add(Pair(MuscleFocusTag.SHOULDERS, complementaryMuscle3Qtd))
                }

                if (targetGroupTags.contains(MuscleFocusTag.ABDOMEN)) {
                    exerciseInfoList.add(Pair(MuscleFocusTag.ABDOMEN, complementaryMuscle4Qtd))
                }

                if (!legFlag && targetGroupTags.contains(MuscleFocusTag.GLUTEOS)) {
                    exerciseInfoList.add(Pair(MuscleFocusTag.GLUTEOS, complementaryMuscle5Qtd))
                }

                if (!legFlag && targetGroupTags.contains(MuscleFocusTag.LEG_LAT)) {
                    exerciseInfoList.add(Pair(MuscleFocusTag.LEG_LAT, complementaryMuscle6Qtd))
                }

                if (!legFlag && targetGroupTags.contains(MuscleFocusTag.CALVES)) {
                    exerciseInfoList.add(Pair(MuscleFocusTag.CALVES, complementaryMuscle7Qtd))
                }

                if (targetGroupTags.contains(MuscleFocusTag.FOREARM)) {
                    exerciseInfoList.add(Pair(MuscleFocusTag.FOREARM, complementaryMuscle8Qtd))
                }
            }

            Log.d("TAG_TEST", "getExerciseQuantityByMuscleGroup: $exerciseInfoList")

            // The order is fixed: push tags, pull tags, leg tags, then complementary tags. Each
            // tag appears at most once.
            return exerciseInfoList
        }
    }

}
