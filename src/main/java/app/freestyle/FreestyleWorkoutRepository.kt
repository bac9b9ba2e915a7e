/*
 * Supplies the freestyle workout screen with its choice lists and turns a set of selected muscles
 * into tags with counts. The companion's selectMuscleFocus fills push, pull, leg and accessory
 * buckets round by round until five tags are placed. It then collapses them into tag-and-count
 * pairs in a fixed group order. deleteFreestyleDay reads the first stored freestyle day and
 * removes it by id, and it notifies CloudSyncHelper unless the helper suppresses sync. The goal,
 * duration and level methods build RadioListModel rows from string resources, and
 * getDefaultEquipment returns four equipment entries.
 */
package app.freestyle

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteException
import app.datasource.FreestyleWorkoutDataSource
import app.db.DatabaseHelper
import app.locale2.LocaleContextWrapper
import app.radio.RadioListModel
import com.galdeVik.pedro.gymWorkoutPlan.R
import app.sync.CloudSyncHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FreestyleWorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.Equipment
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.DurationWorkout
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.EquipmentModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag
import kotlin.Pair
import workouttags.UserGoalTag
import workouttags.WorkoutLevelTag

/**
 * Implements FreestyleWorkoutDataSource, with deleteFreestyleDay and getDefaultEquipment as its
 * overrides; the goal, duration and level lists are extra methods callers reach on the concrete
 * class.
 */
class FreestyleWorkoutRepository(
    val database: DatabaseHelper,
    private val resourceManager: LocaleContextWrapper,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    val application: Application
) : FreestyleWorkoutDataSource {
    // The screen's settings as the freestyle view model reads them (its tutorial check).
    val preferences: Application get() = application
    /**
     * Passes the injected FirebaseRemoteConfig through unchanged for readers outside the class.
     */
    val remoteConfig: FirebaseRemoteConfig get() = firebaseRemoteConfig


    /**
     * The tag groups and the muscle-focus split use no instance state, so callers reach them
     * without building a repository.
     */
    companion object {

        /**
         * Running count of tags placed across all four buckets; selectMuscleFocus compares it with
         * exercisesPerPart to decide whether another tag may be added.
         */
        fun totalSize(
            chestTags: ArrayList<MuscleFocusTag>,
            backTags: ArrayList<MuscleFocusTag>,
            legTags: ArrayList<MuscleFocusTag>,
            accessoryTags: ArrayList<MuscleFocusTag>
        ) = chestTags.size + backTags.size + legTags.size + accessoryTags.size

        /**
         * Getters, so every read builds a fresh list. Order matters because selectMuscleFocus
         * walks these lists by round index. SHOULDERS appears in both the push and the pull list.
         */
        val legTags get() = listOf(MuscleFocusTag.LEG, MuscleFocusTag.GLUTEOS, MuscleFocusTag.LEG_LAT, MuscleFocusTag.CALVES)
        val pushTags get() = listOf(MuscleFocusTag.CHEST, MuscleFocusTag.TRICEPS, MuscleFocusTag.SHOULDERS)
        val pullTags get() = listOf(MuscleFocusTag.BACK, MuscleFocusTag.BICEPS, MuscleFocusTag.SHOULDERS)

        // The view model reads the three lists through calls of these names.
        fun legsTags() = legTags
        fun pushTags() = pushTags
        fun pullTags() = pullTags

        // Groups the selected muscles into push, pull, leg and accessory tags and returns each tag with its count
        fun selectMuscleFocus(muscleFocus: ArrayList<MuscleFocusTag>): ArrayList<Pair<MuscleFocusTag, Int>> {

            val totalExercises = 30

            // These locals are the accumulators. The local legTags shadows the companion property,
            // so the constant leg list is reached through this.legTags.
            val chestTags = arrayListOf<MuscleFocusTag>()
            val backTags = arrayListOf<MuscleFocusTag>()
            val legTags = arrayListOf<MuscleFocusTag>()
            val accessoryTags = arrayListOf<MuscleFocusTag>()
            // Cap on placed tags: 30 / 6.0 + 0.5 = 5.5, truncated by toInt to 5, so five tags are
            // shared among all buckets.
            val exercisesPerPart = (totalExercises / 6.0f + 0.5f).toInt()

            // The presence flags decide which groups take part in the rounds, which accessory tags
            // are excluded, and which groups are reported in the result.
            var isChestPresent = false
            var isBackPresent = false
            var isLegPresent = false

            // Seed step: each present group gets its anchor tag (CHEST, BACK or LEG) before any
            // round runs.
            if (muscleFocus.contains(MuscleFocusTag.CHEST)) {
                isChestPresent = true
                chestTags.add(MuscleFocusTag.CHEST)
            }
            // Any of LOMBAR, BACK, BACK_LATS or TRAPS marks the back group present, but only BACK
            // itself goes into backTags, here and in the rounds below.
            if (totalSize(chestTags, backTags, legTags, accessoryTags) < exercisesPerPart && (muscleFocus.contains(MuscleFocusTag.LOMBAR) || muscleFocus.contains(MuscleFocusTag.BACK) || muscleFocus.contains(MuscleFocusTag.BACK_LATS) || muscleFocus.contains(MuscleFocusTag.TRAPS))) {
                isBackPresent = true
                backTags.add(MuscleFocusTag.BACK)
            }
            // Leg presence needs LEG itself; GLUTEOS, LEG_LAT or CALVES selected alone can only
            // enter through the accessory pass.
            if (totalSize(chestTags, backTags, legTags, accessoryTags) < exercisesPerPart && muscleFocus.contains(MuscleFocusTag.LEG)) {
                isLegPresent = true
                legTags.add(MuscleFocusTag.LEG)
            }

            // index walks the group lists in parallel. Push and pull have three entries and leg
            // has four, so at index 3 only the leg group can add.
            var index = 0
            // Example: [CHEST, TRICEPS, BACK] seeds CHEST and BACK (2 tags). Index 0 adds CHEST
            // and BACK (4), and index 1 adds TRICEPS (5). The loop then stops with chestTags
            // [CHEST, CHEST, TRICEPS] and backTags [BACK, BACK].
            while (totalSize(chestTags, backTags, legTags, accessoryTags) < exercisesPerPart) {

                // Push step: adds pushTags[index] when it was selected, so index 0 adds another
                // CHEST in every round while chest is present.
                if (isChestPresent && index <= pushTags.size - 1 && muscleFocus.contains(pushTags[index])) {
                    chestTags.add(pushTags[index])
                }
                // BACK is taken even when only LOMBAR, BACK_LATS or TRAPS was selected, because
                // presence already stands for it. BICEPS and SHOULDERS are added only if they were
                // selected.
                if (isBackPresent && index <= pullTags.size - 1 && totalSize(chestTags, backTags, legTags, accessoryTags) < exercisesPerPart && (pullTags[index] == MuscleFocusTag.BACK || muscleFocus.contains(pullTags[index]))) {
                    backTags.add(pullTags[index])
                }
                // Leg step: index 0 adds another LEG each round, and GLUTEOS, LEG_LAT and CALVES
                // follow at indices 1 to 3 when selected.
                if (isLegPresent && index <= this.legTags.size - 1 && totalSize(chestTags, backTags, legTags, accessoryTags) < exercisesPerPart && muscleFocus.contains(this.legTags[index])) {
                    legTags.add(this.legTags[index])
                }

                index++

                // After each round, fill up with accessory muscles not covered by a selected group
                if (index == 4) {

                    if (totalSize(chestTags, backTags, legTags, accessoryTags) < exercisesPerPart) {
                        // An accessory is skipped when its own group is present, since the group
                        // rounds already place it. SHOULDERS is skipped if either chest or back is
                        // present.
                        val listSelectionMuscleFocus = listOf(
                            MuscleFocusTag.TRICEPS,
                            MuscleFocusTag.BICEPS,
                            MuscleFocusTag.SHOULDERS,
                            MuscleFocusTag.ABDOMEN,
                            MuscleFocusTag.GLUTEOS,
                            MuscleFocusTag.LEG_LAT,
                            MuscleFocusTag.CALVES,
                            MuscleFocusTag.FOREARM
                        )

                        // Each pass can add each qualifying accessory once. With [ABDOMEN] alone,
                        // every pass adds one ABDOMEN until five are placed, which gives (ABDOMEN,
                        // 5).
                        for (muscleFocusTag in listSelectionMuscleFocus) {
                            if (totalSize(chestTags, backTags, legTags, accessoryTags) < exercisesPerPart && muscleFocus.contains(muscleFocusTag)) {
                                if (!(muscleFocusTag.name == MuscleFocusTag.TRICEPS.name && isChestPresent || muscleFocusTag.name == MuscleFocusTag.SHOULDERS.name && isChestPresent) && !(muscleFocusTag.name == MuscleFocusTag.BICEPS.name && isBackPresent || muscleFocusTag.name == MuscleFocusTag.SHOULDERS.name && isBackPresent) && !(muscleFocusTag.name == MuscleFocusTag.GLUTEOS.name && isLegPresent || muscleFocusTag.name == MuscleFocusTag.LEG_LAT.name && isLegPresent || muscleFocusTag.name == MuscleFocusTag.CALVES.name && isLegPresent)) {
                                    accessoryTags.add(muscleFocusTag)
                                }
                            }
                        }
                    }
                    // With no group present and no accessory selected, no round adds a tag.
                    if (totalSize(chestTags, backTags, legTags, accessoryTags) == 0) break
                    // Restarts the rounds from the first entry of each group list.
                    index = 0
                }
            }

            // Result order is fixed: chest group, back group, leg group, then accessories. Each
            // tag is listed with the number of times it was placed, and zero counts are left out.
            // For the example above this gives (CHEST, 2), (TRICEPS, 1), (BACK, 2).
            val finalMuscleFocus = arrayListOf<Pair<MuscleFocusTag, Int>>()
            if (isChestPresent) {
                val chest = chestTags.count { it.name == MuscleFocusTag.CHEST.name }
                val triceps = chestTags.count { it.name == MuscleFocusTag.TRICEPS.name }
                val shoulders = chestTags.count { it.name == MuscleFocusTag.SHOULDERS.name }

                if (chest > 0) {
                    finalMuscleFocus.add(Pair(MuscleFocusTag.CHEST, chest))
                }
                if (triceps > 0) {
                    finalMuscleFocus.add(Pair(MuscleFocusTag.TRICEPS, triceps))
                }
                if (shoulders > 0) {
                    finalMuscleFocus.add(Pair(MuscleFocusTag.SHOULDERS, shoulders))
                }
            }

            if (isBackPresent) {
                val back = backTags.count { it.name == MuscleFocusTag.BACK.name }
                val biceps = backTags.count { it.name == MuscleFocusTag.BICEPS.name }
                // When chest is present, SHOULDERS placed through the pull list is not reported,
                // so the group sections list SHOULDERS at most once.
                val shoulders = if (!isChestPresent) backTags.count { it.name == MuscleFocusTag.SHOULDERS.name } else 0

                if (back > 0) {
                    finalMuscleFocus.add(Pair(MuscleFocusTag.BACK, back))
                }
                if (biceps > 0) {
                    finalMuscleFocus.add(Pair(MuscleFocusTag.BICEPS, biceps))
                }
                if (shoulders > 0) {
                    finalMuscleFocus.add(Pair(MuscleFocusTag.SHOULDERS, shoulders))
                }
            }

            if (isLegPresent) {
                val leg = legTags.count { it.name == MuscleFocusTag.LEG.name }
                val gluteos = legTags.count { it.name == MuscleFocusTag.GLUTEOS.name }
                val backLats = legTags.count { it.name == MuscleFocusTag.LEG_LAT.name }
                val calves = legTags.count { it.name == MuscleFocusTag.CALVES.name }

                if (leg > 0) {
                    finalMuscleFocus.add(Pair(MuscleFocusTag.LEG, leg))
                }
                if (gluteos > 0) {
                    finalMuscleFocus.add(Pair(MuscleFocusTag.GLUTEOS, gluteos))
                }
                if (backLats > 0) {
                    finalMuscleFocus.add(Pair(MuscleFocusTag.LEG_LAT, backLats))
                }
                if (calves > 0) {
                    finalMuscleFocus.add(Pair(MuscleFocusTag.CALVES, calves))
                }
            }

            // Compares the number of distinct pairs, not the sum of counts, with exercisesPerPart.
            // Accessory pairs are appended only while fewer than five pairs exist.
            if (finalMuscleFocus.size < exercisesPerPart) {
                val triceps = accessoryTags.count { it.name == MuscleFocusTag.TRICEPS.name }
                val biceps = accessoryTags.count { it.name == MuscleFocusTag.BICEPS.name }
                val shoulders = accessoryTags.count { it.name == MuscleFocusTag.SHOULDERS.name }
                val abdomen = accessoryTags.count { it.name == MuscleFocusTag.ABDOMEN.name }
                val gluteos = accessoryTags.count { it.name == MuscleFocusTag.GLUTEOS.name }
                val backLats = accessoryTags.count { it.name == MuscleFocusTag.LEG_LAT.name }
                val calves = accessoryTags.count { it.name == MuscleFocusTag.CALVES.name }
                val forearm = if (accessoryTags.isNotEmpty()) accessoryTags.count { it.name == MuscleFocusTag.FOREARM.name } else 0

                if (triceps > 0) {
                    finalMuscleFocus.add(Pair(MuscleFocusTag.TRICEPS, triceps))
                }
                if (biceps > 0) {
                    finalMuscleFocus.add(Pair(MuscleFocusTag.BICEPS, biceps))
                }
                if (shoulders > 0) {
                    finalMuscleFocus.add(Pair(MuscleFocusTag.SHOULDERS, shoulders))
                }
                if (abdomen > 0) {
                    finalMuscleFocus.add(Pair(MuscleFocusTag.ABDOMEN, abdomen))
                }
                if (gluteos > 0) {
                    finalMuscleFocus.add(Pair(MuscleFocusTag.GLUTEOS, gluteos))
                }
                if (backLats > 0) {
                    finalMuscleFocus.add(Pair(MuscleFocusTag.LEG_LAT, backLats))
                }
                if (calves > 0) {
                    finalMuscleFocus.add(Pair(MuscleFocusTag.CALVES, calves))
                }
                if (forearm > 0) {
                    finalMuscleFocus.add(Pair(MuscleFocusTag.FOREARM, forearm))
                }
            }

            return finalMuscleFocus
        }
    }

    /**
     * Reads the first row of TABLE_FREESTYLE_WORKOUT_DAY into a FreestyleWorkoutDay and then
     * deletes that row by its id. If the table is empty, no column is read into the object.
     */
    override fun deleteFreestyleDay() {
        val db = database.readableDatabase
        val freestyleWorkoutDay = FreestyleWorkoutDay()
        try {
            val selectQuery = "SELECT * FROM TABLE_FREESTYLE_WORKOUT_DAY"
            val cursor = db.rawQuery(selectQuery, null)

            // Only the first row is read, so any further rows stay in the table after this call.
            if (cursor.count > 0) {
                cursor.moveToFirst()
                freestyleWorkoutDay.id = cursor.getString(cursor.getColumnIndex("id"))
                freestyleWorkoutDay.name = cursor.getString(cursor.getColumnIndex("name"))
                freestyleWorkoutDay.date = cursor.getLong(cursor.getColumnIndex("date"))
                freestyleWorkoutDay.warmUpList = cursor.getString(cursor.getColumnIndex("warm_up_list"))
                freestyleWorkoutDay.exercises = cursor.getString(cursor.getColumnIndex("exercises"))
                freestyleWorkoutDay.coolDownList = cursor.getString(cursor.getColumnIndex("cool_down_list"))
                freestyleWorkoutDay.status = cursor.getString(cursor.getColumnIndex("status"))
            }
            cursor.close()
            db.close()
        } catch (e: SQLiteException) {
        }

        // Deletion and the sync call happen only when the read step left a non-empty id on the
        // object.
        if (freestyleWorkoutDay.id.isNotEmpty()) {
            val db = database.readableDatabase
            db.delete("TABLE_FREESTYLE_WORKOUT_DAY", "id=?", arrayOf(freestyleWorkoutDay.id))
            db.close()
            // The helper's isSyncSuppressed flag gates the cloud call, so a suppressed helper
            // deletes locally only. CloudSyncHelper.writeDocument receives null, the deleted id
            // and the table name.
            if (!database.isSyncSuppressed) {
                CloudSyncHelper.writeDocument(null, freestyleWorkoutDay.id, "TABLE_FREESTYLE_WORKOUT_DAY")
            }
        }
    }

    /**
     * The header sheets' choices, one radio row each (new lists on each call), tagged with the enum
     * name the freestyle screen reads back (UserGoalTag, DurationWorkout, WorkoutLevelTag).
     */
    fun goals(context: Context) = listOf(
        RadioListModel(context.getString(R.string.label_goal_build_muscle), UserGoalTag.BUILD_MUSCLE.name, false),
        RadioListModel(context.getString(R.string.label_goal_tone_muscle), UserGoalTag.TONE_MUSCLE.name, false),
        RadioListModel(context.getString(R.string.label_goal_lose_weight), UserGoalTag.LOSE_WEIGHT.name, false)
    )

    // The minutes go into the same format strings the freestyle screen shows the choice with.
    fun durations(context: Context) = listOf(
        RadioListModel(context.getString(2132020108, 30), DurationWorkout.THIRTY_MINUTES.name, false),
        RadioListModel(context.getString(2132020108, 45), DurationWorkout.FORTY_FIVE_MINUTES.name, false),
        RadioListModel(context.getString(2132020109, 60), DurationWorkout.SIXTY_MINUTES.name, false)
    )

    /**
     * The easy, medium and hard labels carry the LOW, MEDIUM and HIGH tag names, built the same
     * way as the goal rows.
     */
    fun levels(context: Context) = listOf(
        RadioListModel(context.getString(R.string.difficulty_easy), WorkoutLevelTag.LOW.name, false),
        RadioListModel(context.getString(R.string.difficulty_medium), WorkoutLevelTag.MEDIUM.name, false),
        RadioListModel(context.getString(R.string.difficulty_hard), WorkoutLevelTag.HIGH.name, false)
    )

    /**
     * Builds a new list on each call, so callers can change it without affecting later calls. All
     * four entries (FREE_SHIN_GUARD, MACHINE_SMITH, DUMBBELL_BARBELL and PULLEY) are created with
     * true.
     */
    override fun getDefaultEquipment() = arrayListOf(
        EquipmentModel(Equipment.FREE_SHIN_GUARD, true),
        EquipmentModel(Equipment.MACHINE_SMITH, true),
        EquipmentModel(Equipment.DUMBBELL_BARBELL, true),
        EquipmentModel(Equipment.PULLEY, true)
    )
}
