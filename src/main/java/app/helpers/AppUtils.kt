/*
 * Gathers unrelated helpers on the companion of an abstract class. They cover bit packing and
 * array checks, a WorkManager guard that counts content-URI-triggered work against the configured
 * limit, cursor column lookup, and exercise classification with filter-list building. They also
 * build a fixed six-phase workout plan, keep a small file cache, store hashed user data, and
 * assemble outgoing GraphRequest objects and ComposeView wrappers. The cache helpers share the one
 * directory returned by getInstrumentDir, and writeCacheFile, readJsonFromCache and
 * deleteCacheFile address the same file when given the same object id. getExerciseType relies on
 * containsSorted, so the category id lists it reads must be ascending. storeUserData mutates the
 * map held by UserDataStore, and the request helpers either execute the request at once or return
 * it unsent.
 */
package app.helpers

import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.work.Configuration
import androidx.work.WorkRequest
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import app.build.BuildInfo
import app.calendar.ComposeViewHost
import app.calendar.util.CallbackWithFlag
import app.catalog2.CategoryTable
import androidx.work.impl.WorkContinuationImpl
import app.common2.CacheWriteTask
import app.common2.UserDataStore
import app.compose.ComposableLambdaHolder
import app.data.repository.ExerciseType
import app.helpers2.DeviceSessionId
import androidx.compose.ui.graphics.vector.ImageVector
import app.node.NodeTraversal
import androidx.compose.ui.node.DelegatableNode
import app.proto2.IntArrayMessage
import app.receiver.TrainingFragment
import app.request.AppContextProvider
import app.request.GraphRequest
import app.request.RequestCallback
import app.request.RequestContext
import app.safety.CrashShield
import app.scope.ApplicationScope
import androidx.room.RoomSQLiteQuery
import app.kotlin.buildExerciseList
import app.workout.generator.GeneratorWorkoutDay
import app.workout.generator.GeneratorWorkoutDivision
import app.workout.generator.GeneratorWorkoutPhase
import workouttags.CardioTypeTag
import workouttags.DaysPerWeekTag
import app.workout.generator.GeneratorExerciseSetup as ExerciseSetup
import workouttags.ExperienceLevel
import workouttags.GeneralBodyFocusTag
import workouttags.GroupTag
import workouttags.PeriodLength
import workouttags.UserGoalTag
import workouttags.WeekDayTag
import workouttags.WorkoutLevelTag
import app.workout3.ExerciseSortFilter
import app.workout3.ItemFilter
import app.workout3.ItemKey
import app.workout3.ItemRegion
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Abstract holder whose only instance member is asString; every helper sits on the companion, so
 * callers use AppUtils.name without an instance.
 */
abstract class AppUtils {

    /**
     * Subclasses supply their own text form; nothing in the companion calls it.
     */
    abstract fun asString(): String

    companion object {

        /**
         * Shared mutable slot on the companion, starting as null; it is a public var, so any code
         * may replace it and readers must handle null.
         */
        var instance: ImageVector? = null

        /**
         * Packs two non-negative ints into one Long, with start in the upper 32 bits and end in
         * the lower 32, so the pair unpacks as (packed shr 32).toInt() and packed.toInt(). For
         * example start 1, end 2 gives (1 shl 32) + 2 = 4294967298, and start 0, end 0 gives 0.
         */
        fun  packRange(start: Int, end: Int): Long {
            // Both checks run before packing; a negative start would set the sign bit of the
            // result, and each message carries both values for diagnosis.
            if (start < 0) throw IllegalArgumentException("start cannot be negative. [start: $start, end: $end]")
            if (end < 0) throw IllegalArgumentException("end cannot be negative. [start: $start, end: $end]")
            // safe to shiftLeft because start and end are positive integers
            return (start.toLong() shl 32) + (end.toLong() and 0xFFFFFFFFL)
        }

        /**
         * Throws before an enqueue would push pending content-URI-triggered work specs over
         * configuration.contentUriTriggerWorkersLimit. It counts qualifying requests in the given
         * continuation and returns early if there are none. Otherwise it asks the database how
         * many such specs already exist in states outside the listed codes and compares the sum
         * with the limit. The query is blocking, and assertNotSuspendingTransaction rejects a call
         * made inside a suspending Room transaction.
         */
        fun checkContentUriTriggerLimit(
            workDatabase: WorkDatabase,
            configuration: Configuration,
            enqueueWorkContinuation: WorkContinuationImpl
        ) {
            // Content uri trigger workers are only counted from API level 24 on.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                return
            }

            // The list is used as a stack seeded with the continuation being enqueued; removeLast
            // takes from the end, and the loop ends once the list is empty.
            val continuations = arrayListOf(enqueueWorkContinuation)
            var contentUriTriggerWorkCount = 0
            while (continuations.isNotEmpty()) {
                val continuation = continuations.removeLast()
                // A null entry adds nothing. Each work item is cast to WorkRequest, so an item of
                // another type fails with ClassCastException, and only requests whose constraints
                // report content URI triggers are counted.
                continuation?.let { nonNullContinuation ->
                    contentUriTriggerWorkCount +=
                        nonNullContinuation.work.count {
                            (it as WorkRequest).workSpec.constraints.hasContentUriTriggers()
                        }
                }
            }

            if (contentUriTriggerWorkCount == 0) {
                // no new workers with content uri triggers were enqueued, earlier return
                return
            }

            // Stays 0 when the count query returns no row.
            var alreadyEnqueuedWorkersCount = 0
            val workSpecDao = workDatabase.workSpecDao()
            // Takes a pooled query with zero bind arguments; it must be returned with release,
            // which the finally block below does even when reading fails.
            val query = RoomSQLiteQuery.acquire(
                "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)",
                0
            )
            // The cast requires the generated Room implementation; any other WorkDatabase subclass
            // fails here with ClassCastException before a query runs.
            val database: WorkDatabase = workDatabase as WorkDatabase_Impl
            database.assertNotSuspendingTransaction()
            val cursor = androidx.room.util.query(database, query, false, null)
            try {
                // COUNT(*) yields one row, read from column 0; if moveToFirst reports no row, the
                // 0 set above remains.
                if (cursor.moveToFirst()) {
                    alreadyEnqueuedWorkersCount = cursor.getInt(0)
                }
            } finally {
                // Closing the cursor and then releasing the query frees both resources whether or
                // not getInt threw.
                cursor.close()
                query.release()
            }

            val limit = configuration.contentUriTriggerWorkersLimit
            // The new and existing counts are summed, and only a total strictly above the limit
            // throws. With a limit of 8 and 6 already pending, enqueuing 2 gives 8 and passes,
            // while enqueuing 3 gives 9 and fails with the message below listing all three
            // numbers.
            if (contentUriTriggerWorkCount + alreadyEnqueuedWorkersCount > limit) {
                throw IllegalArgumentException(
                    "Too many workers with contentUriTriggers are enqueued:\n" +
                            "contentUriTrigger workers limit: $limit;\n" +
                            "already enqueued count: $alreadyEnqueuedWorkersCount;\n" +
                            "current enqueue operation count: $contentUriTriggerWorkCount.\n" +
                            "To address this issue you can: \n" +
                            "1. enqueue less workers or batch some of workers with content uri " +
                            "triggers together;\n" +
                            "2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\n" +
                            "Please beware that workers with content uri triggers immediately " +
                            "occupy slots in JobScheduler so no updates to content uris are missed."
                )
            }
        }

        /**
         * Removes the cached file named object_id from the instrument directory; it does nothing
         * when the id is null or the directory cannot be had.
         */
        fun deleteCacheFile(object_id: String?) {
            val instrumentDir = AppUtils.getInstrumentDir()
            if (instrumentDir != null && object_id != null) {
                val file = File(instrumentDir, object_id)
                // The boolean from delete is ignored, so a file that is already gone causes no
                // error.
                file.delete()
            }
        }

        /**
         * Compares two int arrays element by element; arrays of different length are unequal at
         * once, and two empty arrays are equal.
         */
        fun arraysEqual(first: IntArray, second: IntArray): Boolean {
            if (first.size != second.size) {
                return false
            }
            var ret = true
            // The loop walks from the last index down to 0 and keeps and-ing without an early
            // exit, so every element is visited. For [1,2] against [1,3], ret turns false at index
            // 1 and stays false through index 0.
            for (index in first.size - 1 downTo 0) {
                ret = ret and (first[index] == second[index])
            }
            return ret
        }

        /**
         * Resolves a column index in three steps and throws instead of returning -1. It tries the
         * exact name, then the name wrapped in backticks, then, on API 25 and lower, a scan for a
         * table-qualified name. The first step that finds a non-negative index wins.
         */
        fun getColumnIndexOrThrow(name: String, cursor: Cursor): Int {
            val index = cursor.getColumnIndex(name)
            if (index >= 0) {
                return index
            }
            // Covers cursors that report a column name with its backtick quotes still attached.
            val escapedIndex = cursor.getColumnIndex("`" + name + "`")
            if (escapedIndex >= 0) {
                return escapedIndex
            }
            var matchedIndex = -1
            // The suffix scan runs only up to API 25 and only for a non-empty name; the first
            // matching column wins, and matching is case-sensitive.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && name.isNotEmpty()) {
                // Columns may be reported with a table prefix, e.g. "table.name" or "`table.name`".
                val columnNames = cursor.columnNames
                val suffix = ".$name"
                val suffixEscaped = ".$name`"
                for (i in columnNames.indices) {
                    val columnName = columnNames[i]
                    // The length test requires at least one character before the dot. For name
                    // "id", "user.id" (length 7) ends with ".id" and matches, and "`user.id`"
                    // starts with a backtick and ends with ".id`" and matches. ".id" alone has
                    // length 3, below the 4 required, and is skipped.
                    if (columnName.length >= name.length + 2 &&
                        (columnName.endsWith(suffix, false) ||
                                (columnName[0] == '`' && columnName.endsWith(suffixEscaped, false)))
                    ) {
                        matchedIndex = i
                        break
                    }
                }
            }
            if (matchedIndex >= 0) {
                return matchedIndex
            }
            // The column list only feeds the error message; if collecting it throws, the failure
            // is logged and "unknown" is used, so the IllegalArgumentException below is still
            // raised.
            val availableColumns = try {
                cursor.columnNames.joinToString()
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
            throw IllegalArgumentException(
                "column '$name' does not exist. Available columns: $availableColumns"
            )
        }

        /**
         * Classifies an exercise id by testing the category lists in a fixed order: bar, dumbbell,
         * machine, pulley, smith, then shin bowl, falling back to OTHERS. An id present in several
         * lists gets the first matching type. Each test goes through containsSorted, so every list
         * from CategoryTable must be in ascending order or members can be missed.
         */
        fun getExerciseType(exerciseId: Int, context: Context): ExerciseType {
            var barExercisesIds = ArrayList<Int>()
            barExercisesIds = CategoryTable.getListaExercicios_grupoMuscular_barra()
            if (containsSorted(exerciseId, barExercisesIds))
                    return ExerciseType.BAR
            var dumbbellsExercisesIds = ArrayList<Int>()
            dumbbellsExercisesIds = CategoryTable.getListaExercicios_grupoMuscular_haltere()
            if (containsSorted(exerciseId, dumbbellsExercisesIds))
                return ExerciseType.DUMBBELL
            var machineExercisesIds = ArrayList<Int>()
            machineExercisesIds = CategoryTable.getListaExercicios_grupoMuscular_aparelhos()
            if (containsSorted(exerciseId, machineExercisesIds))
                return ExerciseType.MACHINE
            var pulleyExercisesIds = ArrayList<Int>()
            pulleyExercisesIds = CategoryTable.getListaExercicios_grupoMuscular_polia()
            if (containsSorted(exerciseId, pulleyExercisesIds))
                return ExerciseType.PULLEY
            var smithExercisesIds = ArrayList<Int>()
            smithExercisesIds = CategoryTable.getListaExercicios_grupoMuscular_smith()
            if (containsSorted(exerciseId, smithExercisesIds))
                return ExerciseType.SMITH
            var shinBowly = ArrayList<Int>()
            shinBowly = CategoryTable.getListaExercicios_grupoMuscular_caneleira()
            if (containsSorted(exerciseId, shinBowly))
                return ExerciseType.SHIN_BOWL

            return ExerciseType.OTHERS
        }

        /**
         * Builds the entries for one filter section chosen by typeGroup, which is compared
         * case-sensitively with three literal keys; any other value yields an empty list. The
         * result mixes plain String headers with ItemFilter objects, so consumers must check each
         * element's type. List order is the order of the entries.
         */
        fun getFilterItems(
            context: Context,
            typeGroup: String,
        ): ArrayList<Any> {
            val filterItemsHealth = ArrayList<Any>()
            // Three radio-button entries with no region; only ALL starts with status true, so it
            // is the initially selected choice.
            if (typeGroup == "type_filter") {
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.FAVORITES,
                        iconId = R.drawable.heart_rounded_logo,
                        text = context.getString(R.string.filter_favoritos),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_RADIO_BUTTON,
                        itemRegion = null,
                    )
                )
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.CUSTOM,
                        iconId = R.drawable.ic_person,
                        text = context.getString(R.string.filter_personalizado),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_RADIO_BUTTON,
                        itemRegion = null,
                    )
                )
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.ALL,
                        iconId = R.drawable.autorenew,
                        text = context.getString(R.string.filter_todos),
                        status = true,
                        groupFilterType = ExerciseSortFilter.TYPE_RADIO_BUTTON,
                        itemRegion = null,
                    )
                )
            } else if (typeGroup == "muscle") {
                // Each body region begins with a String header, followed by checkbox ItemFilters
                // tagged with that region. There are 3 trunk, 3 back, 4 arm, 6 leg and 1 cardio
                // item, 22 entries in all with the 5 headers. None starts checked, and each uses
                // -1 as iconId rather than a drawable id.
                filterItemsHealth.add(context.getString(R.string.enunciado_muscle_trunk))
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.GM_CHEST,
                        iconId = -1,
                        text = context.getString(R.string.enunciado_chest),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = ItemRegion.RM_TRUNK,
                    )
                )
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.GM_ABDOMEN,
                        iconId = -1,
                        text = context.getString(R.string.enunciado_abs),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = ItemRegion.RM_TRUNK,
                    )
                )
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.GM_OBLIQUES,
                        iconId = -1,
                        text = context.getString(R.string.enunciado_obliquos),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = ItemRegion.RM_TRUNK,
                    )
                )
                filterItemsHealth.add(context.getString(R.string.enunciado_muscle_back))
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.GM_LOWER_BACK,
                        iconId = -1,
                        text = context.getString(R.string.enunciado_lower_bacl),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = ItemRegion.RM_BACK,
                    )
                )
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.GM_TRAPS,
                        iconId = -1,
                        text = context.getString(R.string.enunciado_traps),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = ItemRegion.RM_BACK,
                    )
                )
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.GM_LATS,
                        iconId = -1,
                        text = context.getString(R.string.enunciado_lats),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = ItemRegion.RM_BACK,
                    )
                )
                filterItemsHealth.add(context.getString(R.string.enunciado_muscle_arm))
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.GM_SHOULDERS,
                        iconId = -1,
                        text = context.getString(R.string.enunciado_shoulder),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = ItemRegion.RM_ARMS,
                    )
                )
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.GM_BICEPS,
                        iconId = -1,
                        text = context.getString(R.string.enunciado_biceps),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = ItemRegion.RM_ARMS,
                    )
                )
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.GM_TRICEPS,
                        iconId = -1,
                        text = context.getString(R.string.enunciado_triceps),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = ItemRegion.RM_ARMS,
                    )
                )
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.GM_FOREARM,
                        iconId = -1,
                        text = context.getString(R.string.enunciado_forearm),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = ItemRegion.RM_ARMS,
                    )
                )
                filterItemsHealth.add(context.getString(R.string.enunciado_muscle_legs))
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.GM_QUADS,
                        iconId = -1,
                        text = context.getString(R.string.enunciado_quads),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = ItemRegion.RM_LEGS,
                    )
                )
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.GM_HAMSTRINGS,
                        iconId = -1,
                        text = context.getString(R.string.enunciado_hamstrings),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = ItemRegion.RM_LEGS,
                    )
                )
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.GM_GLUTES,
                        iconId = -1,
                        text = context.getString(R.string.enunciado_gluteo),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = ItemRegion.RM_LEGS,
                    )
                )
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.GM_ABDUCTORS,
                        iconId = -1,
                        text = context.getString(R.string.enunciado_abductor),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = ItemRegion.RM_LEGS,
                    )
                )
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.GM_ADDUCTORS,
                        iconId = -1,
                        text = context.getString(R.string.enunciado_adductor),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = ItemRegion.RM_LEGS,
                    )
                )
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.GM_CALVES,
                        iconId = -1,
                        text = context.getString(R.string.enunciado_calf),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = ItemRegion.RM_LEGS,
                    )
                )
                // The cardio header and its single item read the same string resource, so the same
                // label appears twice in a row.
                filterItemsHealth.add(context.getString(R.string.enunciado_cardio))
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.GM_CARDIO,
                        iconId = -1,
                        text = context.getString(R.string.enunciado_cardio),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = ItemRegion.RM_CARDIO,
                    )
                )
            } else if (typeGroup == "equipaments") {
                // Equipment is a flat list of 14 checkbox entries with no header strings,
                // itemRegion null and status false on every entry.
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.CA_APARELHO,
                        iconId = -1,
                        text = context.getString(R.string.tipo_aparelho),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = null,
                    )
                )
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.CA_BARRA,
                        iconId = -1,
                        text = context.getString(R.string.tipo_barra),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = null,
                    )
                )
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.CA_HALTER,
                        iconId = -1,
                        text = context.getString(R.string.tipo_halter),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = null,
                    )
                )
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.CA_SMITH,
                        iconId = -1,
                        text = context.getString(R.string.tipo_smith),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = null,
                    )
                )
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.CA_POLIA,
                        iconId = -1,
                        text = context.getString(R.string.tipo_polia),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = null,
                    )
                )
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.CA_CANELEIRA,
                        iconId = -1,
                        text = context.getString(R.string.tipo_caneleira),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = null,
                    )
                )
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.CA_BARRA_FIXA,
                        iconId = -1,
                        text = context.getString(R.string.tipo_barraFixa),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = null,
                    )
                )
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.CA_LIVRE,
                        iconId = -1,
                        text = context.getString(R.string.tipo_livre),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = null,
                    )
                )
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.CA_TRX,
                        iconId = -1,
                        text = context.getString(R.string.tipo_trx),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = null,
                    )
                )
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.CA_BOLA,
                        iconId = -1,
                        text = context.getString(R.string.tipo_bola),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = null,
                    )
                )
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.CA_BARRA_HEXAGONAL,
                        iconId = -1,
                        text = context.getString(R.string.tipo_barraHexagonal),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = null,
                    )
                )
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.CA_ANILHA,
                        iconId = -1,
                        text = context.getString(R.string.tipo_anilha),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = null,
                    )
                )
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.CA_BARRA_W,
                        iconId = -1,
                        text = context.getString(R.string.tipo_barraW),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = null,
                    )
                )
                filterItemsHealth.add(
                    ItemFilter(
                        type = ItemKey.CA_KETTLEBEL,
                        iconId = -1,
                        text = context.getString(R.string.tipo_kettlebel),
                        status = false,
                        groupFilterType = ExerciseSortFilter.TYPE_CHECKBOX,
                        itemRegion = null,
                    )
                )
            }
            // A fresh list is built on each call, so a caller may change it without affecting
            // later calls.
            return filterItemsHealth
        }

        /**
         * Returns the instrument subdirectory of the application cache directory and creates it on
         * first use. It returns null when the directory is missing and mkdirs fails. All three
         * cache helpers here resolve their files through this method.
         */
        fun getInstrumentDir(): File? {
            val context = AppContextProvider.getApplicationContext()
            val instrumentDir = File(context.cacheDir, "instrument")

            if (!instrumentDir.exists()) {
                if (!instrumentDir.mkdirs()) {
                    return null
                }
            }

            return instrumentDir
        }

        /**
         * Builds a fixed six-phase plan from no input: four training days a week with LEGS as the
         * muscle focus. Every phase is made of day entries whose exercise lists come from
         * buildExerciseList calls per muscle group. Phases 1 and 2 each have two entries covering
         * two weekdays, Monday/Thursday and Tuesday/Friday. Phases 3 to 6 each have four
         * single-day entries for Monday, Tuesday, Thursday and Friday. Period length is
         * PERIOD_2_4_WEEKS for phases 1 to 4 and PERIOD_4_8_WEEKS for phases 5 and 6, and phase
         * intensity goes LOW, LOW, MEDIUM, MEDIUM, HIGH, HIGH.
         */
        fun createWorkoutPlan(): GeneratorWorkoutDivision {
            val fourDaysWorkoutWeekWorkout = DaysPerWeekTag.FOUR_DAYS
            val generalBodyFocus = GeneralBodyFocusTag.SUPERIORES
            val muscleFocus = MuscleFocusTag.LEGS
            val cardioTypes = CardioTypeTag.AR_LIVRE
            val userGoal = UserGoalTag.BUILD_MUSCLE

            val periodLength = PeriodLength.PERIOD_2_4_WEEKS
            val intensity = WorkoutLevelTag.LOW
            val group = GroupTag.GROUP_LEG
            val level = ExperienceLevel.BEGINNER
            //monday/thursday
            val phase1Thursday = 2132023746
            // Results are appended in call order, so this day starts with the leg group and ends
            // with abs; reordering these calls reorders the day's exercises.
            val exerciseSetup2n4SeB = arrayListOf<ExerciseSetup>()
            exerciseSetup2n4SeB.addAll(buildExerciseList(group, 2, level, intensity))
            exerciseSetup2n4SeB.addAll(buildExerciseList(GroupTag.GROUP_LEG_LAT, 2, level, intensity))
            exerciseSetup2n4SeB.addAll(buildExerciseList(GroupTag.GROUP_GLUTEOS, 1, level, intensity))
            exerciseSetup2n4SeB.addAll(buildExerciseList(GroupTag.GROUP_ABS, 2, level, intensity))
            // Each day entry takes its uuid from its own nextValue call on
            // BuildInfo.defaultInstance, and one entry serves both weekdays listed in days.
            val exerciseSetup2n4SeB0 = GeneratorWorkoutDay(
                uuid = BuildInfo.defaultInstance.nextValue().toString(),
                idText = phase1Thursday,
                days = arrayListOf(WeekDayTag.MONDAY,WeekDayTag.THURSDAY),
                exercises = exerciseSetup2n4SeB
            )
            //tuesday/friday
            val phase1Friday = 2132023747
            val exerciseSetup2n4SeC = arrayListOf<ExerciseSetup>()
            exerciseSetup2n4SeC.addAll(buildExerciseList(GroupTag.GROUP_CHEST, 2, level, intensity))
            exerciseSetup2n4SeC.addAll(buildExerciseList(GroupTag.GROUP_BACK, 2, level, intensity))
            exerciseSetup2n4SeC.addAll(buildExerciseList(GroupTag.GROUP_BICEPS, 1, level, intensity))
            exerciseSetup2n4SeC.addAll(buildExerciseList(GroupTag.GROUP_TRICEPS, 1, level, intensity))
            exerciseSetup2n4SeC.addAll(buildExerciseList(GroupTag.GROUP_SHOULDERS, 1, level, intensity))
            val exerciseSetup2n4SeC0 = GeneratorWorkoutDay(
                uuid = BuildInfo.defaultInstance.nextValue().toString(),
                idText = phase1Friday,
                days = arrayListOf(WeekDayTag.TUESDAY,WeekDayTag.FRIDAY),
                exercises = exerciseSetup2n4SeC
            )

            // A phase keeps its day entries in the order given here; idText and idTextHeader are
            // passed through as literal ints.
            val phase1 = GeneratorWorkoutPhase(
                idText = 2132023772,
                idTextHeader = 2132024124,
                periodLength = periodLength,
                exercisesIntensity = intensity,
                days = arrayListOf(exerciseSetup2n4SeB0,exerciseSetup2n4SeC0),
            )

            // Phase 2 keeps the phase intensity at LOW but raises the main groups. Leg, lateral
            // leg, chest and back use HIGH_LOAD with MEDIUM intensity. Glutes, abs, biceps,
            // triceps and shoulders stay at the beginner level with LOW.
            val periodLength2 = PeriodLength.PERIOD_2_4_WEEKS
            val intensityPhase2 = WorkoutLevelTag.LOW
            val intensityPhase2Exercise = WorkoutLevelTag.MEDIUM
            val generalBodyFocus2Phase2 = ExperienceLevel.HIGH_LOAD
            //monday/thursday
            val phase2Monday = 2132023748
            val exerciseSetup4SeB = arrayListOf<ExerciseSetup>()
            exerciseSetup4SeB.addAll(buildExerciseList(group, 2, generalBodyFocus2Phase2, intensityPhase2Exercise))
            exerciseSetup4SeB.addAll(buildExerciseList(GroupTag.GROUP_LEG_LAT, 2, generalBodyFocus2Phase2, intensityPhase2Exercise))
            exerciseSetup4SeB.addAll(buildExerciseList(GroupTag.GROUP_GLUTEOS, 1, level, intensityPhase2))
            exerciseSetup4SeB.addAll(buildExerciseList(GroupTag.GROUP_ABS, 2, level, intensityPhase2))
            val exerciseSetup4SeB0 = GeneratorWorkoutDay(
                uuid = BuildInfo.defaultInstance.nextValue().toString(),
                idText = phase2Monday,
                days = arrayListOf(WeekDayTag.MONDAY,WeekDayTag.THURSDAY),
                exercises = exerciseSetup4SeB
            )
            //tuesday/friday
            val phase2Tuesday = 2132023749
            val exerciseSetup4SeC = arrayListOf<ExerciseSetup>()
            exerciseSetup4SeC.addAll(buildExerciseList(GroupTag.GROUP_CHEST, 2, generalBodyFocus2Phase2, intensityPhase2Exercise))
            exerciseSetup4SeC.addAll(buildExerciseList(GroupTag.GROUP_BACK, 2, generalBodyFocus2Phase2, intensityPhase2Exercise))
            exerciseSetup4SeC.addAll(buildExerciseList(GroupTag.GROUP_BICEPS, 1, level, intensityPhase2))
            exerciseSetup4SeC.addAll(buildExerciseList(GroupTag.GROUP_TRICEPS, 1, level, intensityPhase2))
            exerciseSetup4SeC.addAll(buildExerciseList(GroupTag.GROUP_SHOULDERS, 1, level, intensityPhase2))
            val exerciseSetup4SeC0 = GeneratorWorkoutDay(
                uuid = BuildInfo.defaultInstance.nextValue().toString(),
                idText = phase2Tuesday,
                days = arrayListOf(WeekDayTag.TUESDAY,WeekDayTag.FRIDAY),
                exercises = exerciseSetup4SeC
            )

            val phase2 = GeneratorWorkoutPhase(
                idText = 2132023773,
                idTextHeader = 2132023767,
                periodLength = periodLength2,
                exercisesIntensity = intensityPhase2,
                days = arrayListOf(exerciseSetup4SeB0,exerciseSetup4SeC0),
            )

            // From here on, each weekday has its own entry. generalBodyFocusMainPhase3 is simply
            // level, so Monday's leg group stays BEGINNER, while Tuesday's chest and back and
            // Thursday's leg group use HIGH_LOAD, all at MEDIUM intensity.
            val periodLength3 = PeriodLength.PERIOD_2_4_WEEKS
            val intensityPhase3Exercise = WorkoutLevelTag.MEDIUM
            val generalBodyFocusMainPhase3 = level
            val generalBodyFocusExercisePhase3 = ExperienceLevel.HIGH_LOAD
            //monday
            val phase3Monday = 2132023750
            val exerciseSetup6SeA = arrayListOf<ExerciseSetup>()
            exerciseSetup6SeA.addAll(buildExerciseList(group, 3, generalBodyFocusMainPhase3, intensityPhase3Exercise))
            exerciseSetup6SeA.addAll(buildExerciseList(GroupTag.GROUP_LEG_LAT, 2, level, intensityPhase3Exercise))
            exerciseSetup6SeA.addAll(buildExerciseList(GroupTag.GROUP_CALVES, 1, level, intensityPhase3Exercise))
            val exerciseSetup6SeA0 = GeneratorWorkoutDay(
                uuid = BuildInfo.defaultInstance.nextValue().toString(),
                idText = phase3Monday,
                days = arrayListOf(WeekDayTag.MONDAY),
                exercises = exerciseSetup6SeA
            )
            //Tuesday
            val phase3Tuesday = 2132023751
            val exerciseSetup6SeB = arrayListOf<ExerciseSetup>()
            exerciseSetup6SeB.addAll(buildExerciseList(GroupTag.GROUP_CHEST, 3, generalBodyFocusExercisePhase3, intensityPhase3Exercise))
            exerciseSetup6SeB.addAll(buildExerciseList(GroupTag.GROUP_BACK, 2, generalBodyFocusExercisePhase3, intensityPhase3Exercise))
            exerciseSetup6SeB.addAll(buildExerciseList(GroupTag.GROUP_ABS, 2, level, intensityPhase3Exercise))
            val exerciseSetup6SeB0 = GeneratorWorkoutDay(
                uuid = BuildInfo.defaultInstance.nextValue().toString(),
                idText = phase3Tuesday,
                days = arrayListOf(WeekDayTag.TUESDAY),
                exercises = exerciseSetup6SeB
            )
            //Thursday
            val phase3Wednesday = 2132023752
            // The weekday in each variable name does not always match the entry: the days list is
            // what assigns it, so phase3Wednesday's entry runs on THURSDAY.
            val exerciseSetup6SeC = arrayListOf<ExerciseSetup>()
            exerciseSetup6SeC.addAll(buildExerciseList(group, 3, generalBodyFocusExercisePhase3, intensityPhase3Exercise))
            exerciseSetup6SeC.addAll(buildExerciseList(GroupTag.GROUP_GLUTEOS, 2, level, intensityPhase3Exercise))
            exerciseSetup6SeC.addAll(buildExerciseList(GroupTag.GROUP_CALVES, 1, level, intensityPhase3Exercise))
            val exerciseSetup6SeC0 = GeneratorWorkoutDay(
                uuid = BuildInfo.defaultInstance.nextValue().toString(),
                idText = phase3Wednesday,
                days = arrayListOf(WeekDayTag.THURSDAY),
                exercises = exerciseSetup6SeC
            )
            //Friday
            val phase3Thursday = 2132023753
            val exerciseSetup6SeD = arrayListOf<ExerciseSetup>()
            exerciseSetup6SeD.addAll(buildExerciseList(GroupTag.GROUP_BICEPS, 2, level, intensityPhase3Exercise))
            exerciseSetup6SeD.addAll(buildExerciseList(GroupTag.GROUP_TRICEPS, 1, level, intensityPhase3Exercise))
            exerciseSetup6SeD.addAll(buildExerciseList(GroupTag.GROUP_SHOULDERS, 1, level, intensityPhase3Exercise))
            exerciseSetup6SeD.addAll(buildExerciseList(GroupTag.GROUP_ABS, 3, level, intensityPhase3Exercise))
            val exerciseSetup6SeD0 = GeneratorWorkoutDay(
                uuid = BuildInfo.defaultInstance.nextValue().toString(),
                idText = phase3Thursday,
                days = arrayListOf(WeekDayTag.FRIDAY),
                exercises = exerciseSetup6SeD
            )

            // Phase 3 lists its four entries as Monday, Tuesday, Thursday, Friday, and that list
            // order is kept in the phase.
            val phase3 = GeneratorWorkoutPhase(
                idText = 2132023774,
                idTextHeader = 2132023768,
                periodLength = periodLength3,
                exercisesIntensity = intensityPhase3Exercise,
                days = arrayListOf(exerciseSetup6SeA0,exerciseSetup6SeB0,exerciseSetup6SeC0,exerciseSetup6SeD0),
            )

            // Phase 4 switches the leg group to PIRAMIDE and nearly every other group to
            // HIGH_LOAD, all at MEDIUM intensity; only Friday's abs keep the beginner level.
            val periodLength4 = PeriodLength.PERIOD_2_4_WEEKS
            val intensityPhase4 = WorkoutLevelTag.MEDIUM
            val intensityPhase4Exercise = WorkoutLevelTag.MEDIUM
            val generalBodyFocusMainPhase4 = ExperienceLevel.PIRAMIDE
            val generalBodyFocusExercisePhase4 = ExperienceLevel.HIGH_LOAD
            //monday
            val phase4Monday = 2132023754
            val exerciseSetup8SeA = arrayListOf<ExerciseSetup>()
            exerciseSetup8SeA.addAll(buildExerciseList(group, 3, generalBodyFocusMainPhase4, intensityPhase4Exercise))
            exerciseSetup8SeA.addAll(buildExerciseList(GroupTag.GROUP_LEG_LAT, 2, generalBodyFocusExercisePhase4, intensityPhase4Exercise))
            exerciseSetup8SeA.addAll(buildExerciseList(GroupTag.GROUP_CALVES, 2, generalBodyFocusExercisePhase4, intensityPhase4Exercise))
            val exerciseSetup8SeA0 = GeneratorWorkoutDay(
                uuid = BuildInfo.defaultInstance.nextValue().toString(),
                idText = phase4Monday,
                days = arrayListOf(WeekDayTag.MONDAY),
                exercises = exerciseSetup8SeA
            )
            //Tuesday
            val phase4Tuesday = 2132023755
            val exerciseSetup8SeB = arrayListOf<ExerciseSetup>()
            exerciseSetup8SeB.addAll(buildExerciseList(GroupTag.GROUP_CHEST, 3, generalBodyFocusExercisePhase4, intensityPhase4Exercise))
            exerciseSetup8SeB.addAll(buildExerciseList(GroupTag.GROUP_BACK, 2, generalBodyFocusExercisePhase4, intensityPhase4Exercise))
            exerciseSetup8SeB.addAll(buildExerciseList(GroupTag.GROUP_ABS, 2, generalBodyFocusExercisePhase4, intensityPhase4Exercise))
            val exerciseSetup8SeB0 = GeneratorWorkoutDay(
                uuid = BuildInfo.defaultInstance.nextValue().toString(),
                idText = phase4Tuesday,
                days = arrayListOf(WeekDayTag.TUESDAY),
                exercises = exerciseSetup8SeB
            )
            //Thursday
            val phase4Wednesday = 2132023756
            val exerciseSetup8SeC = arrayListOf<ExerciseSetup>()
            exerciseSetup8SeC.addAll(buildExerciseList(group, 3, generalBodyFocusMainPhase4, intensityPhase4Exercise))
            exerciseSetup8SeC.addAll(buildExerciseList(GroupTag.GROUP_GLUTEOS, 2, generalBodyFocusExercisePhase4, intensityPhase4Exercise))
            exerciseSetup8SeC.addAll(buildExerciseList(GroupTag.GROUP_CALVES, 2, generalBodyFocusExercisePhase4, intensityPhase4Exercise))
            val exerciseSetup8SeC0 = GeneratorWorkoutDay(
                uuid = BuildInfo.defaultInstance.nextValue().toString(),
                idText = phase4Wednesday,
                days = arrayListOf(WeekDayTag.THURSDAY),
                exercises = exerciseSetup8SeC
            )
            //Friday
            val phase4Thursday = 2132023757
            val exerciseSetup8SeD = arrayListOf<ExerciseSetup>()
            exerciseSetup8SeD.addAll(buildExerciseList(GroupTag.GROUP_BICEPS, 2, generalBodyFocusExercisePhase4, intensityPhase4Exercise))
            exerciseSetup8SeD.addAll(buildExerciseList(GroupTag.GROUP_TRICEPS, 1, generalBodyFocusExercisePhase4, intensityPhase4Exercise))
            exerciseSetup8SeD.addAll(buildExerciseList(GroupTag.GROUP_SHOULDERS, 1, generalBodyFocusExercisePhase4, intensityPhase4Exercise))
            exerciseSetup8SeD.addAll(buildExerciseList(GroupTag.GROUP_ABS, 3, level, intensityPhase4))
            val exerciseSetup8SeD0 = GeneratorWorkoutDay(
                uuid = BuildInfo.defaultInstance.nextValue().toString(),
                idText = phase4Thursday,
                days = arrayListOf(WeekDayTag.FRIDAY),
                exercises = exerciseSetup8SeD
            )

            val phase4 = GeneratorWorkoutPhase(
                idText = 2132023775,
                idTextHeader = 2132023769,
                periodLength = periodLength4,
                exercisesIntensity = intensityPhase4Exercise,
                days = arrayListOf(exerciseSetup8SeA0,exerciseSetup8SeB0,exerciseSetup8SeC0,exerciseSetup8SeD0),
            )

            // Phase 5 runs for the longer period at HIGH intensity for every group, with PIRAMIDE
            // for the leg group and HIGH_LOAD for the others. The second argument for Monday's leg
            // group rises to 4.
            val periodLength5 = PeriodLength.PERIOD_4_8_WEEKS
            val intensityPhase5Exercise = WorkoutLevelTag.HIGH
            val generalBodyFocusMainPhase5 = ExperienceLevel.PIRAMIDE
            val generalBodyFocusExercisePhase5 = ExperienceLevel.HIGH_LOAD
            //monday
            val phase5Monday = 2132023758
            val exerciseSetup10SeA = arrayListOf<ExerciseSetup>()
            exerciseSetup10SeA.addAll(buildExerciseList(group, 4, generalBodyFocusMainPhase5, intensityPhase5Exercise))
            exerciseSetup10SeA.addAll(buildExerciseList(GroupTag.GROUP_LEG_LAT, 2, generalBodyFocusExercisePhase5, intensityPhase5Exercise))
            exerciseSetup10SeA.addAll(buildExerciseList(GroupTag.GROUP_CALVES, 2, generalBodyFocusExercisePhase5, intensityPhase5Exercise))
            val exerciseSetup10SeA0 = GeneratorWorkoutDay(
                uuid = BuildInfo.defaultInstance.nextValue().toString(),
                idText = phase5Monday,
                days = arrayListOf(WeekDayTag.MONDAY),
                exercises = exerciseSetup10SeA
            )
            //Tuesday
            val phase5Tuesday = 2132023759
            val exerciseSetup10SeB = arrayListOf<ExerciseSetup>()
            exerciseSetup10SeB.addAll(buildExerciseList(GroupTag.GROUP_CHEST, 3, generalBodyFocusExercisePhase5, intensityPhase5Exercise))
            exerciseSetup10SeB.addAll(buildExerciseList(GroupTag.GROUP_BACK, 3, generalBodyFocusExercisePhase5, intensityPhase5Exercise))
            exerciseSetup10SeB.addAll(buildExerciseList(GroupTag.GROUP_ABS, 3, generalBodyFocusExercisePhase5, intensityPhase5Exercise))
            val exerciseSetup10SeB0 = GeneratorWorkoutDay(
                uuid = BuildInfo.defaultInstance.nextValue().toString(),
                idText = phase5Tuesday,
                days = arrayListOf(WeekDayTag.TUESDAY),
                exercises = exerciseSetup10SeB
            )
            //Thursday
            val phase5Wednesday = 2132023760
            val exerciseSetup10SeC = arrayListOf<ExerciseSetup>()
            exerciseSetup10SeC.addAll(buildExerciseList(group, 3, generalBodyFocusMainPhase5, intensityPhase5Exercise))
            exerciseSetup10SeC.addAll(buildExerciseList(GroupTag.GROUP_GLUTEOS, 3, generalBodyFocusExercisePhase5, intensityPhase5Exercise))
            exerciseSetup10SeC.addAll(buildExerciseList(GroupTag.GROUP_CALVES, 2, generalBodyFocusExercisePhase5, intensityPhase5Exercise))
            val exerciseSetup10SeC0 = GeneratorWorkoutDay(
                uuid = BuildInfo.defaultInstance.nextValue().toString(),
                idText = phase5Wednesday,
                days = arrayListOf(WeekDayTag.THURSDAY),
                exercises = exerciseSetup10SeC
            )
            //Friday
            val phase5Thursday = 2132023761
            val exerciseSetup10SeD = arrayListOf<ExerciseSetup>()
            exerciseSetup10SeD.addAll(buildExerciseList(GroupTag.GROUP_BICEPS, 2, generalBodyFocusExercisePhase5, intensityPhase5Exercise))
            exerciseSetup10SeD.addAll(buildExerciseList(GroupTag.GROUP_TRICEPS, 2, generalBodyFocusExercisePhase5, intensityPhase5Exercise))
            exerciseSetup10SeD.addAll(buildExerciseList(GroupTag.GROUP_SHOULDERS, 2, generalBodyFocusExercisePhase5, intensityPhase5Exercise))
            exerciseSetup10SeD.addAll(buildExerciseList(GroupTag.GROUP_ABS, 3, generalBodyFocusExercisePhase5, intensityPhase5Exercise))
            val exerciseSetup10SeD0 = GeneratorWorkoutDay(
                uuid = BuildInfo.defaultInstance.nextValue().toString(),
                idText = phase5Thursday,
                days = arrayListOf(WeekDayTag.FRIDAY),
                exercises = exerciseSetup10SeD
            )

            val phase5 = GeneratorWorkoutPhase(
                idText = 2132023776,
                idTextHeader = 2132023770,
                periodLength = periodLength5,
                exercisesIntensity = intensityPhase5Exercise,
                days = arrayListOf(exerciseSetup10SeA0,exerciseSetup10SeB0,exerciseSetup10SeC0,exerciseSetup10SeD0),
            )

            // Phase 6 keeps HIGH and the longer period. It uses SUPER_SERIE for the leg group,
            // Tuesday's abs and Friday's shoulders, and passes PIRAMIDE directly for chest, back,
            // biceps and triceps. HIGH_LOAD covers the remaining groups.
            val periodLength6 = PeriodLength.PERIOD_4_8_WEEKS
            val intensityPhase6Exercise = WorkoutLevelTag.HIGH
            val generalBodyFocusMainPhase6 = ExperienceLevel.SUPER_SERIE
            val generalBodyFocusExercisePhase6 = ExperienceLevel.HIGH_LOAD
            //monday
            val phase6Monday = 2132023762
            val exerciseSetup12SeA = arrayListOf<ExerciseSetup>()
            exerciseSetup12SeA.addAll(buildExerciseList(group, 4, generalBodyFocusMainPhase6, intensityPhase6Exercise))
            exerciseSetup12SeA.addAll(buildExerciseList(GroupTag.GROUP_LEG_LAT, 2, generalBodyFocusExercisePhase6, intensityPhase6Exercise))
            exerciseSetup12SeA.addAll(buildExerciseList(GroupTag.GROUP_CALVES, 2, generalBodyFocusExercisePhase6, intensityPhase6Exercise))
            val exerciseSetup12SeA0 = GeneratorWorkoutDay(
                uuid = BuildInfo.defaultInstance.nextValue().toString(),
                idText = phase6Monday,
                days = arrayListOf(WeekDayTag.MONDAY),
                exercises = exerciseSetup12SeA
            )
            //Tuesday
            val phase6Tuesday = 2132023763
            val exerciseSetup12SeB = arrayListOf<ExerciseSetup>()
            exerciseSetup12SeB.addAll(buildExerciseList(GroupTag.GROUP_CHEST, 3, ExperienceLevel.PIRAMIDE, intensityPhase6Exercise))
            exerciseSetup12SeB.addAll(buildExerciseList(GroupTag.GROUP_BACK, 3, ExperienceLevel.PIRAMIDE, intensityPhase6Exercise))
            exerciseSetup12SeB.addAll(buildExerciseList(GroupTag.GROUP_ABS, 4, generalBodyFocusMainPhase6, intensityPhase6Exercise))
            val exerciseSetup12SeB0 = GeneratorWorkoutDay(
                uuid = BuildInfo.defaultInstance.nextValue().toString(),
                idText = phase6Tuesday,
                days = arrayListOf(WeekDayTag.TUESDAY),
                exercises = exerciseSetup12SeB
            )
            //Thursday
            val phase6Wednesday = 2132023764
            val exerciseSetup12SeC = arrayListOf<ExerciseSetup>()
            exerciseSetup12SeC.addAll(buildExerciseList(group, 4, generalBodyFocusMainPhase6, intensityPhase6Exercise))
            exerciseSetup12SeC.addAll(buildExerciseList(GroupTag.GROUP_GLUTEOS, 3, generalBodyFocusExercisePhase6, intensityPhase6Exercise))
            exerciseSetup12SeC.addAll(buildExerciseList(GroupTag.GROUP_CALVES, 2, generalBodyFocusExercisePhase6, intensityPhase6Exercise))
            val exerciseSetup12SeC0 = GeneratorWorkoutDay(
                uuid = BuildInfo.defaultInstance.nextValue().toString(),
                idText = phase6Wednesday,
                days = arrayListOf(WeekDayTag.THURSDAY),
                exercises = exerciseSetup12SeC
            )
            //Friday
            val phase6Thursday = 2132023765
            val exerciseSetup12SeD = arrayListOf<ExerciseSetup>()
            exerciseSetup12SeD.addAll(buildExerciseList(GroupTag.GROUP_BICEPS, 2, ExperienceLevel.PIRAMIDE, intensityPhase6Exercise))
            exerciseSetup12SeD.addAll(buildExerciseList(GroupTag.GROUP_TRICEPS, 2, ExperienceLevel.PIRAMIDE, intensityPhase6Exercise))
            exerciseSetup12SeD.addAll(buildExerciseList(GroupTag.GROUP_SHOULDERS, 2, generalBodyFocusMainPhase6, intensityPhase6Exercise))
            exerciseSetup12SeD.addAll(buildExerciseList(GroupTag.GROUP_ABS, 3, generalBodyFocusExercisePhase6, intensityPhase6Exercise))
            val exerciseSetup12SeD0 = GeneratorWorkoutDay(
                uuid = BuildInfo.defaultInstance.nextValue().toString(),
                idText = phase6Thursday,
                days = arrayListOf(WeekDayTag.FRIDAY),
                exercises = exerciseSetup12SeD
            )

            val phase6 = GeneratorWorkoutPhase(
                idText = 2132023777,
                idTextHeader = 2132023771,
                periodLength = periodLength6,
                exercisesIntensity = intensityPhase6Exercise,
                days = arrayListOf(exerciseSetup12SeA0,exerciseSetup12SeB0,exerciseSetup12SeC0,exerciseSetup12SeD0),
            )

            // The division holds the phases in order 1 to 6, along with FOUR_DAYS and the LEGS
            // focus.
            return GeneratorWorkoutDivision(
                idText = 2132024399,
                idTextHeader = 2132024352,
                availableDays = fourDaysWorkoutWeekWorkout,
                focusMuscleThisWeek = muscleFocus,
                phases = arrayListOf(phase1,phase2,phase3,phase4,phase5,phase6)
            )
        }

        /**
         * Looks the node up through NodeTraversal.requireNode and invalidates it; nothing here
         * catches a failure of that lookup, so it reaches the caller.
         */
        fun rescheduleWork(node: DelegatableNode) {
            NodeTraversal.requireNode(node)
                .invalidate()
        }

        // Binary search over a sorted list.
        fun containsSorted(key: Int, sortedList: ArrayList<Int>) : Boolean {
            // Binary search that narrows a view of the list instead of moving indices: each step
            // replaces list with the part that can still hold key. An empty list skips the loop
            // and returns false, and the input must be ascending.
            var list: List<Int> = sortedList
            // center is the middle index rounded down. subList returns views over the original
            // list, so no elements are copied while narrowing.
            var center = list.lastIndex / 2
            while (list.size > 1) {
                // For a list of two or more, center is below lastIndex, so the right part after
                // center is never empty.
                if (key > list[center]) {
                    list = list.subList(center + 1, list.lastIndex + 1)
                    center = list.lastIndex / 2
                } else if (key == list[center]) {
                    // A hit collapses the view to that one element, which ends the loop at size 1.
                    list = arrayListOf(list[center])
                } else {
                    // The kept left part includes center, so this branch also never leaves the
                    // view empty; for [1,3] with key 0 the view becomes [1].
                    list = list.subList(0, center + 1)
                    center = list.lastIndex / 2
                }
            }
            // Final test on the single remaining element. For key 7 in [1,3,5,7,9], center 2 holds
            // 5, so the view becomes [7,9] with center 0; 7 matches, the view collapses to [7],
            // and the result is true. For key 0 in [1,3,5], the view shrinks to [1,3] and then
            // [1], giving false.
            return !list.isEmpty() && key == list.last()
        }

        /**
         * Case-sensitive prefix test of the element's class name against the two listed package
         * prefixes.
         */
        fun isFacebookElement(element: StackTraceElement): Boolean {
            return element.className.startsWith("com.facebook", false) ||
                    element.className.startsWith("com.meta", false)
        }

        /**
         * Scans the thread's current stack from the innermost frame outward and returns true at
         * the first frame accepted by the prefix test above. The exception is a frame from one of
         * the two listed appevents sub-packages whose method name starts with onClick, onItemClick
         * or onTouch; such a frame is skipped and the scan continues. A stack with no accepted
         * frame gives false.
         */
        fun hasFacebookClickListener(thread: Thread): Boolean {
            // Java returns an empty array for a thread that has not started or has ended, which
            // skips the loop and gives false.
            val threadStackTrace = thread.stackTrace ?: return false
            for (threadStackTraceElement in threadStackTrace) {
                if (isFacebookElement(threadStackTraceElement)) {
                    // A frame in a listed sub-package with method onClick is skipped, the same
                    // class with method run returns true, and a matching class outside those
                    // sub-packages returns true whatever its method. Method tests are prefixes, so
                    // a name like onClicked also counts as a click method.
                    if ((!threadStackTraceElement.className.startsWith(
                            "com.facebook.appevents.codeless",
                            false
                        ) &&
                        !threadStackTraceElement.className.startsWith(
                            "com.facebook.appevents.suggestedevents", false
                        )) || (
                                !threadStackTraceElement.methodName.startsWith("onClick", false) &&
                                        !threadStackTraceElement.methodName.startsWith(
                                            "onItemClick", false
                                        ) && !threadStackTraceElement.methodName.startsWith(
                                    "onTouch", false
                                )
                                )
                    ) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Acts only when an input connection exists and the editor info has no hint text. It then
         * climbs view.parent while each parent is a View and stops at the first ancestor that is
         * not one, or at null.
         */
        fun walkViewParents(connection: InputConnection?, info: EditorInfo, view: TextView) {
            if (connection != null && info.hintText == null) {
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        /**
         * Loads a class by name and instantiates it through its declared no-argument constructor.
         * A missing class becomes IllegalArgumentException, and a reflective instantiation failure
         * becomes RuntimeException via throwGlideModuleError. A successful instance also ends in
         * the RuntimeException below, so the method never returns normally.
         */
        fun loadGlideModule(className: String) {
            val clazz: Class<*>
            clazz = try {
                // Class.forName with one argument also initializes the class, so its static
                // initializers run before any of the throws below.
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
            val module: Any
            module = try {
                // getDeclaredConstructor finds a no-argument constructor of any visibility. A
                // non-public one then fails in newInstance with IllegalAccessException, and an
                // exception thrown inside the constructor arrives wrapped in
                // InvocationTargetException.
                clazz.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                throwGlideModuleError(clazz, e)
            } catch (e: IllegalAccessException) {
                throwGlideModuleError(clazz, e)
            } catch (e: NoSuchMethodException) {
                throwGlideModuleError(clazz, e)
            } catch (e: InvocationTargetException) {
                throwGlideModuleError(clazz, e)
            }
            // Any instantiated class is rejected.
            throw RuntimeException(
                "Expected instanceof GlideModule, but found: $module"
            )
        }

        /**
         * The return type is Nothing, so a call can stand as a branch of the try expression above
         * without yielding a value; the reflective exception is kept as the cause.
         */
        fun throwGlideModuleError(
            clazz: Class<*>,
            e: ReflectiveOperationException
        ): Nothing {
            throw RuntimeException(
                "Unable to instantiate GlideModule implementation for $clazz",
                e
            )
        }

        /**
         * Reads the cached file for object_id and parses it as one JSON object. A null id or an
         * unavailable directory gives null. Any exception while opening, reading or parsing
         * deletes the file and gives null, so a damaged entry is not read again on later calls.
         */
        fun readJsonFromCache(object_id: String?): JSONObject? {
            val instrumentDir = AppUtils.getInstrumentDir()
            if (instrumentDir != null && object_id != null) {
                val file = File(instrumentDir, object_id)
                try {
                    val inputStream = FileInputStream(file)
                    val content = TrainingFragment.readStream(inputStream)
                    val data = JSONObject(content)
                    return data
                } catch (e: Exception) {
                    // Deletion goes through deleteCacheFile, which resolves the directory again
                    // through getInstrumentDir.
                    deleteCacheFile(object_id)
                    return null
                }
            }
            return null
        }

        /**
         * Reads a length-prefixed message: one int count, then that many ints, each as four
         * big-endian bytes as DataInputStream defines. The bytes 00 00 00 02, 00 00 00 05, 00 00
         * 00 07 decode to [5, 7]. A count of 0 or less gives an empty array, a stream that ends
         * early throws EOFException, and the stream is left open for the caller.
         */
        fun readIntArray(stream: InputStream): IntArrayMessage {
            val dataStream = DataInputStream(stream)
            val messageLength = dataStream.readInt()
            // The count is read once up front; the range 1..messageLength only sets how many ints
            // are read, in stream order.
            val data = (1..messageLength).map {
                dataStream.readInt()
            }.toIntArray()
            return IntArrayMessage(*data)
        }

        /**
         * Copies the whole reader into a String in chunks of 8192 chars until read returns -1, and
         * leaves the reader open. Declared inside the companion, it is a member extension, so
         * Kotlin callers need the companion in scope, for example within with(AppUtils).
         */
        fun Reader.readAllText(): String {
            val sw = StringWriter()
            var offset: Int
            val buf = CharArray(8192)
            // offset takes each read's count; a read of 0 writes nothing and loops again, and only
            // -1 ends the loop.
            while (read(buf)
                    .also { offset = it } >= 0
            ) {
                sw.write(buf, 0, offset)
            }
            return sw.toString()
        }

        /**
         * Posts the instrument reports to the <application id>/instruments path and sends nothing
         * when the array is empty. The body holds the whole array serialized as a string under
         * key, plus every top-level entry from getCloudUserData when that is non-null. The request
         * is executed here rather than returned.
         */
        fun sendInstrumentReports(
            key: String?, instrumentReports: JSONArray,
            callback: RequestCallback?
        ) {
            if (instrumentReports.length() == 0) {
                return
            }
            val data = JSONObject()
            try {
                // Cloud entries are added after this one, so a cloud key equal to key replaces the
                // reports string.
                data.put(key, instrumentReports.toString())
                val cloudData: JSONObject? = TrainingFragment.getCloudUserData()
                if (cloudData != null) {
                    // Keys are copied one at a time, with each value put as read from cloudData.
                    val it: Iterator<*> = cloudData.keys()
                    while (it.hasNext()) {
                        val dataKey = it.next() as String
                        data.put(dataKey, cloudData[dataKey])
                    }
                }
            } catch (e: JSONException) {
                // A JSONException while building the body abandons the send silently, and callback
                // is never handed to a request in that case.
                return
            }
            // The request gets no RequestContext, the built body and the caller's callback.
            val request: GraphRequest = ApplicationScope.createRequest(
                null,
                String.format("%s/instruments", AppContextProvider.getApplicationId()),
                data,
                callback
            )
            request.execute()
        }

        /**
         * Adds hashed user values to the map held by UserDataStore, keeping at most five distinct
         * hashes per key as a comma-separated list. It then schedules the whole map, as JSON, for
         * a cache write on the shared executor. Failures are reported to CrashShield rather than
         * thrown, and the method returns at once while CrashShield flags UserDataStore as
         * crashing.
         */
        fun storeUserData(ud: HashMap<String, String>) {
            val store = UserDataStore.instance
            if (CrashShield.isObjectCrashing(UserDataStore::class.java)) {
                return
            }
            try {
                // Initialization runs only while the initialized flag is false, and it happens
                // before the shared map is read.
                if (!UserDataStore.initialized.get()) {
                    store.initAndWait()
                }
                // This is the map held by UserDataStore itself; the changes below mutate it
                // directly.
                val hashedUserData = UserDataStore.hashedUserData
                for ((key, value) in ud) {
                    // Each value is trimmed of leading and trailing characters up to and including
                    // space, normalized for its key by the store, then hashed; only the hash is
                    // kept.
                    val hashedValue = TrainingFragment.hashValue(store.normalizeData(key, value.trim { it <= ' ' }))
                    if (hashedUserData.containsKey(key)) {
                        val existing = hashedUserData[key]
                        // The stored string is split on commas; a key present with a null value
                        // gives an empty array.
                        val existingValues: Array<String> =
                            existing?.let { Regex(",").split(it) }?.toTypedArray() ?: arrayOf()
                        val set = hashSetOf(*existingValues)
                        // A hash already stored for the key is not added again, so repeating the
                        // same value leaves the map unchanged.
                        if (set.contains(hashedValue)) {
                            continue
                        }
                        val builder = StringBuilder()
                        if (existingValues.isEmpty()) {
                            builder.append(hashedValue)
                        } else if (existingValues.size < 5) {
                            builder.append(existing)
                            builder.append(",")
                            builder.append(hashedValue)
                        } else {
                            // Keep only the most recent values.
                            for (i in 1 until 5) {
                                // With five or more stored, entries 1 to 4 are kept and the new
                                // hash is appended. So "a,b,c,d,e" plus f becomes "b,c,d,e,f", and
                                // the count stays at five.
                                builder.append(existingValues[i])
                                builder.append(",")
                            }
                            builder.append(hashedValue)
                            set.remove(existingValues[0])
                        }
                        hashedUserData[key] = builder.toString()
                        continue
                    }
                    // A key seen for the first time stores just the single hash.
                    hashedUserData[key] = hashedValue
                }
                // The whole map, not only the changed keys, is serialized, and a second crash
                // check, this time on the store instance, runs before scheduling.
                val json = TrainingFragment.mapToJsonString(hashedUserData)
                if (CrashShield.isObjectCrashing(store)) {
                    return
                }
                try {
                    // Scheduling failures are reported against the store instance, while failures
                    // anywhere else in the outer try are reported against the UserDataStore class.
                    AppContextProvider.getExecutor().execute(CacheWriteTask(json, 0))
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(store, e)
                }
            } catch (e: Throwable) {
                CrashShield.handleThrowable(UserDataStore::class.java, e)
            }
        }

        /**
         * Writes data as UTF-8 to the file named object_id in the instrument directory, replacing
         * any earlier content. A null id or data, or an unavailable directory, writes nothing.
         * Exceptions are swallowed, so the caller gets no signal of failure; readJsonFromCache
         * with the same id reads back what was written.
         */
        fun writeCacheFile(object_id: String?, data: String?) {
            val instrumentDir = AppUtils.getInstrumentDir()
            if (instrumentDir != null && object_id != null && data != null) {
                val file = File(instrumentDir, object_id)
                try {
                    // use closes the stream even when write throws.
                    FileOutputStream(file).use { fos ->
                        val data_make = data.toByteArray(charset("UTF-8"))
                        fos.write(data_make)
                    }
                } catch (e: Exception) {
                }
            }
        }

        fun createLayoutComposeView(context: Context, view: ConstraintLayout, onClickAction: () -> Unit): ComposeView {
            return createComposeView(context, view, 12, true, onClickAction)
        }

        /** The element [offset] places from the end (1 is the last). */
        fun getFromEnd(offset: Int, list: List<*>): Any? = list[list.size - offset]

        /** The same, for an action of any result (the merged DeferredAction). */
        fun createComposeView(context: Context, view: View, cornerRadius: Int, hidden: Boolean, onClickAction: app.ui.actions.DeferredAction): ComposeView =
            createComposeView(context, view, cornerRadius, hidden) { onClickAction() }

        @JvmStatic
        fun createComposeView(
            context: Context,
            view: View,
            cornerRadius: Int,
            hidden: Boolean,
            onClickAction: () -> Unit,
        ): ComposeView {
            val composeView = ComposeView(context)
            // ComposableLambdaHolder receives the literal key exactly as written and a final true.
            composeView.setContent(
                ComposableLambdaHolder(478206730,
                    ComposeViewHost(
                        composeView,
                        view,
                        hidden,
                        context,
                        onClickAction,
                        cornerRadius
                    ), true
                )
            )
            return composeView
        }

        /**
         * Prepares, without sending, a request to <appId>/app_indexing that carries the tree; a
         * null tree gives null. The request has no body, and its parameters receive tree,
         * app_version, platform, request_type and device_session_id, with a CallbackWithFlag set
         * as its callback.
         */
        fun buildAppIndexingRequest(
            tree: String?,
            accessToken: RequestContext?,
            appId: String?
        ): GraphRequest? {
            if (tree == null) {
                return null
            }
            val callback: CallbackWithFlag =
                CallbackWithFlag(1)
            // Locale.US fixes the formatting locale for the path; a null appId is formatted as the
            // text null.
            val publishUrl: String =
                String.format(Locale.US, "%s/app_indexing", appId)
            val postRequest: GraphRequest =
                ApplicationScope.createRequest(
                    accessToken,
                    publishUrl,
                    null,
                    null
                )
            // Parameters already on the request are kept and extended; a new Bundle is made only
            // when there are none.
            var requestParameters: Bundle? = postRequest.parameters
            if (requestParameters == null) {
                requestParameters = Bundle()
            }
            requestParameters.putString("tree", tree)
            var version = ""
            val _context = AppContextProvider.getApplicationContext()
            // If the package lookup fails, app_version is sent as the empty string set above.
            try {
                version = _context.packageManager
                    .getPackageInfo(_context.packageName, 0)
                    .versionName
            } catch (e: PackageManager.NameNotFoundException) {
                // ignore
            }
            requestParameters.putString("app_version", version)
            requestParameters.putString("platform", "android")
            val requestType = "app_indexing"
            requestParameters.putString("request_type", requestType)
            if ("app_indexing" == requestType) {
                requestParameters.putString(
                    "device_session_id", DeviceSessionId.current()
                )
            }
            // The Bundle is assigned back so that a newly created one reaches the request.
            postRequest.parameters = requestParameters
            postRequest.setCallback(callback)
            return postRequest
        }

    }

}
