/*
 * Stores the app's workout plans, workout days and exercises, finished workouts, body
 * measurements, muscle fatigue, analytics events and promotions in one local SQLite database, and
 * mirrors most single-row writes to the cloud. Most save methods fill a ContentValues row and then
 * take one of two paths: with an empty id they generate an id and insert, otherwise they replace
 * the row with that id. They then close the database and call CloudSyncHelper.writeDocument unless
 * syncSuppressed is set. Delete methods follow the same order, passing null as the document. Read
 * methods walk a cursor into model objects and close both cursor and database, while bulk insert
 * methods bind one compiled "replace into" statement per row inside a transaction. onCreate and
 * onUpgrade keep the schema at version 12, and the promotions table is created on first use
 * instead.
 */
package app.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import app.callbacks2.ServiceLocator
import com.bumptech.glide.e_2
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.BodyInformations
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPhase
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPlan
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.ExploreWorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FavoriteExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.BraraVikDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FirebaseEventsGeneral
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FirebaseEventsGeneralJson
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FirebaseEventsGeneralLocal
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FirebaseEventsPurchase
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FreestyleWorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.HistoricWorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.Measurements
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfoOrigin
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.RegisterBodyInfoImage
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserProfile
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.Weight
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.GoogleFit
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.MuscleFatigue
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionModel
import app.sync.CloudSyncHelper

/**
 * Opens the file named "DataBase" at schema version 12. SQLiteOpenHelper calls onCreate for a new
 * file and onUpgrade when the stored version is lower. context is kept so deleteDatabase can
 * remove the same file name.
 */
class DatabaseHelper(val context: Context) : SQLiteOpenHelper(context, "DataBase", null, 12) {

    companion object {

        /**
         * Bound as the false value when a Boolean goes into an integer column in the bulk inserts,
         * where true is bound as 1. The readers treat only 1 as true, so any other stored number
         * also reads back as false.
         */
        const val DEFAULT_FLAG = 0

        /**
         * Firebase Realtime Database push() makes a new child reference under the root with a
         * unique key, and only that key is used. It becomes the id of each new row from the save
         * methods and from insertMyBodyInfos. The !! throws if the key comes back null.
         */
        @JvmStatic
        fun generateId(): String = FirebaseDatabase.getInstance().reference.push().key!!
    }

    /**
     * Checked by every save and delete method that syncs, only after its local write has finished,
     * so setting it never blocks the local change, only the CloudSyncHelper call. The class never
     * changes it itself, so it stays as the last caller set it.
     */
    public var syncSuppressed = false

    /**
     * isSyncSuppressed, offline and localOnly are read-only views of syncSuppressed and always
     * return the same value, so setting syncSuppressed changes all three at once.
     */
    val isSyncSuppressed: Boolean
        get() = syncSuppressed

    /** Other callers call the same flag offline: rows are then written locally only. */
    val offline: Boolean
        get() = syncSuppressed

    val localOnly: Boolean
        get() = syncSuppressed

    /**
     * Upserts the profile row and, unless suppressed, syncs it. When the id is empty, the
     * generated id is written back into userProfile itself, so the caller, the stored row and the
     * cloud write all share one key.
     */
    fun saveUserProfile(userProfile: UserProfile) {
        // The write goes through readableDatabase. SQLiteOpenHelper normally hands back the same
        // writable connection for both getters, and after the close at the end of any earlier
        // method the getter reopens the file.
        val readableDatabase = this.readableDatabase

        val contentValues = ContentValues()
        contentValues.put("gender", userProfile.gender)
        contentValues.put("born_date", userProfile.bornDate)
        contentValues.put("weight_kg", userProfile.weightKg)
        contentValues.put("weight_lbs", userProfile.weightLbs)
        contentValues.put("height_cm", userProfile.heightCm)
        contentValues.put("height_ft", userProfile.heightFt)
        contentValues.put("height_in", userProfile.heightIn)
        contentValues.put("unity_type", userProfile.unityType)
        contentValues.put("weight_goal_kg", userProfile.weightGoalKg)
        contentValues.put("weight_goal_lbs", userProfile.weightGoalLbs)
        contentValues.put("workout_experience", userProfile.workoutExperience)
        contentValues.put("workout_goal", userProfile.workoutGoal)
        contentValues.put("workout_place", userProfile.workoutPlace)
        contentValues.put("target_muscle", userProfile.targetMuscle)
        contentValues.put("frequency_cardio", userProfile.frequencyCardio)
        // SQLite has no map type, so the map is stored as Gson JSON text. For example, a map
        // holding "mon" to 3600000 is stored as the string {"mon":3600000}, and getUserProfile
        // turns it back into a HashMap<String, Long>.
        contentValues.put("map_workout_week_time", Gson().toJson(userProfile.mapWorkoutWeekTime))
        contentValues.put("notification_frequency", userProfile.notificationFrequency)
        // ContentValues stores a Boolean as integer 1 or 0. getUserProfile compares the column
        // with 1, so the round trip keeps the flag.
        contentValues.put("notification_active", userProfile.isNotificationActive)


        // An empty id is the only signal for a new profile. Any other id goes through
        // CONFLICT_REPLACE, which removes a row with the same primary key and inserts this one.
        // Every column is put above, so the whole row is rewritten either way.
        if (userProfile.id == "") {
            userProfile.id = generateId()
            contentValues.put("id", userProfile.id)
            readableDatabase.insert("TABLE_USER_PROFILE", null, contentValues)
        } else {
            contentValues.put("id", userProfile.id)
            readableDatabase.insertWithOnConflict(
                "TABLE_USER_PROFILE",
                null,
                contentValues,
                SQLiteDatabase.CONFLICT_REPLACE
            )
        }

        // The database is closed before the cloud step, which works only from the in-memory
        // userProfile and never reads the table back.
        readableDatabase.close()

        // When syncSuppressed is true, no cloud call is made for this save, even though the local
        // row has already changed.
        if(syncSuppressed==false)
            CloudSyncHelper.writeDocument(userProfile, userProfile.id, "TABLE_USER_PROFILE")
    }

    /**
     * Returns the row the cursor reaches with moveToLast. The query has no ORDER BY, so "last"
     * means last in SQLite's scan order. An empty table, or an SQLiteException anywhere in the
     * block, yields the default UserProfile() built on the first line.
     */
    fun getUserProfile(): UserProfile {
        var userProfile = UserProfile()

        val readableDatabase = this.readableDatabase
        try {
            val rawQuery = readableDatabase.rawQuery("SELECT * FROM TABLE_USER_PROFILE", null)
            // count is checked before moveToLast. On an empty result nothing is read, and
            // userProfile keeps its default value.
            if (rawQuery.count > 0) {
                rawQuery.moveToLast()
                val id = rawQuery.getString(rawQuery.getColumnIndex("id"))
                val gender = rawQuery.getString(rawQuery.getColumnIndex("gender"))
                val bornDate = rawQuery.getLong(rawQuery.getColumnIndex("born_date"))
                val weightKg = rawQuery.getFloat(rawQuery.getColumnIndex("weight_kg"))
                val weightLbs = rawQuery.getFloat(rawQuery.getColumnIndex("weight_lbs"))
                val heightCm = rawQuery.getInt(rawQuery.getColumnIndex("height_cm"))
                val heightFt = rawQuery.getInt(rawQuery.getColumnIndex("height_ft"))
                val heightIn = rawQuery.getInt(rawQuery.getColumnIndex("height_in"))
                val unityType = rawQuery.getString(rawQuery.getColumnIndex("unity_type"))
                val weightGoalKg = rawQuery.getFloat(rawQuery.getColumnIndex("weight_goal_kg"))
                val weightGoalLbs = rawQuery.getFloat(rawQuery.getColumnIndex("weight_goal_lbs"))
                val workoutExperience = rawQuery.getString(rawQuery.getColumnIndex("workout_experience"))
                val workoutGoal =  rawQuery.getString(rawQuery.getColumnIndex("workout_goal"))
                val workoutPlace = rawQuery.getString(rawQuery.getColumnIndex("workout_place"))
                val targetMuscle = rawQuery.getString(rawQuery.getColumnIndex("target_muscle"))
                val frequencyCardio = rawQuery.getString(rawQuery.getColumnIndex("frequency_cardio"))
                val mapWorkoutWeekTime = rawQuery.getString(rawQuery.getColumnIndex("map_workout_week_time"))
                // The anonymous TypeToken subclass keeps the generic type HashMap<String, Long> at
                // runtime, so Gson builds a map with Long values instead of its default Double
                // numbers.
                val type = object : TypeToken<HashMap<String, Long>>() {}.type
                // Parsed as Any and then cast to HashMap<String, Long> in the constructor call
                // below. The stored JSON must therefore parse to a non-null map for the cast to
                // succeed.
                val mapWorkoutWeekTimeConverted = Gson().fromJson<Any>(mapWorkoutWeekTime, type)
                val notificationFrequency =
                    rawQuery.getString(rawQuery.getColumnIndex("notification_frequency"))
                // Only a stored 1 gives true. A stored 0, or any other number, gives false.
                val notificationActive = rawQuery.getInt(rawQuery.getColumnIndex("notification_active")) ==1

                // Built with the constructor's positional order, so a column added to the profile
                // must be read above and also placed at the matching position here.
                userProfile = UserProfile(
                    id, gender, bornDate,
                    weightKg, weightLbs,
                    heightCm,heightFt,heightIn, unityType,
                    weightGoalKg, weightGoalLbs,
                     workoutExperience, workoutGoal,
                    workoutPlace, targetMuscle, frequencyCardio, mapWorkoutWeekTimeConverted as HashMap<String, Long>,
                    notificationFrequency, notificationActive
                )
            }
            rawQuery.close()
            readableDatabase.close()
        } catch (_: SQLiteException) {
        }


        // Reached with the default profile when the table was empty or the catch block swallowed
        // an SQLiteException, and with the read profile otherwise.
        return userProfile
    }

    /**
     * Upserts a plan and returns its id, which is the generated one for a new plan. Callers can
     * use that id as id_workout_plan when saving the plan's days.
     */
    fun saveWorkoutPlan(workoutPlan: WorkoutPlan): String {
        val readableDatabase = this.readableDatabase

        val contentValues = ContentValues()
        contentValues.put("date", workoutPlan.date)
        contentValues.put("name", workoutPlan.name)
        contentValues.put("details", workoutPlan.details)
        contentValues.put("tag_app_workout", workoutPlan.tag_app_workout)


        // New plan: the generated id is written into workoutPlan before the insert, so the
        // returned value, the stored row and the synced object all carry it.
        if (workoutPlan.id == "") {
            workoutPlan.id = generateId()
            contentValues.put("id", workoutPlan.id)
            readableDatabase.insert("TABLE_WORKOUT_PLAN", null, contentValues)
        } else {
            // Existing id: CONFLICT_REPLACE overwrites the whole row under this id. If no row with
            // it exists yet, this simply inserts, so a plan first created elsewhere with its own
            // id can be stored here too.
            contentValues.put("id", workoutPlan.id)
            readableDatabase.insertWithOnConflict(
                "TABLE_WORKOUT_PLAN",
                null,
                contentValues,
                SQLiteDatabase.CONFLICT_REPLACE
            )
        }

        readableDatabase.close()

        if(syncSuppressed==false)
            CloudSyncHelper.writeDocument(workoutPlan, workoutPlan.id, "TABLE_WORKOUT_PLAN")

        return workoutPlan.id
    }

    /**
     * Lists all plans newest first, by their date column. The list object comes from
     * ServiceLocator.startList(rawQuery). The loop then reads the cursor from its current row
     * until isAfterLast, so each remaining row becomes one WorkoutPlan in query order.
     */
    fun getWorkoutPlans(): ArrayList<WorkoutPlan> {
        val readableDatabase = this.readableDatabase
        val rawQuery = readableDatabase.rawQuery("SELECT * FROM TABLE_WORKOUT_PLAN ORDER BY date DESC", null)
        val arrayList: ArrayList<WorkoutPlan> = ServiceLocator.startList(rawQuery)
        while (rawQuery.isAfterLast.not()) {
            val id = rawQuery.getString(rawQuery.getColumnIndex("id"))
            val date = rawQuery.getLong(rawQuery.getColumnIndex("date"))
            val name = rawQuery.getString(rawQuery.getColumnIndex("name"))
            val details = rawQuery.getString(rawQuery.getColumnIndex("details"))
            val tagAppWorkout = rawQuery.getInt(rawQuery.getColumnIndex("tag_app_workout"))

            arrayList.add(
                WorkoutPlan(
                    id,
                    date,
                    name,
                    details,
                    tagAppWorkout
                )
            )
            // Must stay the last step of the loop body. Without it the cursor never moves,
            // isAfterLast never becomes true, and the loop adds the same plan forever.
            rawQuery.moveToNext()
        }
        rawQuery.close()
        readableDatabase.close()
        return arrayList
    }

    /**
     * Looks a plan up by primary key and returns null when no row matches. The id is bound to the
     * ? placeholder, so quotes or other characters in it are compared literally and are not parsed
     * as SQL.
     */
    fun getWorkoutPlan(id: String): WorkoutPlan? {
        var workoutPlan: WorkoutPlan? = null
        val readableDatabase = this.readableDatabase
        val rawQuery = readableDatabase.rawQuery("SELECT * FROM TABLE_WORKOUT_PLAN WHERE id == ?", arrayOf(id))
        // With no matching row nothing is read and null is returned. Because id is the primary
        // key, at most one row can match.
        if (rawQuery.count > 0) {
            rawQuery.moveToFirst()
            val workoutId = rawQuery.getString(rawQuery.getColumnIndex("id"))
            val date = rawQuery.getLong(rawQuery.getColumnIndex("date"))
            val name = rawQuery.getString(rawQuery.getColumnIndex("name"))
            val details = rawQuery.getString(rawQuery.getColumnIndex("details"))
            val tagAppWorkout = rawQuery.getInt(rawQuery.getColumnIndex("tag_app_workout"))

            workoutPlan =  WorkoutPlan(
                workoutId,
                date,
                name,
                details,
                tagAppWorkout
            )
            rawQuery.moveToNext()
        }
        rawQuery.close()
        readableDatabase.close()
        return workoutPlan
    }

    /**
     * Deletes only the plan row. The tables have no foreign keys, so workout days whose
     * id_workout_plan points at this plan stay in TABLE_WORKOUT_DAY until deleted separately.
     */
    fun deleteWorkoutPlan(workoutPlan: WorkoutPlan) {
        val readableDatabase = this.readableDatabase
        readableDatabase.delete("TABLE_WORKOUT_PLAN", "id=?", arrayOf(workoutPlan.id))
        readableDatabase.close()
        if(syncSuppressed==false)
            // The same writeDocument call the save path uses, with null in place of the object and
            // the deleted row's id and table name.
            CloudSyncHelper.writeDocument(null,workoutPlan.id,"TABLE_WORKOUT_PLAN")
    }

    /**
     * Bulk upsert of plans with one compiled statement inside one transaction. "replace into"
     * overwrites any row with the same id, and no cloud write happens. SQLiteStatement.bindString
     * rejects null, so id, name and details must all be non-null strings.
     */
    fun insertWorkoutPlans(arrayList: ArrayList<WorkoutPlan>) {

        val database = this.writableDatabase
        // The statements run inside the transaction begun here, which is then handed to
        // ServiceLocator.finishTransaction after the loop.
        database.beginTransaction()

        val compileStatement = database.compileStatement("replace into  TABLE_WORKOUT_PLAN  (id, date, name, details, tag_app_workout) values (?, ?, ?, ?, ?);")
        val iterator = arrayList.iterator()
        while (iterator.hasNext()) {
            val workoutPlan = iterator.next()
            compileStatement.bindString(1, workoutPlan.id)
            compileStatement.bindLong(2, workoutPlan.date)
            compileStatement.bindString(3, workoutPlan.name)
            compileStatement.bindString(4, workoutPlan.details)
            // SQLiteStatement binds integers only as long, so the Int tag is widened. For example,
            // 3 is stored as the integer 3.
            compileStatement.bindLong(5, workoutPlan.tag_app_workout.toLong())
            compileStatement.executeInsert()
            // Clearing after each row stops a value from one plan reaching the next through a
            // parameter that a later row might not bind.
            compileStatement.clearBindings()
        }

        // The transaction begun above goes to ServiceLocator.finishTransaction. This method
        // neither closes the database nor closes the compiled statement itself.
        ServiceLocator.finishTransaction(database)
    }


    /**
     * Upserts a workout day and returns its id, which is a new one when the day had an empty id.
     * The seven weekday Booleans are stored as 1 or 0 in the sun to sat columns.
     */
    fun saveWorkoutDay(workoutDay: WorkoutDay): String {
        val readableDatabase = this.readableDatabase

        val contentValues = ContentValues()
        contentValues.put("id_workout_plan", workoutDay.id_workout_plan)
        contentValues.put("name", workoutDay.name)
        contentValues.put("exercise_count", workoutDay.exercise_count)
        contentValues.put("last_workout", workoutDay.last_workout)
        contentValues.put("date", workoutDay.date)

        contentValues.put("tag_app_color", workoutDay.tag_app_color)
        contentValues.put("sun", workoutDay.isSun)
        contentValues.put("mon", workoutDay.isMon)
        contentValues.put("tue", workoutDay.isTue)
        contentValues.put("wed", workoutDay.isWed)
        contentValues.put("thu", workoutDay.isThu)
        contentValues.put("fri", workoutDay.isFri)
        contentValues.put("sat", workoutDay.isSat)

        // New day: an id is generated, written back into workoutDay and used for a plain insert.
        if (workoutDay.id == "") {
            workoutDay.id = generateId()
            contentValues.put("id", workoutDay.id)
            readableDatabase.insert("TABLE_WORKOUT_DAY", null, contentValues)
        } else {
            // The id is put as well, so the update rewrites the id column with the same value and
            // the fallback insert has a key. update returns the number of rows changed. Only when
            // that number is 0, meaning no row has this id, does the CONFLICT_REPLACE insert run.
            contentValues.put("id", workoutDay.id)
            // A stored day is updated in its row, which keeps its place in the plan's order (a replace would move it last).
            if (readableDatabase.update("TABLE_WORKOUT_DAY", contentValues, "id = ?", arrayOf(workoutDay.id)) == 0) readableDatabase.insertWithOnConflict(
                "TABLE_WORKOUT_DAY",
                null,
                contentValues,
                SQLiteDatabase.CONFLICT_REPLACE
            )
        }

        readableDatabase.close()
        // Skipped when syncSuppressed. The local row is written in either case.
        if(syncSuppressed==false) CloudSyncHelper.writeDocument(workoutDay,workoutDay.id,"TABLE_WORKOUT_DAY")
        return workoutDay.id
    }

    /**
     * Lists the days of the plan with this id. The query has no ORDER BY, so the days come back in
     * table scan order, the order that saveWorkoutDay preserves by updating rows in place.
     */
    fun getWorkoutDaysByPlan(id: String): ArrayList<WorkoutDay> {
        val readableDatabase = this.readableDatabase
        val rawQuery = readableDatabase.rawQuery("SELECT * FROM TABLE_WORKOUT_DAY WHERE id_workout_plan == ?", arrayOf(id))
        val arrayList: ArrayList<WorkoutDay> = ServiceLocator.startList(rawQuery)
        while (rawQuery.isAfterLast.not()) {
            val workoutDayId = rawQuery.getString(rawQuery.getColumnIndex("id"))
            val workoutPlanId = rawQuery.getString(rawQuery.getColumnIndex("id_workout_plan"))
            val name = rawQuery.getString(rawQuery.getColumnIndex("name"))
            val exerciseCount = rawQuery.getInt(rawQuery.getColumnIndex("exercise_count"))
            val lastWorkout = rawQuery.getLong(rawQuery.getColumnIndex("last_workout"))
            val date = rawQuery.getLong(rawQuery.getColumnIndex("date"))
            val tagAppColor = rawQuery.getInt(rawQuery.getColumnIndex("tag_app_color"))
            // Each weekday flag is true only for a stored 1. For example, sun=1 and mon=0 give
            // isSun true and isMon false.
            val isSun = rawQuery.getInt(rawQuery.getColumnIndex("sun"))==1
            val isMon = rawQuery.getInt(rawQuery.getColumnIndex("mon"))==1
            val isTue = rawQuery.getInt(rawQuery.getColumnIndex("tue"))==1
            val isWed = rawQuery.getInt(rawQuery.getColumnIndex("wed"))==1
            val isThu = rawQuery.getInt(rawQuery.getColumnIndex("thu"))==1
            val isFri = rawQuery.getInt(rawQuery.getColumnIndex("fri"))==1
            val isSat = rawQuery.getInt(rawQuery.getColumnIndex("sat"))==1

            arrayList.add(
                WorkoutDay(
                    workoutDayId,
                    workoutPlanId,
                    name,
                    exerciseCount,
                    lastWorkout,
                    date,
                    tagAppColor,
                    isSun,
                    isMon,
                    isTue,
                    isWed,
                    isThu,
                    isFri,
                    isSat
                )
            )
            rawQuery.moveToNext()
        }
        rawQuery.close()
        readableDatabase.close()
        return arrayList
    }

    /**
     * Expects a row with this id to exist. The cursor's count is not checked before reading, and
     * reading columns from a cursor with no current row throws CursorIndexOutOfBoundsException
     * instead of returning a value.
     */
    fun getWorkoutDay(id: String): WorkoutDay {
        var workoutDay: WorkoutDay
        val readableDatabase = this.readableDatabase
        val rawQuery = readableDatabase.rawQuery("SELECT * FROM TABLE_WORKOUT_DAY WHERE id == ?", arrayOf(id))
        rawQuery.moveToFirst()
        val workoutDayId = rawQuery.getString(rawQuery.getColumnIndex("id"))
        val workoutPlanId = rawQuery.getString(rawQuery.getColumnIndex("id_workout_plan"))
        val name = rawQuery.getString(rawQuery.getColumnIndex("name"))
        val exerciseCount = rawQuery.getInt(rawQuery.getColumnIndex("exercise_count"))
        val lastWorkout = rawQuery.getLong(rawQuery.getColumnIndex("last_workout"))
        val date = rawQuery.getLong(rawQuery.getColumnIndex("date"))
        val tagAppColor = rawQuery.getInt(rawQuery.getColumnIndex("tag_app_color"))
        val isSun = rawQuery.getInt(rawQuery.getColumnIndex("sun"))==1
        val isMon = rawQuery.getInt(rawQuery.getColumnIndex("mon"))==1
        val isTue = rawQuery.getInt(rawQuery.getColumnIndex("tue"))==1
        val isWed = rawQuery.getInt(rawQuery.getColumnIndex("wed"))==1
        val isThu = rawQuery.getInt(rawQuery.getColumnIndex("thu"))==1
        val isFri = rawQuery.getInt(rawQuery.getColumnIndex("fri"))==1
        val isSat = rawQuery.getInt(rawQuery.getColumnIndex("sat"))==1

        workoutDay = WorkoutDay(
            workoutDayId,
            workoutPlanId,
            name,
            exerciseCount,
            lastWorkout,
            date,
            tagAppColor,
            isSun,
            isMon,
            isTue,
            isWed,
            isThu,
            isFri,
            isSat
        )

        rawQuery.close()
        readableDatabase.close()
        return workoutDay
    }

    /**
     * Removes only the day row. Exercises whose id_workout_day names this day stay in
     * TABLE_WORKOUT_EXERCISE.
     */
    fun deleteWorkoutDay(workoutDay: WorkoutDay) {
        val readableDatabase = this.readableDatabase
        readableDatabase.delete("TABLE_WORKOUT_DAY", "id=?", arrayOf(workoutDay.id))
        readableDatabase.close()
        if(syncSuppressed==false) CloudSyncHelper.writeDocument(null,workoutDay.id,"TABLE_WORKOUT_DAY")
    }

    /**
     * Bulk upsert of workout days with no cloud write. Parameters 8 to 14 are the weekday flags,
     * bound as 1 for true and DEFAULT_FLAG for false, and their order must match the column list
     * in the statement.
     */
    fun insertWorkoutDays(arrayList: ArrayList<WorkoutDay>) {

        val database = this.writableDatabase
        database.beginTransaction()

        // Fourteen placeholders in the order id, id_workout_plan, name, exercise_count,
        // last_workout, date, tag_app_color, then sun to sat. The bind indexes below follow this
        // order one to one.
        val compileStatement = database.compileStatement("replace into  TABLE_WORKOUT_DAY  (id, id_workout_plan, name, exercise_count, last_workout, date, tag_app_color, sun, mon, tue, wed, thu, fri, sat) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);")
        val iterator = arrayList.iterator()
        while (iterator.hasNext()) {
            val workoutDay = iterator.next()
            compileStatement.bindString(1, workoutDay.id)
            compileStatement.bindString(2, workoutDay.id_workout_plan)
            compileStatement.bindString(3, workoutDay.name)
            compileStatement.bindLong(4, workoutDay.exercise_count.toLong())
            compileStatement.bindLong(5, workoutDay.last_workout)
            compileStatement.bindLong(6, workoutDay.date)
            compileStatement.bindLong(7, workoutDay.tag_app_color.toLong())
            compileStatement.bindLong(8, if (workoutDay.isSun) 1L else DEFAULT_FLAG.toLong())
            compileStatement.bindLong(9, if (workoutDay.isMon) 1L else DEFAULT_FLAG.toLong())
            compileStatement.bindLong(10, if (workoutDay.isTue) 1L else DEFAULT_FLAG.toLong())
            compileStatement.bindLong(11, if (workoutDay.isWed) 1L else DEFAULT_FLAG.toLong())
            compileStatement.bindLong(12, if (workoutDay.isThu) 1L else DEFAULT_FLAG.toLong())
            compileStatement.bindLong(13, if (workoutDay.isFri) 1L else DEFAULT_FLAG.toLong())
            compileStatement.bindLong(14, if (workoutDay.isSat) 1L else DEFAULT_FLAG.toLong())
            compileStatement.executeInsert()
            compileStatement.clearBindings()
        }

        ServiceLocator.finishTransaction(database)
    }

    /**
     * Upserts one exercise of a workout day and returns its id. position decides where it appears
     * in getWorkoutExercisesByDay. list_series is stored exactly as the string it holds.
     */
    fun saveWorkoutExercise(workoutPlan: WorkoutExercise): String {
        val readableDatabase = this.readableDatabase

        val contentValues = ContentValues()
        contentValues.put("id_workout_day", workoutPlan.id_workout_day)
        contentValues.put("id_user_exercise", workoutPlan.id_user_exercise)
        contentValues.put("tag_app_exercise", workoutPlan.tag_app_exercise)
        contentValues.put("rest_time", workoutPlan.rest_time)
        contentValues.put("flag_super_serie", workoutPlan.flag_super_serie)
        contentValues.put("note", workoutPlan.note)
        contentValues.put("position", workoutPlan.position)
        contentValues.put("type_serie", workoutPlan.type_serie)
        contentValues.put("list_series", workoutPlan.list_series)
        contentValues.put("last_used", workoutPlan.last_used)


        // New exercise: an id is generated and written into the object. Any other id goes through
        // CONFLICT_REPLACE, so all eleven columns are rewritten together.
        if (workoutPlan.id == "") {
            workoutPlan.id = generateId()
            contentValues.put("id", workoutPlan.id)
            readableDatabase.insert("TABLE_WORKOUT_EXERCISE", null, contentValues)
        } else {
            contentValues.put("id", workoutPlan.id)
            readableDatabase.insertWithOnConflict(
                "TABLE_WORKOUT_EXERCISE",
                null,
                contentValues,
                SQLiteDatabase.CONFLICT_REPLACE
            )
        }

        readableDatabase.close()

        if(syncSuppressed==false)
            CloudSyncHelper.writeDocument(workoutPlan, workoutPlan.id, "TABLE_WORKOUT_EXERCISE")

        return workoutPlan.id
    }

    /** A day's exercises in position order (the name the list screens call it by). */
    fun getListWorkoutExercise(id: String): ArrayList<WorkoutExercise> = getWorkoutExercisesByDay(id)

    /** The exercises of workout day [id], under the name the exercise-list screen reads them by. */
    fun getWorkoutExercises(id: String): ArrayList<WorkoutExercise> = getWorkoutExercisesByDay(id)

    /** Writes the changed fields of [workoutDay] (saveWorkoutDay replaces the row under its id). */
    fun updateWorkoutDay(workoutDay: WorkoutDay) {
        // saveWorkoutDay updates the existing row in place and falls back to a replace only when
        // no row has the id. A day with an empty id would instead be stored as a new day with a
        // generated id.
        saveWorkoutDay(workoutDay)
    }

    /** Stores the new order of a day's exercises: each one's position is its index in [exercises]. */
    fun updateExercisePositions(exercises: ArrayList<*>) {
        // Saves the exercises one at a time, each with its own open, close and cloud write. For
        // example, [A, B, C] gets positions 0, 1 and 2. An item that is not a WorkoutExercise
        // throws ClassCastException at the cast, after the items before it have already been
        // saved.
        exercises.forEachIndexed { index, item ->
            val exercise = item as WorkoutExercise
            exercise.position = index
            saveWorkoutExercise(exercise)
        }
    }

    /**
     * Returns the day's exercises sorted by position, lowest first. Rows with equal positions come
     * back in no defined order relative to each other.
     */
    fun getWorkoutExercisesByDay(id: String): ArrayList<WorkoutExercise> {
        val readableDatabase = this.readableDatabase
        val rawQuery = readableDatabase.rawQuery("SELECT * FROM TABLE_WORKOUT_EXERCISE WHERE id_workout_day == ? ORDER BY position ASC", arrayOf(id))
        val arrayList: ArrayList<WorkoutExercise> = ServiceLocator.startList(rawQuery)
        while (rawQuery.isAfterLast.not()) {
            val workoutExerciseId = rawQuery.getString(rawQuery.getColumnIndex("id"))
            val workoutDayId = rawQuery.getString(rawQuery.getColumnIndex("id_workout_day"))
            val userExerciseId = rawQuery.getString(rawQuery.getColumnIndex("id_user_exercise"))
            val tagAppExercise = rawQuery.getInt(rawQuery.getColumnIndex("tag_app_exercise"))
            val restTime = rawQuery.getLong(rawQuery.getColumnIndex("rest_time"))
            val flagSuperSerie = rawQuery.getInt(rawQuery.getColumnIndex("flag_super_serie"))
            val note = rawQuery.getString(rawQuery.getColumnIndex("note"))
            val position = rawQuery.getInt(rawQuery.getColumnIndex("position"))
            val typeSerie = rawQuery.getInt(rawQuery.getColumnIndex("type_serie"))
            val listSeries = rawQuery.getString(rawQuery.getColumnIndex("list_series"))
            // Rows that existed before the version-12 upgrade carry -1 here, the default from
            // onUpgrade.
            val lastUserd = rawQuery.getLong(rawQuery.getColumnIndex("last_used"))

            arrayList.add(
                WorkoutExercise(
                    workoutExerciseId,
                    workoutDayId,
                    userExerciseId,
                    tagAppExercise,
                    restTime,
                    flagSuperSerie,
                    note,
                    position,
                    typeSerie,
                    listSeries,
                    lastUserd
                )
            )
            rawQuery.moveToNext()
        }
        rawQuery.close()
        readableDatabase.close()
        return arrayList
    }

    /**
     * Looks up one exercise by primary key and returns null when no row matches.
     */
    fun getWorkoutExercise(id: String): WorkoutExercise? {
        var workoutExercise: WorkoutExercise? = null
        val readableDatabase = this.readableDatabase
        val rawQuery = readableDatabase.rawQuery("SELECT * FROM TABLE_WORKOUT_EXERCISE WHERE id == ?", arrayOf(id))
        if (rawQuery.count > 0) {
            rawQuery.moveToFirst()
            val workoutExerciseId = rawQuery.getString(rawQuery.getColumnIndex("id"))
            val workoutDayId = rawQuery.getString(rawQuery.getColumnIndex("id_workout_day"))
            val userExerciseId = rawQuery.getString(rawQuery.getColumnIndex("id_user_exercise"))
            val tagAppExercise = rawQuery.getInt(rawQuery.getColumnIndex("tag_app_exercise"))
            val restTime = rawQuery.getLong(rawQuery.getColumnIndex("rest_time"))
            val flagSuperSerie = rawQuery.getInt(rawQuery.getColumnIndex("flag_super_serie"))
            val note = rawQuery.getString(rawQuery.getColumnIndex("note"))
            val position = rawQuery.getInt(rawQuery.getColumnIndex("position"))
            val typeSerie = rawQuery.getInt(rawQuery.getColumnIndex("type_serie"))
            val listSeries = rawQuery.getString(rawQuery.getColumnIndex("list_series"))
            val lastUsed = rawQuery.getLong(rawQuery.getColumnIndex("last_used"))

            workoutExercise =  WorkoutExercise(
                workoutExerciseId,
                workoutDayId,
                userExerciseId,
                tagAppExercise,
                restTime,
                flagSuperSerie,
                note,
                position,
                typeSerie,
                listSeries,
                    lastUsed
            )
        }
        rawQuery.close()
        readableDatabase.close()
        return workoutExercise
    }

    /**
     * Deletes the row locally and then sends the null document for its id. The day's
     * exercise_count column is not changed here.
     */
    fun deleteWorkoutExercise(workoutExercise: WorkoutExercise) {
        val readableDatabase = this.readableDatabase
        readableDatabase.delete("TABLE_WORKOUT_EXERCISE", "id=?", arrayOf(workoutExercise.id))
        readableDatabase.close()
        if(syncSuppressed==false) CloudSyncHelper.writeDocument(null,workoutExercise.id,"TABLE_WORKOUT_EXERCISE")
    }

    /** Stores a copy of the exercise under a new id (the source row stays as it is). */
    fun insertWorkoutExercise(workoutExercise: WorkoutExercise): String {
        // Clearing the id sends saveWorkoutExercise down its new-row branch. The object that was
        // passed in ends up holding the new id, which is also the return value.
        workoutExercise.id = ""
        return saveWorkoutExercise(workoutExercise)
    }

    /** The bulk upsert below for any list (the reordered exercises of a day). */
    fun insertWorkoutExercisesInBatch(list: List<WorkoutExercise>) = insertWorkoutExercises(ArrayList(list))

    /**
     * Bulk upsert of exercises with no cloud write. Every string field, including note and
     * list_series, must be non-null because bindString rejects null.
     */
    fun insertWorkoutExercises(arrayList: ArrayList<WorkoutExercise>) {

        val database = this.writableDatabase
        database.beginTransaction()

        // Eleven placeholders in the column order of the statement, so bind indexes 1 to 11 below
        // must keep that order. last_used is the eleventh.
        val compileStatement =database.compileStatement("replace into  TABLE_WORKOUT_EXERCISE  (id, id_workout_day, id_user_exercise, tag_app_exercise, rest_time, flag_super_serie, note, position, type_serie, list_series, last_used) " +
                "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);")

        val iterator = arrayList.iterator()
        while (iterator.hasNext()) {
            val workoutExercise = iterator.next()
            compileStatement.bindString(1, workoutExercise.id)
            compileStatement.bindString(2, workoutExercise.id_workout_day)
            compileStatement.bindString(3, workoutExercise.id_user_exercise)
            compileStatement.bindLong(4, workoutExercise.tag_app_exercise.toLong())
            compileStatement.bindLong(5, workoutExercise.rest_time)
            compileStatement.bindLong(6, workoutExercise.flag_super_serie.toLong())
            compileStatement.bindString(7, workoutExercise.note)
            compileStatement.bindLong(8, workoutExercise.position.toLong())
            compileStatement.bindLong(9, workoutExercise.type_serie.toLong())
            compileStatement.bindString(10, workoutExercise.list_series)
            compileStatement.bindLong(11, workoutExercise.last_used)
            compileStatement.executeInsert()
            compileStatement.clearBindings()
        }

        ServiceLocator.finishTransaction(database)
    }

    /**
     * Upserts a user-defined exercise and returns its id. has_deleted is stored as 1 or 0, and
     * getUserExercises hides rows stored with 1. Saving with the flag set therefore removes the
     * exercise from that list, while getUserExercise(id) still finds it.
     */
    fun saveUserExercise(userExercise: UserExercise):String {
        val readableDatabase = this.readableDatabase

        val contentValues = ContentValues()
        contentValues.put("url_image", userExercise.url_image)
        contentValues.put("name", userExercise.name)
        contentValues.put("muscle_list", userExercise.muscle_list)
        contentValues.put("has_deleted", userExercise.isHas_deleted)
        contentValues.put("details", userExercise.details)


        if (userExercise.id == "") {
            userExercise.id = generateId()
            contentValues.put("id", userExercise.id)
            readableDatabase.insert("TABLE_USER_EXERCISE", null, contentValues)
        } else {
            contentValues.put("id", userExercise.id)
            readableDatabase.insertWithOnConflict(
                "TABLE_USER_EXERCISE",
                null,
                contentValues,
                SQLiteDatabase.CONFLICT_REPLACE
            )
        }

        readableDatabase.close()

        if(syncSuppressed==false)
        CloudSyncHelper.writeDocument(userExercise, userExercise.id, "TABLE_USER_EXERCISE")

        return userExercise.id
    }

    /**
     * Only rows whose has_deleted is exactly 0 are returned. A row with NULL there is left out
     * too, because NULL == 0 is not true in SQL.
     */
    fun getUserExercises(): ArrayList<UserExercise> {
        val readableDatabase = this.readableDatabase
        val rawQuery = readableDatabase.rawQuery("SELECT * FROM TABLE_USER_EXERCISE WHERE has_deleted == 0", null)
        val arrayList: ArrayList<UserExercise> = ServiceLocator.startList(rawQuery)
        while (rawQuery.isAfterLast.not()) {
            val userExerciseId = rawQuery.getString(rawQuery.getColumnIndex("id"))
            val urlImage = rawQuery.getString(rawQuery.getColumnIndex("url_image"))
            val name = rawQuery.getString(rawQuery.getColumnIndex("name"))
            val muscleList = rawQuery.getString(rawQuery.getColumnIndex("muscle_list"))
            val hasDeleted = rawQuery.getInt(rawQuery.getColumnIndex("has_deleted"))==1
            val details = rawQuery.getString(rawQuery.getColumnIndex("details"))

            arrayList.add(
                UserExercise(
                    userExerciseId,
                    urlImage,
                    name,
                    muscleList,
                    hasDeleted,
                    details
                )
            )
            rawQuery.moveToNext()
        }
        rawQuery.close()
        readableDatabase.close()
        return arrayList
    }

    /**
     * Reads by id with no has_deleted filter, so an exercise marked deleted is still returned
     * here. Returns null only when no row has the id.
     */
    fun getUserExercise(id: String): UserExercise? {
        var exercicieImage: UserExercise? = null
        val readableDatabase = this.readableDatabase
        val rawQuery = readableDatabase.rawQuery("SELECT * FROM TABLE_USER_EXERCISE WHERE id == ?", arrayOf(id))
        if (rawQuery.count > 0) {
            rawQuery.moveToFirst()
            val userExerciseId = rawQuery.getString(rawQuery.getColumnIndex("id"))
            val urlImage = rawQuery.getString(rawQuery.getColumnIndex("url_image"))
            val name = rawQuery.getString(rawQuery.getColumnIndex("name"))
            val muscleList = rawQuery.getString(rawQuery.getColumnIndex("muscle_list"))
            val hasDeleted = rawQuery.getInt(rawQuery.getColumnIndex("has_deleted"))==1
            val details = rawQuery.getString(rawQuery.getColumnIndex("details"))

            exercicieImage =  UserExercise(
                userExerciseId,
                urlImage,
                name,
                muscleList,
                hasDeleted,
                    details
            )
        }
        rawQuery.close()
        readableDatabase.close()
        return exercicieImage
    }

    /**
     * Bulk upsert of user exercises without a cloud write. The untyped iterator needs the cast,
     * which holds because the list is typed ArrayList<UserExercise>.
     */
    fun insertUserExercises(arrayList: ArrayList<UserExercise>) {

        val database = this.writableDatabase
        database.beginTransaction()
        val compileStatement = database.compileStatement("replace into  TABLE_USER_EXERCISE  (id, url_image, name, muscle_list, has_deleted, details) values (?, ?, ?, ?, ?, ?);")
        val iterator: Iterator<*> = arrayList.iterator()

        while (iterator.hasNext()) {
            val userExercise = iterator.next() as UserExercise
            compileStatement.bindString(1, userExercise.id)
            compileStatement.bindString(2, userExercise.url_image)
            compileStatement.bindString(3, userExercise.name)
            compileStatement.bindString(4, userExercise.muscle_list)
            // has_deleted becomes 1 for true and DEFAULT_FLAG for false, which matches the == 0
            // filter in getUserExercises.
            compileStatement.bindLong(5, if (userExercise.isHas_deleted) 1L else DEFAULT_FLAG.toLong())
            compileStatement.bindString(6, userExercise.details)
            compileStatement.executeInsert()
            compileStatement.clearBindings()
        }

        ServiceLocator.finishTransaction(database)
    }

    /**
     * The EvroTix day, phase and plan methods work on the TABLE_CUSTOM_WORKOUT_DAY, _PHASE and
     * _PLAN tables. This one removes a single day row and then sends the null document.
     */
    fun deleteEvroTixDay(evroTixDay: EvroTixDay) {
        val readableDatabase = this.readableDatabase
        readableDatabase.delete("TABLE_CUSTOM_WORKOUT_DAY", "id=?", arrayOf(evroTixDay.id))
        readableDatabase.close()
        if(syncSuppressed==false) CloudSyncHelper.writeDocument(null,evroTixDay.id,"TABLE_CUSTOM_WORKOUT_DAY")
    }

    /**
     * Lists every EvroTixDay row in table scan order, with no filter.
     */
    fun getEvroTixDays(): ArrayList<EvroTixDay> {
        val database = this.readableDatabase
        val query = database.rawQuery("SELECT * FROM TABLE_CUSTOM_WORKOUT_DAY", null)

        val arrayList: ArrayList<EvroTixDay> = ServiceLocator.startList(query)

        while (query.isAfterLast.not()) {
            val id = query.getString(query.getColumnIndex("id"))
            val evroTixPhaseId = query.getString(query.getColumnIndex("custom_workout_phase_id"))
            val workoutDayId = query.getString(query.getColumnIndex("workout_day_id"))
            val name = query.getString(query.getColumnIndex("name"))
            val tagWeek = query.getString(query.getColumnIndex("tag_week"))
            val dayOfWeek = query.getString(query.getColumnIndex("day_of_week"))
            val workoutStatus = query.getString(query.getColumnIndex("workout_status"))
            val workoutLevel = query.getString(query.getColumnIndex("workout_level"))

            arrayList.add(
                EvroTixDay(
                    id,
                    evroTixPhaseId,
                    workoutDayId,
                    name,
                    tagWeek,
                    dayOfWeek,
                    workoutStatus,
                    workoutLevel
                )
            )

            query.moveToNext()
        }

        query.close()
        database.close()

        return arrayList
    }

    /**
     * The local evroTixPhaseId inside the loop shadows the parameter of the same name. For every
     * row that matched the query, both hold the same value.
     */
    fun getEvroTixDaysByPhase(evroTixPhaseId: String): ArrayList<EvroTixDay> {
        val database = this.readableDatabase
        val query = database.rawQuery("SELECT * FROM TABLE_CUSTOM_WORKOUT_DAY WHERE custom_workout_phase_id=?", arrayOf(evroTixPhaseId))

        val arrayList: ArrayList<EvroTixDay> = ServiceLocator.startList(query)

        while (query.isAfterLast.not()) {
            val id = query.getString(query.getColumnIndex("id"))
            val evroTixPhaseId = query.getString(query.getColumnIndex("custom_workout_phase_id"))
            val workoutDayId = query.getString(query.getColumnIndex("workout_day_id"))
            val name = query.getString(query.getColumnIndex("name"))
            val tagWeek = query.getString(query.getColumnIndex("tag_week"))
            val dayOfWeek = query.getString(query.getColumnIndex("day_of_week"))
            val workoutStatus = query.getString(query.getColumnIndex("workout_status"))
            val workoutLevel = query.getString(query.getColumnIndex("workout_level"))

            arrayList.add(
                EvroTixDay(
                    id,
                    evroTixPhaseId,
                    workoutDayId,
                    name,
                    tagWeek,
                    dayOfWeek,
                    workoutStatus,
                    workoutLevel
                )
            )

            query.moveToNext()
        }

        query.close()
        database.close()

        return arrayList
    }

    /**
     * Upserts an EvroTixDay. A generated id is written into the object that was passed in, which
     * is the only way a caller learns it, since the method returns nothing.
     */
    fun saveEvroTixDay(evroTixDay: EvroTixDay) {
        val readableDatabase = this.readableDatabase

        val contentValues = ContentValues()
        contentValues.put("custom_workout_phase_id", evroTixDay.evroTixPhaseId)
        contentValues.put("workout_day_id", evroTixDay.workoutDayId)
        contentValues.put("name", evroTixDay.name)
        contentValues.put("tag_week", evroTixDay.tagWeek)
        contentValues.put("day_of_week", evroTixDay.dayOfWeek)
        contentValues.put("workout_status", evroTixDay.workoutStatus)
        contentValues.put("workout_level", evroTixDay.workoutLevel)

        if (evroTixDay.id == "") {
            evroTixDay.id = generateId()
            contentValues.put("id", evroTixDay.id)
            readableDatabase.insert("TABLE_CUSTOM_WORKOUT_DAY", null, contentValues)
        } else {
            contentValues.put("id", evroTixDay.id)
            readableDatabase.insertWithOnConflict(
                "TABLE_CUSTOM_WORKOUT_DAY",
                null,
                contentValues,
                SQLiteDatabase.CONFLICT_REPLACE
            )
        }

        readableDatabase.close()

        if(syncSuppressed==false)
            CloudSyncHelper.writeDocument(evroTixDay, evroTixDay.id, "TABLE_CUSTOM_WORKOUT_DAY")

        evroTixDay.id
    }

    /** Inserts a new phase (an empty id gets a generated one) or replaces the one with its id. */
    fun saveEvroTixPhase(evroTixPhase: EvroTixPhase): String {
        val readableDatabase = this.readableDatabase
        val contentValues = ContentValues()
        contentValues.put("custom_workout_plan_id", evroTixPhase.evroTixPlanId)
        contentValues.put("name", evroTixPhase.name)
        contentValues.put("description", evroTixPhase.description)
        contentValues.put("period", evroTixPhase.period)
        contentValues.put("phase_position", evroTixPhase.phasePosition)
        // Unlike most save methods, both cases use the same CONFLICT_REPLACE insert. With a
        // freshly generated id there is no row to replace, so that insert acts as a plain insert.
        if (evroTixPhase.id == "") evroTixPhase.id = generateId()
        contentValues.put("id", evroTixPhase.id)
        readableDatabase.insertWithOnConflict("TABLE_CUSTOM_WORKOUT_PHASE", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE)
        readableDatabase.close()
        if(syncSuppressed==false)
            CloudSyncHelper.writeDocument(evroTixPhase, evroTixPhase.id, "TABLE_CUSTOM_WORKOUT_PHASE")
        return evroTixPhase.id
    }

    /**
     * Deletes one phase. Days in TABLE_CUSTOM_WORKOUT_DAY that name this phase in
     * custom_workout_phase_id are left in place.
     */
    fun deleteEvroTixPhase(evroTixPhase: EvroTixPhase) {
        val readableDatabase = this.readableDatabase
        readableDatabase.delete("TABLE_CUSTOM_WORKOUT_PHASE", "id=?", arrayOf(evroTixPhase.id))
        readableDatabase.close()
        if(syncSuppressed==false) CloudSyncHelper.writeDocument(null,evroTixPhase.id,"TABLE_CUSTOM_WORKOUT_PHASE")
    }

    /**
     * Deletes the plan row only. Its phases and days remain until they are deleted on their own.
     */
    fun deleteEvroTixPlan(evroTixPlan: EvroTixPlan) {
        val readableDatabase = this.readableDatabase
        readableDatabase.delete("TABLE_CUSTOM_WORKOUT_PLAN", "id=?", arrayOf(evroTixPlan.id))
        readableDatabase.close()
        if(syncSuppressed==false) CloudSyncHelper.writeDocument(null,evroTixPlan.id,"TABLE_CUSTOM_WORKOUT_PLAN")
    }

    /**
     * Every phase of every plan, in scan order. getEvroTixPhasesByPlan is the one that filters and
     * sorts.
     */
    fun getEvroTixPhases(): ArrayList<EvroTixPhase> {
        val database = this.readableDatabase
        val query = database.rawQuery("SELECT * FROM TABLE_CUSTOM_WORKOUT_PHASE", null)

        val arrayList: ArrayList<EvroTixPhase> = ServiceLocator.startList(query)

        while (query.isAfterLast.not()) {
            val id = query.getString(query.getColumnIndex("id"))
            val evroTixPlanId = query.getString(query.getColumnIndex("custom_workout_plan_id"))
            val name = query.getString(query.getColumnIndex("name"))
            val description = query.getString(query.getColumnIndex("description"))
            val period = query.getString(query.getColumnIndex("period"))
            val phasePosition = query.getInt(query.getColumnIndex("phase_position"))

            arrayList.add(
                EvroTixPhase(
                    id,
                    evroTixPlanId,
                    name,
                    description,
                    period,
                    phasePosition
                )
            )

            query.moveToNext()
        }

        query.close()
        database.close()

        return arrayList
    }

    /**
     * One plan's phases sorted by phase_position, lowest first. For example, stored positions 2, 0
     * and 1 come back in the order 0, 1, 2.
     */
    fun getEvroTixPhasesByPlan(evroTixPlanId: String): ArrayList<EvroTixPhase> {
        val database = this.readableDatabase
        val query = database.rawQuery("SELECT * FROM TABLE_CUSTOM_WORKOUT_PHASE WHERE custom_workout_plan_id=? ORDER BY phase_position ASC", arrayOf(evroTixPlanId))

        val arrayList: ArrayList<EvroTixPhase> = ServiceLocator.startList(query)

        while (query.isAfterLast.not()) {
            val id = query.getString(query.getColumnIndex("id"))
            val evroTixPlanId = query.getString(query.getColumnIndex("custom_workout_plan_id"))
            val name = query.getString(query.getColumnIndex("name"))
            val description = query.getString(query.getColumnIndex("description"))
            val period = query.getString(query.getColumnIndex("period"))
            val phasePosition = query.getInt(query.getColumnIndex("phase_position"))

            arrayList.add(
                EvroTixPhase(
                    id,
                    evroTixPlanId,
                    name,
                    description,
                    period,
                    phasePosition
                )
            )

            query.moveToNext()
        }

        query.close()
        database.close()

        return arrayList
    }

    /**
     * Upserts an EvroTixPlan and returns its id, generating one when the id is empty. started_date
     * decides which plan getCurrentEvroTixPlan picks.
     */
    fun saveEvroTixPlan(evroTixPlan: EvroTixPlan): String {
        val readableDatabase = this.readableDatabase

        val contentValues = ContentValues()
        contentValues.put("name", evroTixPlan.name)
        contentValues.put("goal_tag_list", evroTixPlan.goalTagList)
        contentValues.put("started_date", evroTixPlan.startedDate)
        contentValues.put("last_workout_date", evroTixPlan.lastWorkoutDate)
        contentValues.put("last_workout_id", evroTixPlan.lastWorkoutId)

        if (evroTixPlan.id == "") {
            evroTixPlan.id = generateId()
            contentValues.put("id", evroTixPlan.id)
            readableDatabase.insert("TABLE_CUSTOM_WORKOUT_PLAN", null, contentValues)
        } else {
            contentValues.put("id", evroTixPlan.id)
            readableDatabase.insertWithOnConflict(
                "TABLE_CUSTOM_WORKOUT_PLAN",
                null,
                contentValues,
                SQLiteDatabase.CONFLICT_REPLACE
            )
        }

        readableDatabase.close()

        if(syncSuppressed==false)
            CloudSyncHelper.writeDocument(evroTixPlan, evroTixPlan.id, "TABLE_CUSTOM_WORKOUT_PLAN")

        return evroTixPlan.id
    }

    /**
     * Both size checks return the first element, which is the first row of getEvroTixPlans'
     * descending started_date order. With no plans stored it returns a new EvroTixPlan() with the
     * model's own defaults.
     */
    fun getCurrentEvroTixPlan(): EvroTixPlan {
        val arrayList = getEvroTixPlans()

        if (arrayList.size == 1) {
            return arrayList[0]
        }

        if (arrayList.size > 1) {
            return arrayList[0]
        }

        return EvroTixPlan()
    }

    /**
     * Plans sorted by started_date, descending, so index 0 is the plan with the greatest stored
     * start value.
     */
    fun getEvroTixPlans(): ArrayList<EvroTixPlan> {
        val database = this.readableDatabase
        val query = database.rawQuery("SELECT * FROM TABLE_CUSTOM_WORKOUT_PLAN ORDER BY started_date DESC", null)

        val arrayList: ArrayList<EvroTixPlan> = ServiceLocator.startList(query)

        while (query.isAfterLast.not()) {
            val id = query.getString(query.getColumnIndex("id"))
            val name = query.getString(query.getColumnIndex("name"))
            val startedDate = query.getLong(query.getColumnIndex("started_date"))
            val goalTagList = query.getString(query.getColumnIndex("goal_tag_list"))
            val lastWorkoutDate = query.getLong(query.getColumnIndex("last_workout_date"))
            val lastWorkoutId = query.getString(query.getColumnIndex("last_workout_id"))

            arrayList.add(
                EvroTixPlan(
                    id,
                    name,
                    startedDate,
                    goalTagList,
                    lastWorkoutDate,
                    lastWorkoutId

                )
            )

            query.moveToNext()
        }


        query.close()
        database.close()
        return arrayList
    }

    /**
     * Upserts an ExploreWorkoutDay, whose parameter is named evroTixDay, and returns its id.
     * exercises and status are each stored as a single text column in the string form the model
     * holds.
     */
    fun saveExploreWorkoutDay(evroTixDay: ExploreWorkoutDay): String {
        val readableDatabase = this.readableDatabase

        val contentValues = ContentValues()
        contentValues.put("name", evroTixDay.name)
        contentValues.put("date", evroTixDay.date)
        contentValues.put("exercises", evroTixDay.exercises)
        contentValues.put("status", evroTixDay.status)

        if (evroTixDay.id == "") {
            evroTixDay.id = generateId()
            contentValues.put("id", evroTixDay.id)
            readableDatabase.insert("TABLE_EXPLORE_WORKOUT_DAY", null, contentValues)
        } else {
            contentValues.put("id", evroTixDay.id)
            readableDatabase.insertWithOnConflict(
                "TABLE_EXPLORE_WORKOUT_DAY",
                null,
                contentValues,
                SQLiteDatabase.CONFLICT_REPLACE
            )
        }

        readableDatabase.close()

        if(syncSuppressed==false)
            CloudSyncHelper.writeDocument(evroTixDay, evroTixDay.id, "TABLE_EXPLORE_WORKOUT_DAY")

        return evroTixDay.id
    }

    /**
     * Upserts a freestyle workout day. The warm-up list, the exercises and the cool-down list are
     * each stored in one text column, as the strings the model holds.
     */
    fun saveFreestyleWorkoutDay(freestyleWorkoutDay: FreestyleWorkoutDay): String {
        val readableDatabase = this.readableDatabase

        val contentValues = ContentValues()
        contentValues.put("name", freestyleWorkoutDay.name)
        contentValues.put("date", freestyleWorkoutDay.date)
        contentValues.put("warm_up_list", freestyleWorkoutDay.warmUpList)
        contentValues.put("exercises", freestyleWorkoutDay.exercises)
        contentValues.put("cool_down_list", freestyleWorkoutDay.coolDownList)
        contentValues.put("status", freestyleWorkoutDay.status)

        if (freestyleWorkoutDay.id == "") {
            freestyleWorkoutDay.id = generateId()
            contentValues.put("id", freestyleWorkoutDay.id)
            readableDatabase.insert("TABLE_FREESTYLE_WORKOUT_DAY", null, contentValues)
        } else {
            contentValues.put("id", freestyleWorkoutDay.id)
            readableDatabase.insertWithOnConflict(
                "TABLE_FREESTYLE_WORKOUT_DAY",
                null,
                contentValues,
                SQLiteDatabase.CONFLICT_REPLACE
            )
        }

        readableDatabase.close()

        if(syncSuppressed==false)
            CloudSyncHelper.writeDocument(freestyleWorkoutDay, freestyleWorkoutDay.id, "TABLE_FREESTYLE_WORKOUT_DAY")

        return freestyleWorkoutDay.id
    }

    /**
     * Upserts a historic workout day with the same new-or-replace branching as the other saves,
     * and returns its id.
     */
    fun saveHistoricWorkoutDay(historicWorkoutDay: HistoricWorkoutDay): String {
        val readableDatabase = this.readableDatabase

        val contentValues = ContentValues()
        contentValues.put("name", historicWorkoutDay.name)
        contentValues.put("date", historicWorkoutDay.date)
        contentValues.put("exercises", historicWorkoutDay.exercises)
        contentValues.put("status", historicWorkoutDay.status)

        if (historicWorkoutDay.id == "") {
            historicWorkoutDay.id = generateId()
            contentValues.put("id", historicWorkoutDay.id)
            readableDatabase.insert("TABLE_HISTORIC_WORKOUT_DAY", null, contentValues)
        } else {
            contentValues.put("id", historicWorkoutDay.id)
            readableDatabase.insertWithOnConflict(
                "TABLE_HISTORIC_WORKOUT_DAY",
                null,
                contentValues,
                SQLiteDatabase.CONFLICT_REPLACE
            )
        }

        readableDatabase.close()

        if(syncSuppressed==false)
            CloudSyncHelper.writeDocument(historicWorkoutDay, historicWorkoutDay.id, "TABLE_HISTORIC_WORKOUT_DAY")

        return historicWorkoutDay.id
    }

    /**
     * Reads all favorite rows in scan order. tag is read as an integer.
     */
    fun getFavoriteExercises(): ArrayList<FavoriteExercise> {
        val database = this.readableDatabase
        val query = database.rawQuery("SELECT * FROM TABLE_EXERCISE_FAVORITE", null)

        val arrayList: ArrayList<FavoriteExercise> = ServiceLocator.startList(query)

        while (query.isAfterLast.not()) {
            val id = query.getString(query.getColumnIndex("id"))
            val exerciseId = query.getString(query.getColumnIndex("id_exercise"))
            val tag = query.getInt(query.getColumnIndex("tag"))

            arrayList.add(
                FavoriteExercise(
                    id,
                    exerciseId,
                    tag
                )
            )

            query.moveToNext()
        }

        query.close()
        database.close()
        return arrayList
    }

    /**
     * Upserts one row of general analytics events. When the id is empty it is set to
     * e_2.t().toString(). hasRecentPurchase later takes MAX(id) from this table and compares it
     * with System.currentTimeMillis(), so it reads these ids as millisecond timestamps.
     */
    fun saveFirebaseEventsGeneral(firebaseEventsGeneral: FirebaseEventsGeneral) {

        val readableDatabase = this.readableDatabase

        val contentValues = ContentValues()
        contentValues.put("events", firebaseEventsGeneral.events)

        if (firebaseEventsGeneral.id == "") {
            firebaseEventsGeneral.id = e_2.t().toString()
        }
        contentValues.put("id", firebaseEventsGeneral.id)
        // Both the new and the existing id go through the same CONFLICT_REPLACE insert, so saving
        // again under an id replaces its whole events text.
        readableDatabase.insertWithOnConflict("TABLE_GENERAL_FIREBASE_EVENTS", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE)

        readableDatabase.close()

        if(syncSuppressed==false)
            CloudSyncHelper.writeDocument(firebaseEventsGeneral, firebaseEventsGeneral.id, "TABLE_GENERAL_FIREBASE_EVENTS")

        firebaseEventsGeneral.id
    }

    /**
     * Returns the events row with this id, with its events text parsed by
     * FirebaseEventsGeneralJson. When no row matches, or an SQLiteException is thrown, it returns
     * the empty FirebaseEventsGeneralLocal() created at the start.
     */
    fun getFirebaseEventsGeneralLocal(id: String): FirebaseEventsGeneralLocal {

        val database = this.readableDatabase

        val firebaseEventsGeneralLocal = FirebaseEventsGeneralLocal()

        try {
            val query = database.rawQuery("SELECT * FROM TABLE_GENERAL_FIREBASE_EVENTS WHERE id=?",
                arrayOf(id)
            )
            if (query.count > 0) {
                query.moveToFirst()

                firebaseEventsGeneralLocal.id = query.getString(query.getColumnIndex("id"))
                firebaseEventsGeneralLocal.events = FirebaseEventsGeneralJson.jsonToGeneralEventInternalList(query.getString(query.getColumnIndex("events")))
            }

            query.close()
            database.close()

        } catch (e: SQLiteException) {

        }


        return firebaseEventsGeneralLocal
    }

    /**
     * Returns the most recent body record. The query orders by date, descending, and only the
     * first row is read. An empty table or an SQLiteException leaves the default MyBodyInfo().
     */
    fun getLastMyBodyInfo(): MyBodyInfo {

        val readableDatabase = this.readableDatabase
        val myBodyInfo = MyBodyInfo()

        try {
            val sql = "SELECT * FROM TABLE_MY_BODY_INFO ORDER BY date DESC"

            val query = readableDatabase.rawQuery(sql, null)

            if (query.count > 0) {
                query.moveToFirst()

                myBodyInfo.id = query.getString(query.getColumnIndex("id"))
                myBodyInfo.date = query.getLong(query.getColumnIndex("date"))
                myBodyInfo.notes = query.getString(query.getColumnIndex("notes"))
                myBodyInfo.currentWeight = query.getFloat(query.getColumnIndex("current_weight"))
                myBodyInfo.shoulder = query.getFloat(query.getColumnIndex("shoulder"))
                myBodyInfo.forearmLeft = query.getFloat(query.getColumnIndex("forearm_left"))
                myBodyInfo.forearmRight = query.getFloat(query.getColumnIndex("forearm_right"))
                myBodyInfo.armLeft = query.getFloat(query.getColumnIndex("arm_left"))
                myBodyInfo.armRight = query.getFloat(query.getColumnIndex("arm_right"))
                myBodyInfo.chest = query.getFloat(query.getColumnIndex("chest"))
                myBodyInfo.waist = query.getFloat(query.getColumnIndex("waist"))
                myBodyInfo.hip = query.getFloat(query.getColumnIndex("hip"))
                myBodyInfo.legLeft = query.getFloat(query.getColumnIndex("leg_left"))
                myBodyInfo.legRight = query.getFloat(query.getColumnIndex("leg_right"))
                myBodyInfo.calfLeft = query.getFloat(query.getColumnIndex("calf_left"))
                myBodyInfo.calfRight = query.getFloat(query.getColumnIndex("calf_right"))
                myBodyInfo.height = query.getFloat(query.getColumnIndex("height"))
                myBodyInfo.bmi = query.getFloat(query.getColumnIndex("bmi"))
                myBodyInfo.fatRate = query.getFloat(query.getColumnIndex("fat_rate"))
                myBodyInfo.fatMass = query.getFloat(query.getColumnIndex("fat_mass"))
                myBodyInfo.leanMass = query.getFloat(query.getColumnIndex("lean_mass"))
                myBodyInfo.residualMass = query.getFloat(query.getColumnIndex("residual_mass"))
                myBodyInfo.bonyMass = query.getFloat(query.getColumnIndex("bony_mass"))
                myBodyInfo.muscleMass = query.getFloat(query.getColumnIndex("muscle_mass"))
                myBodyInfo.tricipital = query.getFloat(query.getColumnIndex("tricipital"))
                myBodyInfo.subscapular = query.getFloat(query.getColumnIndex("subscapular"))
                myBodyInfo.bicipital = query.getFloat(query.getColumnIndex("bicipital"))
                myBodyInfo.axillary = query.getFloat(query.getColumnIndex("axillary"))
                myBodyInfo.supraIliac = query.getFloat(query.getColumnIndex("supra_iliac"))
                myBodyInfo.thoracic = query.getFloat(query.getColumnIndex("thoracic"))
                myBodyInfo.thigh = query.getFloat(query.getColumnIndex("thigh"))
                myBodyInfo.abdominal = query.getFloat(query.getColumnIndex("abdominal"))
                myBodyInfo.medialCalf = query.getFloat(query.getColumnIndex("medial_calf"))
                myBodyInfo.wrist = query.getFloat(query.getColumnIndex("wrist"))
                myBodyInfo.femur = query.getFloat(query.getColumnIndex("femur"))
                myBodyInfo.tag = query.getString(query.getColumnIndex("tag"))
            }

            query.close()
            readableDatabase.close()

        } catch (e: SQLiteException) {

        }


        return myBodyInfo
    }

    /**
     * Returns the first row of TABLE_GOOGLE_FIT with its id and last_sync. An empty table or an
     * SQLiteException gives the default GoogleFit().
     */
    fun getGoogleFit(): GoogleFit {
        val readableDatabase = this.readableDatabase
        val googleFit = GoogleFit()
        try {

            val sql = "SELECT * FROM TABLE_GOOGLE_FIT"
            val rawQuery = readableDatabase.rawQuery(sql, null)

            if (rawQuery.count > 0) {
                rawQuery.moveToFirst()

                googleFit.id = rawQuery.getString(rawQuery.getColumnIndex("id"))
                googleFit.lastSync = rawQuery.getLong(rawQuery.getColumnIndex("last_sync"))
            }
            rawQuery.close()

            readableDatabase.close()
        } catch (_: SQLiteException) {
        }

        return googleFit
    }

    /**
     * Upserts an image record that links to a body record through register_body_info_id, and
     * returns its id.
     */
    fun saveRegisterBodyInfoImage(image: RegisterBodyInfoImage): String {
        val readableDatabase = this.readableDatabase

        val contentValues = ContentValues()
        contentValues.put("date", image.date)
        contentValues.put("register_body_info_id", image.registerBodyInfoId)


        if (image.id == "") {
            image.id = generateId()
            contentValues.put("id", image.id)
            readableDatabase.insert("TABLE_REGISTER_BODY_INFO_IMAGE", null, contentValues)
        } else {
            contentValues.put("id", image.id)
            readableDatabase.insertWithOnConflict(
                "TABLE_REGISTER_BODY_INFO_IMAGE",
                null,
                contentValues,
                SQLiteDatabase.CONFLICT_REPLACE
            )
        }

        readableDatabase.close()

        if(syncSuppressed==false)
            CloudSyncHelper.writeDocument(image, image.id, "TABLE_REGISTER_BODY_INFO_IMAGE")

        return image.id
    }

    /**
     * Upserts a full body record of 36 columns, including tag, and returns its id.
     * getLastMyBodyInfo and getMyBodyInfos read the same columns back.
     */
    fun saveMyBodyInfo(myBodyInfo: MyBodyInfo): String {
        val readableDatabase = this.readableDatabase

        val contentValues = ContentValues()
        contentValues.put("date", myBodyInfo.date)
        contentValues.put("notes", myBodyInfo.notes)
        contentValues.put("current_weight", myBodyInfo.currentWeight)

        contentValues.put("shoulder", myBodyInfo.shoulder)
        contentValues.put("forearm_left ", myBodyInfo.forearmLeft)
        contentValues.put("forearm_right", myBodyInfo.forearmRight)
        contentValues.put("arm_left", myBodyInfo.armLeft)
        contentValues.put("arm_right", myBodyInfo.armRight)
        contentValues.put("chest", myBodyInfo.chest)
        contentValues.put("waist", myBodyInfo.waist)
        contentValues.put("hip", myBodyInfo.hip)
        contentValues.put("leg_left", myBodyInfo.legLeft)
        contentValues.put("leg_right", myBodyInfo.legRight)
        contentValues.put("calf_left", myBodyInfo.calfLeft)
        contentValues.put("calf_right", myBodyInfo.calfRight)

        contentValues.put("height", myBodyInfo.height)
        contentValues.put("bmi", myBodyInfo.bmi)
        contentValues.put("fat_rate", myBodyInfo.fatRate)
        contentValues.put("fat_mass", myBodyInfo.fatMass)
        contentValues.put("lean_mass", myBodyInfo.leanMass)
        contentValues.put("residual_mass", myBodyInfo.residualMass)
        contentValues.put("bony_mass", myBodyInfo.bonyMass)
        contentValues.put("muscle_mass", myBodyInfo.muscleMass)

        contentValues.put("tricipital", myBodyInfo.tricipital)
        contentValues.put("subscapular", myBodyInfo.subscapular)
        contentValues.put("bicipital", myBodyInfo.bicipital)
        contentValues.put("axillary", myBodyInfo.axillary)
        contentValues.put("supra_iliac", myBodyInfo.supraIliac)
        contentValues.put("thoracic", myBodyInfo.thoracic)
        contentValues.put("thigh", myBodyInfo.thigh)
        contentValues.put("abdominal", myBodyInfo.abdominal)
        contentValues.put("medial_calf", myBodyInfo.medialCalf)
        contentValues.put("wrist", myBodyInfo.wrist)
        contentValues.put("femur", myBodyInfo.femur)
        contentValues.put("tag", myBodyInfo.tag)


        // New record: the id is generated and written into myBodyInfo before the insert. An
        // existing id is replaced in full through CONFLICT_REPLACE.
        if (myBodyInfo.id == "") {
            myBodyInfo.id = generateId()
            contentValues.put("id", myBodyInfo.id)
            readableDatabase.insert("TABLE_MY_BODY_INFO", null, contentValues)
        } else {
            contentValues.put("id", myBodyInfo.id)
            readableDatabase.insertWithOnConflict(
                "TABLE_MY_BODY_INFO",
                null,
                contentValues,
                SQLiteDatabase.CONFLICT_REPLACE
            )
        }

        readableDatabase.close()

        if(syncSuppressed==false)
            CloudSyncHelper.writeDocument(myBodyInfo, myBodyInfo.id, "TABLE_MY_BODY_INFO")

        return myBodyInfo.id
    }

    /**
     * Deletes the database file named "DataBase" through Context.deleteDatabase. Every table goes
     * with it, including TABLE_PROMOTION.
     */
    fun deleteDatabase() {
        this.context.deleteDatabase("DataBase")
    }

    /**
     * Builds the whole version-12 schema in one pass. It includes the columns that onUpgrade adds
     * later by ALTER TABLE (tag, finished, flag_super_serie, last_used), so a fresh install reads
     * with the same column names as an upgraded one. TABLE_PROMOTION is not created here, since
     * promotionsDatabase makes it when first needed.
     */
    override fun onCreate(database: SQLiteDatabase) {

        database.execSQL("create table if not exists TABLE_WEIGHT (id text primary key, value_weight real, date integer, note text) ")

        database.execSQL("create table if not exists TABLE_MEASUREMENTS (id text primary key, date integer, note text, shoulder text,armR text,armL text,chest text,foreArmR text,foreArmL text,waist text,hip text,legR text,legL text,calfR text,calfL text)")

        database.execSQL("create table if not exists TABLE_BODY_INFORMATIONS (id text primary key, date integer, height real, weight real, bmi real, fat_rate real, fat_weight real, lean_weight real, residual_weight real, bone_weight real, muscle_weight real, triciptal real, subscapular real, bicipital real, axillary real, supra_iliac real, thoracic real, thigh real, abdominal real, medial_calf real, wrist real, femur real ) ")

        database.execSQL("create table if not exists TABLE_WORKOUT_PLAN (id text primary key, date integer, name text,details text,tag_app_workout integer) ")

        // Keyed by the integer muscle tag. getMuscleFatigues rebuilds this table unless it holds
        // exactly 17 rows.
        database.execSQL("create table if not exists TABLE_MUSCLE_FATIGUE (id_tag_app_muscle int primary key, level_fatigue real, last_update integer) ")

        database.execSQL("create table if not exists TABLE_WORKOUT_DAY (id text primary key, id_workout_plan text, name text,exercise_count integer,last_workout long,date long,tag_app_color integer,sun integer,mon integer,tue integer,wed integer,thu integer,fri integer,sat integer) ")

        database.execSQL("create table if not exists TABLE_EXERCICE_IMAGE (id text primary key, url text ) ")

        database.execSQL("create table if not exists TABLE_USER_EXERCISE (id text primary key, url_image text, name text, muscle_list text, has_deleted integer, details text ) ")

        database.execSQL("create table if not exists TABLE_FINISHED_WORKOUT_DAY (id text primary key, id_workout_day text, id_workout_plan text, name text, date integer, execution_time integer, rest_time integer, get_ready_time integer, note text, calorias integer, tag_cor integer ) ")

        // New finished-exercise rows default to finished 1 and flag_super_serie -1. Every reader
        // of finished exercises keeps only finished == 1.
        database.execSQL("create table if not exists TABLE_FINISHED_EXERCISE (id text primary key, id_finished_workout text, id_user_exercise text, tag_app_exercise integer, date integer, list_series text, type_serie integer, note text, finished_workout_position integer, finished integer default 1, flag_super_serie integer default -1) ")

        database.execSQL("create table if not exists TABLE_WORKOUT_EXERCISE (id text primary key, id_workout_day text, id_user_exercise text, tag_app_exercise integer, rest_time integer, flag_super_serie integer, note text, position integer, type_serie integer, list_series text, last_used integer) ")

        database.execSQL("create table if not exists TABLE_USER_INFO (id text primary key, name text, nick text, email text, url_profile text, last_update integer ) ")

        database.execSQL("create table if not exists TABLE_EXERCISE_FAVORITE (id text primary key, id_exercise text, tag integer)")

        database.execSQL("create table if not exists TABLE_CUSTOM_WORKOUT_PLAN (id text primary key, name text, started_date text, goal_tag_list text, last_workout_date integer, last_workout_id text)")

        database.execSQL("create table if not exists TABLE_CUSTOM_WORKOUT_PHASE (id text primary key, custom_workout_plan_id text, name text, description text, period text, phase_position integer)")

        database.execSQL("create table if not exists TABLE_CUSTOM_WORKOUT_DAY (id text primary key, custom_workout_phase_id text, workout_day_id text, name text, tag_week text, day_of_week text, workout_status text, workout_level )")

        database.execSQL("create table if not exists TABLE_USER_PROFILE (id text primary key,gender text, born_date integer, weight_kg real, weight_lbs real, height_cm integer, height_ft integer, height_in integer, unity_type text, weight_goal_kg real, weight_goal_lbs real, workout_experience text, workout_goal text, workout_place text, target_muscle text, frequency_cardio text, map_workout_week_time text, notification_frequency text, notification_active integer )")

        database.execSQL("create table if not exists TABLE_REGISTER_BODY_INFO_IMAGE (id text primary key, date integer, register_body_info_id text )")

        database.execSQL("create table if not exists TABLE_MY_BODY_INFO (id text primary key, date long, notes text, current_weight float, " +
                "shoulder float, forearm_left float, forearm_right float, arm_left float, arm_right float, " +
                "chest float, waist float, hip float, leg_left float, leg_right float, calf_left float, " +
                "calf_right float, height float, bmi float, fat_rate float, fat_mass float, lean_mass float, " +
                "residual_mass float, bony_mass float, muscle_mass float, tricipital float, subscapular float, " +
                "bicipital float, axillary float, supra_iliac float, thoracic float, thigh float, abdominal float, " +
                "medial_calf float, wrist float, femur float, tag text )")

        database.execSQL("create table if not exists TABLE_GOOGLE_FIT (id text primary key, last_sync integer )")

        database.execSQL("create table if not exists TABLE_GENERAL_FIREBASE_EVENTS (id text primary key, events text )")

        database.execSQL("create table if not exists TABLE_PURCHASE_FIREBASE_EVENTS (id text primary key, event_name text, date long, sku text, screen text )")

        database.execSQL("create table if not exists TABLE_FREESTYLE_WORKOUT_SETTING (id text primary key, goal_workout text, duration text, level_workout text, equipment_list text, muscles text, warm_up text )")

        database.execSQL("create table if not exists TABLE_FREESTYLE_WORKOUT_DAY (id text primary key, name text, date long, warm_up_list text, exercises text, cool_down_list text, status text )")

        database.execSQL("create table if not exists TABLE_IXVOVIK_USER_IMAGES (id integer primary key, uri text, lastUsage integer )")

        database.execSQL("create table if not exists TABLE_HISTORIC_WORKOUT_DAY (id text primary key, name text, date long, exercises text, status text )")

        database.execSQL("create table if not exists TABLE_EXPLORE_WORKOUT_DAY (id text primary key, name text, date long, exercises text, status text )")

        database.execSQL("create table if not exists TABLE_EDITED_SERIES (id text primary key, tagAppExercise integer, idUserExercise text, editedList text )")

    }

    /**
     * Each block runs when the stored version is below its number, in ascending order. An upgrade
     * from version 4 therefore runs the blocks for 5 through 12, and one from version 1 runs them
     * all. The "create table if not exists" steps do nothing for tables that already exist, but
     * the ALTER TABLE steps are not repeatable, and they run once because SQLiteOpenHelper records
     * the new version when onUpgrade returns.
     */
    override fun onUpgrade(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

        if (oldVersion < 2) {
            database.execSQL("create table if not exists TABLE_EXERCISE_FAVORITE (id text primary key, id_exercise text, tag integer)")
        }

        if (oldVersion < 3) {
            // Version 3 added the three TABLE_CUSTOM_WORKOUT tables used by the EvroTix methods,
            // plus the profile table.
            database.execSQL("create table if not exists TABLE_CUSTOM_WORKOUT_PLAN (id text primary key, name text, started_date text, goal_tag_list text, last_workout_date integer, last_workout_id text)")

            database.execSQL("create table if not exists TABLE_CUSTOM_WORKOUT_PHASE (id text primary key, custom_workout_plan_id text, name text, description text, period text, phase_position integer)")

            database.execSQL("create table if not exists TABLE_CUSTOM_WORKOUT_DAY (id text primary key, custom_workout_phase_id text, workout_day_id text, name text, tag_week text, day_of_week text, workout_status text, workout_level )")

            database.execSQL("create table if not exists TABLE_USER_PROFILE (id text primary key,gender text, born_date integer, weight_kg real, weight_lbs real, height_cm integer, height_ft integer, height_in integer, unity_type text, weight_goal_kg real, weight_goal_lbs real, workout_experience text, workout_goal text, workout_place text, target_muscle text, frequency_cardio text, map_workout_week_time text, notification_frequency text, notification_active integer )")
        }

        if (oldVersion < 4) {
            database.execSQL("create table if not exists TABLE_REGISTER_BODY_INFO_IMAGE (id text primary key, date integer, register_body_info_id text )")

            // Version 4 created TABLE_MY_BODY_INFO without tag. The version-5 step adds that
            // column, so a table created here gets it one block later.
            database.execSQL("create table if not exists TABLE_MY_BODY_INFO (id text primary key, date long, notes text, current_weight float, " +
                    "shoulder float, forearm_left float, forearm_right float, arm_left float, arm_right float, " +
                    "chest float, waist float, hip float, leg_left float, leg_right float, calf_left float, " +
                    "calf_right float, height float, bmi float, fat_rate float, fat_mass float, lean_mass float, " +
                    "residual_mass float, bony_mass float, muscle_mass float, tricipital float, subscapular float, " +
                    "bicipital float, axillary float, supra_iliac float, thoracic float, thigh float, abdominal float, " +
                    "medial_calf float, wrist float, femur float )")
        }

        if (oldVersion < 5) {
            // Rows that existed before version 5 get the name of MyBodyInfoOrigin.GYM_WP as their
            // tag, through the column default.
            database.execSQL("ALTER TABLE TABLE_MY_BODY_INFO ADD COLUMN tag text default "+MyBodyInfoOrigin.GYM_WP.name)
            database.execSQL("create table if not exists TABLE_GOOGLE_FIT (id text primary key, last_sync integer )")
        }

        if (oldVersion < 6) {
            database.execSQL("create table if not exists TABLE_GENERAL_FIREBASE_EVENTS (id text primary key, events text )")
            database.execSQL("create table if not exists TABLE_PURCHASE_FIREBASE_EVENTS (id text primary key, event_name text, date long, sku text, screen text )")
        }

        if(oldVersion<7){
            database.execSQL("create table if not exists TABLE_FREESTYLE_WORKOUT_SETTING (id text primary key, goal_workout text, duration text, level_workout text, equipment_list text, muscles text, warm_up text )")
            database.execSQL("create table if not exists TABLE_FREESTYLE_WORKOUT_DAY (id text primary key, name text, date long, warm_up_list text, exercises text, cool_down_list text, status text )")
        }

        if (oldVersion < 8) {
            database.execSQL("create table if not exists TABLE_IXVOVIK_USER_IMAGES (id integer primary key, uri text, lastUsage integer )")
        }

        if (oldVersion < 9) {
            database.execSQL("create table if not exists TABLE_HISTORIC_WORKOUT_DAY (id text primary key, name text, date long, exercises text, status text )")
            // Exercises finished before version 9 become finished = 1, so they still pass the
            // finished == 1 filter of every reader. Their flag_super_serie becomes -1, the same
            // default onCreate gives.
            database.execSQL("ALTER TABLE TABLE_FINISHED_EXERCISE ADD COLUMN finished INTEGER NOT NULL DEFAULT 1")
            database.execSQL("ALTER TABLE TABLE_FINISHED_EXERCISE ADD COLUMN flag_super_serie INTEGER NOT NULL DEFAULT -1")
        }

        if (oldVersion < 10) {
            database.execSQL("create table if not exists TABLE_EXPLORE_WORKOUT_DAY (id text primary key, name text, date long, exercises text, status text )")
        }
        if (oldVersion < 11) {
            database.execSQL("create table if not exists TABLE_EDITED_SERIES (id text primary key, tagAppExercise integer, idUserExercise text, editedList text )")
        }
        if(oldVersion<12){
            // Existing workout exercises get last_used = -1 through the default, which
            // getWorkoutExercisesByDay then reads as a Long.
            database.execSQL("ALTER TABLE TABLE_WORKOUT_EXERCISE ADD COLUMN last_used INTEGER DEFAULT -1")
        }
    }

    /**
     * All older-format body records, oldest first by date. Column names here, such as triciptal
     * and fat_weight, differ from the TABLE_MY_BODY_INFO names.
     */
    fun getBodyInformations(): ArrayList<BodyInformations> {
        val readableDatabase = this.readableDatabase
        val rawQuery = readableDatabase.rawQuery("SELECT * FROM TABLE_BODY_INFORMATIONS ORDER BY date ASC", null)
        val arrayList: ArrayList<BodyInformations> = ServiceLocator.startList(rawQuery)
        while (rawQuery.isAfterLast.not()) {
            val id = rawQuery.getString(rawQuery.getColumnIndex("id"))
            val date = rawQuery.getLong(rawQuery.getColumnIndex("date"))
            val height = rawQuery.getFloat(rawQuery.getColumnIndex("height"))
            val weight = rawQuery.getFloat(rawQuery.getColumnIndex("weight"))
            val bmi = rawQuery.getFloat(rawQuery.getColumnIndex("bmi"))
            val fat_rate = rawQuery.getFloat(rawQuery.getColumnIndex("fat_rate"))
            val fat_weight = rawQuery.getFloat(rawQuery.getColumnIndex("fat_weight"))
            val lean_weight = rawQuery.getFloat(rawQuery.getColumnIndex("lean_weight"))
            val residual_weight = rawQuery.getFloat(rawQuery.getColumnIndex("residual_weight"))
            val bone_weight = rawQuery.getFloat(rawQuery.getColumnIndex("bone_weight"))
            val muscle_weight = rawQuery.getFloat(rawQuery.getColumnIndex("muscle_weight"))
            val triciptal = rawQuery.getFloat(rawQuery.getColumnIndex("triciptal"))
            val subscapular = rawQuery.getFloat(rawQuery.getColumnIndex("subscapular"))
            val bicipital = rawQuery.getFloat(rawQuery.getColumnIndex("bicipital"))
            val axillary = rawQuery.getFloat(rawQuery.getColumnIndex("axillary"))
            val supra_iliac = rawQuery.getFloat(rawQuery.getColumnIndex("supra_iliac"))
            val thoracic = rawQuery.getFloat(rawQuery.getColumnIndex("thoracic"))
            val thigh = rawQuery.getFloat(rawQuery.getColumnIndex("thigh"))
            val abdominal = rawQuery.getFloat(rawQuery.getColumnIndex("abdominal"))
            val medial_calf = rawQuery.getFloat(rawQuery.getColumnIndex("medial_calf"))
            val wrist = rawQuery.getFloat(rawQuery.getColumnIndex("wrist"))
            val femur = rawQuery.getFloat(rawQuery.getColumnIndex("femur"))

            arrayList.add(
                BodyInformations(
                    id,
                    date,
                    height,
                    weight,
                    bmi,
                    fat_rate,
                    fat_weight,
                    lean_weight,
                    residual_weight,
                    bone_weight,
                    muscle_weight,
                    triciptal,
                    subscapular,
                    bicipital,
                    axillary,
                    supra_iliac,
                    thoracic,
                    thigh,
                    abdominal,
                    medial_calf,
                    wrist,
                    femur
                )
            )
            rawQuery.moveToNext()
        }
        rawQuery.close()
        readableDatabase.close()
        return arrayList
    }

    /**
     * Every body record in scan order with no sorting. getLastMyBodyInfo is the one that picks the
     * newest.
     */
    fun getMyBodyInfos(): ArrayList<MyBodyInfo> {
        val readableDatabase = this.readableDatabase
        val rawQuery = readableDatabase.rawQuery("SELECT * FROM TABLE_MY_BODY_INFO", null)
        val arrayList: ArrayList<MyBodyInfo> = ServiceLocator.startList(rawQuery)
        while (rawQuery.isAfterLast.not()) {

            val myBodyInfo = MyBodyInfo()

            myBodyInfo.id = rawQuery.getString(rawQuery.getColumnIndex("id"))
            myBodyInfo.date = rawQuery.getLong(rawQuery.getColumnIndex("date"))

            myBodyInfo.notes = rawQuery.getString(rawQuery.getColumnIndex("notes"))
            myBodyInfo.currentWeight = rawQuery.getFloat(rawQuery.getColumnIndex("current_weight"))

            myBodyInfo.shoulder = rawQuery.getFloat(rawQuery.getColumnIndex("shoulder"))
            myBodyInfo.forearmLeft = rawQuery.getFloat(rawQuery.getColumnIndex("forearm_left"))
            myBodyInfo.forearmRight = rawQuery.getFloat(rawQuery.getColumnIndex("forearm_right"))
            myBodyInfo.armLeft = rawQuery.getFloat(rawQuery.getColumnIndex("arm_left"))
            myBodyInfo.armRight = rawQuery.getFloat(rawQuery.getColumnIndex("arm_right"))
            myBodyInfo.chest = rawQuery.getFloat(rawQuery.getColumnIndex("chest"))
            myBodyInfo.waist = rawQuery.getFloat(rawQuery.getColumnIndex("waist"))
            myBodyInfo.hip = rawQuery.getFloat(rawQuery.getColumnIndex("hip"))
            myBodyInfo.legLeft = rawQuery.getFloat(rawQuery.getColumnIndex("leg_left"))
            myBodyInfo.legRight = rawQuery.getFloat(rawQuery.getColumnIndex("leg_right"))
            myBodyInfo.calfLeft = rawQuery.getFloat(rawQuery.getColumnIndex("calf_left"))
            myBodyInfo.calfRight = rawQuery.getFloat(rawQuery.getColumnIndex("calf_right"))

            myBodyInfo.height = rawQuery.getFloat(rawQuery.getColumnIndex("height"))
            myBodyInfo.bmi = rawQuery.getFloat(rawQuery.getColumnIndex("bmi"))
            myBodyInfo.fatRate = rawQuery.getFloat(rawQuery.getColumnIndex("fat_rate"))
            myBodyInfo.fatMass = rawQuery.getFloat(rawQuery.getColumnIndex("fat_mass"))
            myBodyInfo.leanMass = rawQuery.getFloat(rawQuery.getColumnIndex("lean_mass"))
            myBodyInfo.residualMass = rawQuery.getFloat(rawQuery.getColumnIndex("residual_mass"))
            myBodyInfo.bonyMass = rawQuery.getFloat(rawQuery.getColumnIndex("bony_mass"))
            myBodyInfo.muscleMass = rawQuery.getFloat(rawQuery.getColumnIndex("muscle_mass"))

            myBodyInfo.tricipital = rawQuery.getFloat(rawQuery.getColumnIndex("tricipital"))
            myBodyInfo.subscapular = rawQuery.getFloat(rawQuery.getColumnIndex("subscapular"))
            myBodyInfo.bicipital = rawQuery.getFloat(rawQuery.getColumnIndex("bicipital"))
            myBodyInfo.axillary = rawQuery.getFloat(rawQuery.getColumnIndex("axillary"))
            myBodyInfo.supraIliac = rawQuery.getFloat(rawQuery.getColumnIndex("supra_iliac"))
            myBodyInfo.thoracic = rawQuery.getFloat(rawQuery.getColumnIndex("thoracic"))
            myBodyInfo.thigh = rawQuery.getFloat(rawQuery.getColumnIndex("thigh"))
            myBodyInfo.abdominal = rawQuery.getFloat(rawQuery.getColumnIndex("abdominal"))
            myBodyInfo.medialCalf = rawQuery.getFloat(rawQuery.getColumnIndex("medial_calf"))
            myBodyInfo.wrist = rawQuery.getFloat(rawQuery.getColumnIndex("wrist"))
            myBodyInfo.femur = rawQuery.getFloat(rawQuery.getColumnIndex("femur"))
            myBodyInfo.tag = rawQuery.getString(rawQuery.getColumnIndex("tag"))

            arrayList.add(myBodyInfo)

            rawQuery.moveToNext()
        }
        rawQuery.close()
        readableDatabase.close()
        return arrayList
    }

    /**
     * Weight entries sorted by date, newest first.
     */
    fun getWeights(): ArrayList<Weight> {
        val readableDatabase = this.readableDatabase
        val rawQuery = readableDatabase.rawQuery("SELECT * FROM TABLE_WEIGHT ORDER BY date DESC", null)
        val arrayList: ArrayList<Weight> = ServiceLocator.startList(rawQuery)
        while (rawQuery.isAfterLast.not()) {
            val id = rawQuery.getString(rawQuery.getColumnIndex("id"))
            val value_weight = rawQuery.getFloat(rawQuery.getColumnIndex("value_weight"))
            val date = rawQuery.getLong(rawQuery.getColumnIndex("date"))
            val note = rawQuery.getString(rawQuery.getColumnIndex("note"))

            arrayList.add(Weight(id, value_weight, date, note))
            rawQuery.moveToNext()
        }
        rawQuery.close()
        readableDatabase.close()
        return arrayList
    }

    /**
     * Measurement entries sorted by date, oldest first. Each side-specific value is read from its
     * own column, such as armR and armL.
     */
    fun getMeasurements(): ArrayList<Measurements> {
        val readableDatabase = this.readableDatabase
        val rawQuery = readableDatabase.rawQuery("SELECT * FROM TABLE_MEASUREMENTS ORDER BY date ASC", null)
        val arrayList: ArrayList<Measurements> = ServiceLocator.startList(rawQuery)
        while (rawQuery.isAfterLast.not()) {
            val id = rawQuery.getString(rawQuery.getColumnIndex("id"))
            val date = rawQuery.getLong(rawQuery.getColumnIndex("date"))
            val note = rawQuery.getString(rawQuery.getColumnIndex("note"))

            val shoulder = rawQuery.getFloat(rawQuery.getColumnIndex("shoulder"))
            val armR = rawQuery.getFloat(rawQuery.getColumnIndex("armR"))
            val armL = rawQuery.getFloat(rawQuery.getColumnIndex("armL"))

            val chest = rawQuery.getFloat(rawQuery.getColumnIndex("chest"))

            val foreArmR = rawQuery.getFloat(rawQuery.getColumnIndex("foreArmR"))
            val foreArmL = rawQuery.getFloat(rawQuery.getColumnIndex("foreArmL"))

            val waist = rawQuery.getFloat(rawQuery.getColumnIndex("waist"))
            val hip = rawQuery.getFloat(rawQuery.getColumnIndex("hip"))

            val legR = rawQuery.getFloat(rawQuery.getColumnIndex("legR"))
            val legL = rawQuery.getFloat(rawQuery.getColumnIndex("legL"))
            val calfR = rawQuery.getFloat(rawQuery.getColumnIndex("calfR"))
            val calfL = rawQuery.getFloat(rawQuery.getColumnIndex("calfL"))

            arrayList.add(
                Measurements(
                    id,
                    date,
                    note,
                    shoulder,
                    armR,
                    armL,
                    chest,
                    foreArmR,
                    foreArmL,
                    waist,
                    hip,
                    legR,
                    legL,
                    calfR,
                    calfL
                )
            )
            rawQuery.moveToNext()
        }
        rawQuery.close()
        readableDatabase.close()
        return arrayList
    }

    /** The finished workouts, as the share screen counts them. */
    fun getWorkoutHistory(): ArrayList<BraraVikDay> = getBraraVikDays()

    /**
     * All finished workouts in scan order. getWorkoutHistory returns exactly this list.
     */
    fun getBraraVikDays(): ArrayList<BraraVikDay> {
        val readableDatabase = this.readableDatabase
        val rawQuery = readableDatabase.rawQuery("SELECT * FROM TABLE_FINISHED_WORKOUT_DAY", null)
        val arrayList: ArrayList<BraraVikDay> = ServiceLocator.startList(rawQuery)
        while (rawQuery.isAfterLast.not()) {
            val id = rawQuery.getString(rawQuery.getColumnIndex("id"))
            val id_workout_day = rawQuery.getString(rawQuery.getColumnIndex("id_workout_day"))
            val id_workout_plan = rawQuery.getString(rawQuery.getColumnIndex("id_workout_plan"))
            val name = rawQuery.getString(rawQuery.getColumnIndex("name"))
            val date = rawQuery.getLong(rawQuery.getColumnIndex("date"))
            val execution_time = rawQuery.getLong(rawQuery.getColumnIndex("execution_time"))
            val rest_time = rawQuery.getLong(rawQuery.getColumnIndex("rest_time"))
            val ready_time = rawQuery.getLong(rawQuery.getColumnIndex("get_ready_time"))
            val note = rawQuery.getString(rawQuery.getColumnIndex("note"))
            val calorias = rawQuery.getInt(rawQuery.getColumnIndex("calorias"))
            val tag_cor = rawQuery.getInt(rawQuery.getColumnIndex("tag_cor"))

            arrayList.add(
                BraraVikDay(
                    id,
                    id_workout_day,
                    id_workout_plan,
                    name,
                    date,
                    execution_time,
                    rest_time,
                    ready_time,
                    note,
                    calorias,
                    tag_cor
                )
            )
            rawQuery.moveToNext()
        }
        rawQuery.close()
        readableDatabase.close()
        return arrayList
    }


    /**
     * Both bounds are inclusive. With initialDate 1000 and finalDate 2000, rows dated 1000, 1500
     * and 2000 are returned and 999 is not. The bounds are bound as strings, and the date column's
     * integer affinity turns them back into numbers before the comparison.
     */
    fun getBraraVikDaysBetween(initialDate: Long, finalDate: Long): ArrayList<BraraVikDay> {
        val readableDatabase = this.readableDatabase
        val rawQuery = readableDatabase.rawQuery("SELECT * FROM TABLE_FINISHED_WORKOUT_DAY WHERE date >= ? AND date <= ?", arrayOf(initialDate.toString(),finalDate.toString()))
        val arrayList: ArrayList<BraraVikDay> = ServiceLocator.startList(rawQuery)
        while (rawQuery.isAfterLast.not()) {
            val id = rawQuery.getString(rawQuery.getColumnIndex("id"))
            val id_workout_day = rawQuery.getString(rawQuery.getColumnIndex("id_workout_day"))
            val id_workout_plan = rawQuery.getString(rawQuery.getColumnIndex("id_workout_plan"))
            val name = rawQuery.getString(rawQuery.getColumnIndex("name"))
            val date = rawQuery.getLong(rawQuery.getColumnIndex("date"))
            val execution_time = rawQuery.getLong(rawQuery.getColumnIndex("execution_time"))
            val rest_time = rawQuery.getLong(rawQuery.getColumnIndex("rest_time"))
            val ready_time = rawQuery.getLong(rawQuery.getColumnIndex("get_ready_time"))
            val note = rawQuery.getString(rawQuery.getColumnIndex("note"))
            val calorias = rawQuery.getInt(rawQuery.getColumnIndex("calorias"))
            val tag_cor = rawQuery.getInt(rawQuery.getColumnIndex("tag_cor"))

            arrayList.add(
                BraraVikDay(
                    id,
                    id_workout_day,
                    id_workout_plan,
                    name,
                    date,
                    execution_time,
                    rest_time,
                    ready_time,
                    note,
                    calorias,
                    tag_cor
                )
            )
            rawQuery.moveToNext()
        }
        rawQuery.close()
        readableDatabase.close()
        return arrayList
    }

    /**
     * Bulk upsert of older-format body records without a cloud write. Each Float is widened to
     * Double before binding, so 0.1f is stored as 0.10000000149011612.
     */
    fun insertBodyInformations(arrayList: ArrayList<BodyInformations>) {

        val database = this.writableDatabase
        database.beginTransaction()

        val compileStatement =
            database.compileStatement("replace into  TABLE_BODY_INFORMATIONS  (id, date, height, weight, bmi, fat_rate, fat_weight, lean_weight, residual_weight, bone_weight, muscle_weight, triciptal, subscapular, bicipital, axillary, supra_iliac, thoracic, thigh, abdominal, medial_calf, wrist, femur ) values (?, ?, ?, ?, ?,?, ?, ?, ?, ?,?, ?, ?, ?, ?,?, ?, ?, ?, ?,?,?);")
        val iterator: Iterator<*> = arrayList.iterator()

        while (iterator.hasNext()) {
            val bodyInformations = iterator.next() as BodyInformations
            compileStatement.bindString(1, bodyInformations.id)
            compileStatement.bindLong(2, bodyInformations.date)
            compileStatement.bindDouble(3, bodyInformations.height.toDouble())
            compileStatement.bindDouble(4, bodyInformations.weight.toDouble())
            compileStatement.bindDouble(5, bodyInformations.bmi.toDouble())
            compileStatement.bindDouble(6, bodyInformations.fat_rate.toDouble())
            compileStatement.bindDouble(7, bodyInformations.fat_weight.toDouble())
            compileStatement.bindDouble(8, bodyInformations.lean_weight.toDouble())
            compileStatement.bindDouble(9, bodyInformations.residual_weight.toDouble())
            compileStatement.bindDouble(10, bodyInformations.bone_weight.toDouble())
            compileStatement.bindDouble(11, bodyInformations.muscle_weight.toDouble())
            compileStatement.bindDouble(12, bodyInformations.triciptal.toDouble())
            compileStatement.bindDouble(13, bodyInformations.subscapular.toDouble())
            compileStatement.bindDouble(14, bodyInformations.bicipital.toDouble())
            compileStatement.bindDouble(15, bodyInformations.axillary.toDouble())
            compileStatement.bindDouble(16, bodyInformations.supra_iliac.toDouble())
            compileStatement.bindDouble(17, bodyInformations.thoracic.toDouble())
            compileStatement.bindDouble(18, bodyInformations.thigh.toDouble())
            compileStatement.bindDouble(19, bodyInformations.abdominal.toDouble())
            compileStatement.bindDouble(20, bodyInformations.medial_calf.toDouble())
            compileStatement.bindDouble(21, bodyInformations.wrist.toDouble())
            compileStatement.bindDouble(22, bodyInformations.femur.toDouble())
            compileStatement.executeInsert()
            compileStatement.clearBindings()
        }

        ServiceLocator.finishTransaction(database)
    }

    /**
     * Bulk upsert of body records. Unlike the other bulk inserts, this one can also sync each row,
     * and it generates and writes back an id for any record whose id is empty.
     */
    fun insertMyBodyInfos(arrayList: ArrayList<MyBodyInfo>,shouldSync:Boolean?) {

        val database = this.writableDatabase
        database.beginTransaction()

        val compileStatement =
            database.compileStatement("replace into  TABLE_MY_BODY_INFO  (id, date, notes, current_weight, shoulder, forearm_left, forearm_right, arm_left, arm_right, chest, waist, hip, leg_left, leg_right, calf_left, calf_right, height, bmi, fat_rate, fat_mass, lean_mass, residual_mass, bony_mass, muscle_mass, tricipital, subscapular, bicipital, axillary, supra_iliac, thoracic, thigh, abdominal, medial_calf, wrist, femur, tag) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);")
        val iterator: Iterator<*> = arrayList.iterator()

        while (iterator.hasNext()) {
            val myBodyInfo = iterator.next() as MyBodyInfo

            // The generated id goes into the object before binding, so the stored row and the
            // cloud write that follows use the same key.
            if (myBodyInfo.id == "")
                myBodyInfo.id = generateId()

            compileStatement.bindString(1, myBodyInfo.id)
            compileStatement.bindLong(2, myBodyInfo.date)
            compileStatement.bindString(3, myBodyInfo.notes)
            compileStatement.bindDouble(4, myBodyInfo.currentWeight.toDouble())
            compileStatement.bindDouble(5, myBodyInfo.shoulder.toDouble())
            compileStatement.bindDouble(6, myBodyInfo.forearmLeft.toDouble())
            compileStatement.bindDouble(7, myBodyInfo.forearmRight.toDouble())
            compileStatement.bindDouble(8, myBodyInfo.armLeft.toDouble())
            compileStatement.bindDouble(9, myBodyInfo.armRight.toDouble())
            compileStatement.bindDouble(10, myBodyInfo.chest.toDouble())
            compileStatement.bindDouble(11, myBodyInfo.waist.toDouble())
            compileStatement.bindDouble(12, myBodyInfo.hip.toDouble())
            compileStatement.bindDouble(13, myBodyInfo.legLeft.toDouble())
            compileStatement.bindDouble(14, myBodyInfo.legRight.toDouble())
            compileStatement.bindDouble(15, myBodyInfo.calfLeft.toDouble())
            compileStatement.bindDouble(16, myBodyInfo.calfRight.toDouble())
            compileStatement.bindDouble(17, myBodyInfo.height.toDouble())
            compileStatement.bindDouble(18, myBodyInfo.bmi.toDouble())
            compileStatement.bindDouble(19, myBodyInfo.fatRate.toDouble())
            compileStatement.bindDouble(20, myBodyInfo.fatMass.toDouble())
            compileStatement.bindDouble(21, myBodyInfo.leanMass.toDouble())
            compileStatement.bindDouble(22, myBodyInfo.residualMass.toDouble())
            compileStatement.bindDouble(23, myBodyInfo.bonyMass.toDouble())
            compileStatement.bindDouble(24, myBodyInfo.muscleMass.toDouble())
            compileStatement.bindDouble(25, myBodyInfo.tricipital.toDouble())
            compileStatement.bindDouble(26, myBodyInfo.subscapular.toDouble())
            compileStatement.bindDouble(27, myBodyInfo.bicipital.toDouble())
            compileStatement.bindDouble(28, myBodyInfo.axillary.toDouble())
            compileStatement.bindDouble(29, myBodyInfo.supraIliac.toDouble())
            compileStatement.bindDouble(30, myBodyInfo.thoracic.toDouble())
            compileStatement.bindDouble(31, myBodyInfo.thigh.toDouble())
            compileStatement.bindDouble(32, myBodyInfo.abdominal.toDouble())
            compileStatement.bindDouble(33, myBodyInfo.medialCalf.toDouble())
            compileStatement.bindDouble(34, myBodyInfo.wrist.toDouble())
            compileStatement.bindDouble(35, myBodyInfo.femur.toDouble())
            compileStatement.bindString(36, myBodyInfo.tag)
            compileStatement.executeInsert()
            compileStatement.clearBindings()

            // && stops at the first false operand, so shouldSync!! is reached only when
            // syncSuppressed is false. A null shouldSync is accepted while syncing is suppressed
            // and throws NullPointerException otherwise. Each sync call is made inside the open
            // transaction, before the next row is bound.
            if (syncSuppressed == false && shouldSync!!)
                CloudSyncHelper.writeDocument(myBodyInfo, myBodyInfo.id, "TABLE_MY_BODY_INFO")

        }

        ServiceLocator.finishTransaction(database)
    }

    /**
     * Bulk upsert of weight entries without a cloud write. note must be non-null for bindString.
     */
    fun insertWeights(arrayList: ArrayList<Weight>) {

        val database = this.writableDatabase
        database.beginTransaction()

        val compileStatement =
            database.compileStatement("replace into  TABLE_WEIGHT  (id, value_weight, date, note) values (?, ?, ?, ?);")
        val iterator: Iterator<*> = arrayList.iterator()

        while (iterator.hasNext()) {
            val weight = iterator.next() as Weight
            compileStatement.bindString(1, weight.id)
            compileStatement.bindDouble(2, weight.value_weight.toDouble())
            compileStatement.bindLong(3, weight.date)
            compileStatement.bindString(4, weight.note)
            compileStatement.executeInsert()
            compileStatement.clearBindings()
        }

        ServiceLocator.finishTransaction(database)
    }

    /**
     * Bulk upsert of measurement entries. Fifteen parameters are bound in the column order of the
     * statement.
     */
    fun insertMeasurements(arrayList: ArrayList<Measurements>) {

        val database = this.writableDatabase
        database.beginTransaction()

        val compileStatement =
            database.compileStatement("replace into  TABLE_MEASUREMENTS  (id, date, note, shoulder, armR, armL, chest, foreArmR, foreArmL, waist, hip, legR, legL, calfR, calfL) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,? );")
        val iterator: Iterator<*> = arrayList.iterator()

        while (iterator.hasNext()) {
            val measurements = iterator.next() as Measurements
            compileStatement.bindString(1, measurements.id)
            compileStatement.bindLong(2, measurements.date)
            compileStatement.bindString(3, measurements.note)
            compileStatement.bindDouble(4, measurements.shoulder.toDouble())
            compileStatement.bindDouble(5, measurements.armR.toDouble())
            compileStatement.bindDouble(6, measurements.armL.toDouble())
            compileStatement.bindDouble(7, measurements.chest.toDouble())
            compileStatement.bindDouble(8, measurements.foreArmR.toDouble())
            compileStatement.bindDouble(9, measurements.foreArmL.toDouble())
            compileStatement.bindDouble(10, measurements.waist.toDouble())
            compileStatement.bindDouble(11, measurements.hip.toDouble())
            compileStatement.bindDouble(12, measurements.legR.toDouble())
            compileStatement.bindDouble(13, measurements.legL.toDouble())
            compileStatement.bindDouble(14, measurements.calfR.toDouble())
            compileStatement.bindDouble(15, measurements.calfL.toDouble())
            compileStatement.executeInsert()
            compileStatement.clearBindings()
        }

        ServiceLocator.finishTransaction(database)
    }

    /**
     * Bulk upsert of finished workouts without a cloud write. ready_time is bound into the
     * get_ready_time column, matching the column saveBraraVikDay writes.
     */
    fun insertBraraVikDays(arrayList: ArrayList<BraraVikDay>) {

        val database = this.writableDatabase
        database.beginTransaction()

        val compileStatement =
            database.compileStatement("replace into  TABLE_FINISHED_WORKOUT_DAY  (id, id_workout_day, id_workout_plan, name, date, execution_time, rest_time, get_ready_time, note, calorias, tag_cor) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);")
        val iterator: Iterator<*> = arrayList.iterator()

        while (iterator.hasNext()) {
            val braraVikDay = iterator.next() as BraraVikDay
            compileStatement.bindString(1, braraVikDay.id)
            compileStatement.bindString(2, braraVikDay.id_workout_day)
            compileStatement.bindString(3, braraVikDay.id_workout_plan)
            compileStatement.bindString(4, braraVikDay.name)
            compileStatement.bindLong(5, braraVikDay.date)
            compileStatement.bindLong(6, braraVikDay.execution_time)
            compileStatement.bindLong(7, braraVikDay.rest_time)
            compileStatement.bindLong(8, braraVikDay.ready_time)
            compileStatement.bindString(9, braraVikDay.note)
            compileStatement.bindLong(10, braraVikDay.calorias.toLong())
            compileStatement.bindLong(11, braraVikDay.tag_cor.toLong())
            compileStatement.executeInsert()
            compileStatement.clearBindings()
        }

        ServiceLocator.finishTransaction(database)
    }


    /**
     * Bulk upsert of finished exercises. The model's type_series goes into the type_serie column,
     * and finished becomes 1 or DEFAULT_FLAG.
     */
    fun insertFinishedExercises(arrayList: ArrayList<FinishedExercise>) {

        val database = this.writableDatabase
        database.beginTransaction()

        val compileStatement =
            database.compileStatement("replace into TABLE_FINISHED_EXERCISE (id, id_finished_workout, id_user_exercise, tag_app_exercise, date, list_series, type_serie, note, finished_workout_position, finished, flag_super_serie) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);")
        val iterator: Iterator<*> = arrayList.iterator()

        while (iterator.hasNext()) {
            val finishedExerceise = iterator.next() as FinishedExercise
            compileStatement.bindString(1, finishedExerceise.id)
            compileStatement.bindString(2, finishedExerceise.id_finished_workout)
            compileStatement.bindString(3, finishedExerceise.id_user_exercise)
            compileStatement.bindLong(4, finishedExerceise.tag_app_exercise.toLong())
            compileStatement.bindLong(5, finishedExerceise.date)
            compileStatement.bindString(6, finishedExerceise.list_series)
            compileStatement.bindLong(7, finishedExerceise.type_series.toLong())
            compileStatement.bindString(8, finishedExerceise.note)
            compileStatement.bindLong(9, finishedExerceise.finished_workout_position.toLong())
            compileStatement.bindLong(10, if (finishedExerceise.finished) 1L else DEFAULT_FLAG.toLong())
            compileStatement.bindLong(11, finishedExerceise.flag_super_serie.toLong())
            compileStatement.executeInsert()
            compileStatement.clearBindings()
        }

        ServiceLocator.finishTransaction(database)
    }

    /**
     * Upserts one finished workout and returns its id. ready_time is written to get_ready_time,
     * and the getBraraVikDays readers read it back from there.
     */
    fun saveBraraVikDay(braraVikDay: BraraVikDay): String {
        val readableDatabase = this.readableDatabase

        val contentValues = ContentValues()
        contentValues.put("id_workout_day", braraVikDay.id_workout_day)
        contentValues.put("id_workout_plan", braraVikDay.id_workout_plan)
        contentValues.put("name", braraVikDay.name)
        contentValues.put("date", braraVikDay.date)
        contentValues.put("execution_time", braraVikDay.execution_time)
        contentValues.put("rest_time", braraVikDay.rest_time)
        contentValues.put("get_ready_time", braraVikDay.ready_time)
        contentValues.put("note", braraVikDay.note)
        contentValues.put("calorias", braraVikDay.calorias)
        contentValues.put("tag_cor", braraVikDay.tag_cor)

        if (braraVikDay.id == "") {
            braraVikDay.id = generateId()
            contentValues.put("id", braraVikDay.id)
            readableDatabase.insert("TABLE_FINISHED_WORKOUT_DAY", null, contentValues)
        } else {
            contentValues.put("id", braraVikDay.id)
            readableDatabase.insertWithOnConflict(
                "TABLE_FINISHED_WORKOUT_DAY",
                null,
                contentValues,
                SQLiteDatabase.CONFLICT_REPLACE
            )
        }

        readableDatabase.close()

        if(syncSuppressed==false)
            CloudSyncHelper.writeDocument(braraVikDay, braraVikDay.id, "TABLE_FINISHED_WORKOUT_DAY")

        return braraVikDay.id
    }

    /**
     * Upserts one finished exercise. finished is stored as 1 or 0. Saving it with false hides the
     * row from every getFinishedExercises method here, since all of them filter on finished == 1.
     */
    fun saveFinishedExercise(finishedExercise: FinishedExercise): String {
        val readableDatabase = this.readableDatabase

        val contentValues = ContentValues()
        contentValues.put("id_finished_workout", finishedExercise.id_finished_workout)
        contentValues.put("id_user_exercise", finishedExercise.id_user_exercise)
        contentValues.put("tag_app_exercise", finishedExercise.tag_app_exercise)
        contentValues.put("date", finishedExercise.date)
        contentValues.put("list_series", finishedExercise.list_series)
        contentValues.put("type_serie", finishedExercise.type_series)
        contentValues.put("note", finishedExercise.note)
        contentValues.put("finished_workout_position", finishedExercise.finished_workout_position)
        contentValues.put("finished", finishedExercise.finished)
        contentValues.put("flag_super_serie", finishedExercise.flag_super_serie)


        if (finishedExercise.id == "") {
            finishedExercise.id = generateId()
            contentValues.put("id", finishedExercise.id)
            readableDatabase.insert("TABLE_FINISHED_EXERCISE", null, contentValues)
        } else {
            contentValues.put("id", finishedExercise.id)
            readableDatabase.insertWithOnConflict(
                "TABLE_FINISHED_EXERCISE",
                null,
                contentValues,
                SQLiteDatabase.CONFLICT_REPLACE
            )
        }

        readableDatabase.close()

        if(syncSuppressed==false)
            CloudSyncHelper.writeDocument(finishedExercise, finishedExercise.id, "TABLE_FINISHED_EXERCISE")

        return finishedExercise.id
    }

    /**
     * Replaces the row keyed by id_tag_app_muscle, so saving tag 3 twice leaves a single row for 3
     * holding the later values. No cloud write is made.
     */
    fun saveMuscleFatigue(muscleFatigue: MuscleFatigue){
        val readableDatabase = this.readableDatabase

        val contentValues = ContentValues()
        contentValues.put("id_tag_app_muscle", muscleFatigue.id_tag_app_muscle)
        contentValues.put("level_fatigue", muscleFatigue.level_fatigue)
        contentValues.put("last_update", muscleFatigue.last_update)

        readableDatabase.insertWithOnConflict("TABLE_MUSCLE_FATIGUE", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE)

        readableDatabase.close()

        muscleFatigue.id_tag_app_muscle
    }

    /**
     * Returns the fatigue rows sorted by muscle tag. When the count is not exactly 17, the table
     * is reset to default values first.
     */
    fun getMuscleFatigues(): ArrayList<MuscleFatigue> {
        val readableDatabase = this.readableDatabase
        val rawQuery = readableDatabase.rawQuery("SELECT * FROM TABLE_MUSCLE_FATIGUE ORDER BY id_tag_app_muscle ASC", null)
        val arrayList: ArrayList<MuscleFatigue> = ServiceLocator.startList(rawQuery)
        while (rawQuery.isAfterLast.not()) {
            val idTagAppMuscle = rawQuery.getInt(rawQuery.getColumnIndex("id_tag_app_muscle"))
            val levelFatigue = rawQuery.getFloat(rawQuery.getColumnIndex("level_fatigue"))
            val lastUpdate = rawQuery.getLong(rawQuery.getColumnIndex("last_update"))

            arrayList.add(MuscleFatigue(idTagAppMuscle, levelFatigue, lastUpdate))
            rawQuery.moveToNext()
        }
        rawQuery.close()
        readableDatabase.close()

        // With exactly 17 rows the list is returned as read. With 16 rows, or 18, every row is
        // deleted and 17 fresh ones are written, so the stored fatigue levels and update times are
        // discarded.
        if (arrayList.size == 17)
            return arrayList

        // The table must hold one row per muscle tag 0..16; otherwise it is rebuilt with empty values.
        this.writableDatabase.execSQL("delete from TABLE_MUSCLE_FATIGUE")
        // Tags 0 to 16 are 17 distinct keys, so the recursive call below finds exactly 17 rows and
        // returns them. Each row starts at level 0.0f with last_update -1.
        for (tag in 0..16) {
            saveMuscleFatigue(MuscleFatigue(tag, 0.0f, -1L))
        }
        return getMuscleFatigues()
    }

    /**
     * Every finished exercise whose finished flag is 1, in scan order.
     */
    fun getFinishedExercises(): ArrayList<FinishedExercise> {
        val readableDatabase = this.readableDatabase
        val rawQuery = readableDatabase.rawQuery("SELECT * FROM TABLE_FINISHED_EXERCISE WHERE finished == 1", null)
        val arrayList: ArrayList<FinishedExercise> = ServiceLocator.startList(rawQuery)
        while (rawQuery.isAfterLast.not()) {
            val id = rawQuery.getString(rawQuery.getColumnIndex("id"))
            val id_finished_workout = rawQuery.getString(rawQuery.getColumnIndex("id_finished_workout"))
            val id_user_exercise = rawQuery.getString(rawQuery.getColumnIndex("id_user_exercise"))
            val tag_app_exercise = rawQuery.getInt(rawQuery.getColumnIndex("tag_app_exercise"))
            val date = rawQuery.getLong(rawQuery.getColumnIndex("date"))
            val list_series = rawQuery.getString(rawQuery.getColumnIndex("list_series"))
            val type_serie = rawQuery.getInt(rawQuery.getColumnIndex("type_serie"))
            val note = rawQuery.getString(rawQuery.getColumnIndex("note"))
            val finished_workout_position =
                rawQuery.getInt(rawQuery.getColumnIndex("finished_workout_position"))
            val finished = rawQuery.getInt(rawQuery.getColumnIndex("finished")) == 1
            val flagSuperSerie = rawQuery.getInt(rawQuery.getColumnIndex("flag_super_serie"))

            arrayList.add(
                FinishedExercise(
                    id,
                    id_finished_workout,
                    id_user_exercise,
                    tag_app_exercise,
                    date,
                    list_series,
                    type_serie,
                    note,
                    finished_workout_position,
                    finished,
                    flagSuperSerie
                )
            )
            rawQuery.moveToNext()
        }
        rawQuery.close()
        readableDatabase.close()
        return arrayList
    }

    /**
     * An empty id returns an empty list without opening the database. Other ids match
     * id_user_exercise exactly, again only rows with finished == 1.
     */
    fun getFinishedExercisesByUserExercise(idUserExercise: String): ArrayList<FinishedExercise> {

        if(idUserExercise == "")
            return ArrayList()

        val readableDatabase = this.readableDatabase
        val rawQuery = readableDatabase.rawQuery("SELECT * FROM TABLE_FINISHED_EXERCISE WHERE id_user_exercise == ? AND finished == 1", arrayOf(idUserExercise))
        val arrayList: ArrayList<FinishedExercise> = ServiceLocator.startList(rawQuery)
        while (rawQuery.isAfterLast.not()) {
            val id = rawQuery.getString(rawQuery.getColumnIndex("id"))
            val id_finished_workout = rawQuery.getString(rawQuery.getColumnIndex("id_finished_workout"))
            val id_user_exercise = rawQuery.getString(rawQuery.getColumnIndex("id_user_exercise"))
            val tag_app_exercise = rawQuery.getInt(rawQuery.getColumnIndex("tag_app_exercise"))
            val date = rawQuery.getLong(rawQuery.getColumnIndex("date"))
            val list_series = rawQuery.getString(rawQuery.getColumnIndex("list_series"))
            val type_serie = rawQuery.getInt(rawQuery.getColumnIndex("type_serie"))
            val note = rawQuery.getString(rawQuery.getColumnIndex("note"))
            val finished_workout_position =
                rawQuery.getInt(rawQuery.getColumnIndex("finished_workout_position"))
            val finished = rawQuery.getInt(rawQuery.getColumnIndex("finished")) == 1
            val flagSuperSerie = rawQuery.getInt(rawQuery.getColumnIndex("flag_super_serie"))

            arrayList.add(
                FinishedExercise(
                    id,
                    id_finished_workout,
                    id_user_exercise,
                    tag_app_exercise,
                    date,
                    list_series,
                    type_serie,
                    note,
                    finished_workout_position,
                    finished,
                    flagSuperSerie
                )
            )
            rawQuery.moveToNext()
        }
        rawQuery.close()
        readableDatabase.close()
        return arrayList
    }

    /**
     * A negative tag returns an empty list without a query. Tags of 0 and above match
     * tag_app_exercise, keeping only finished rows.
     */
    fun getFinishedExercisesByTag(tag: Int): ArrayList<FinishedExercise> {

        if(tag<0)
            return ArrayList()

        val readableDatabase = this.readableDatabase
        val rawQuery = readableDatabase.rawQuery("SELECT * FROM TABLE_FINISHED_EXERCISE WHERE tag_app_exercise == ? AND finished == 1", arrayOf(tag.toString()))
        val arrayList: ArrayList<FinishedExercise> = ServiceLocator.startList(rawQuery)
        while (rawQuery.isAfterLast.not()) {
            val id = rawQuery.getString(rawQuery.getColumnIndex("id"))
            val id_finished_workout = rawQuery.getString(rawQuery.getColumnIndex("id_finished_workout"))
            val id_user_exercise = rawQuery.getString(rawQuery.getColumnIndex("id_user_exercise"))
            val tag_app_exercise = rawQuery.getInt(rawQuery.getColumnIndex("tag_app_exercise"))
            val date = rawQuery.getLong(rawQuery.getColumnIndex("date"))
            val list_series = rawQuery.getString(rawQuery.getColumnIndex("list_series"))
            val type_serie = rawQuery.getInt(rawQuery.getColumnIndex("type_serie"))
            val note = rawQuery.getString(rawQuery.getColumnIndex("note"))
            val finished_workout_position =
                rawQuery.getInt(rawQuery.getColumnIndex("finished_workout_position"))
            val finished = rawQuery.getInt(rawQuery.getColumnIndex("finished")) == 1
            val flagSuperSerie = rawQuery.getInt(rawQuery.getColumnIndex("flag_super_serie"))

            arrayList.add(
                FinishedExercise(
                    id,
                    id_finished_workout,
                    id_user_exercise,
                    tag_app_exercise,
                    date,
                    list_series,
                    type_serie,
                    note,
                    finished_workout_position,
                    finished,
                    flagSuperSerie
                )
            )
            rawQuery.moveToNext()
        }
        rawQuery.close()
        readableDatabase.close()
        return arrayList
    }

    /** A finished workout's exercises (the name the statistics screens call it by). */
    fun getListFinishedExerciseByBraraVikId(idBraraVik: String): ArrayList<FinishedExercise> = getFinishedExercisesByWorkout(idBraraVik)

    /**
     * One finished workout's exercises sorted by finished_workout_position, lowest first, leaving
     * out rows whose finished flag is not 1.
     */
    fun getFinishedExercisesByWorkout(idBraraVik: String): ArrayList<FinishedExercise> {
        val readableDatabase = this.readableDatabase
        val rawQuery = readableDatabase.rawQuery("SELECT * FROM TABLE_FINISHED_EXERCISE WHERE id_finished_workout == ? AND finished == 1 ORDER BY finished_workout_position ASC", arrayOf(idBraraVik))
        val arrayList: ArrayList<FinishedExercise> = ServiceLocator.startList(rawQuery)
        while (rawQuery.isAfterLast.not()) {
            val id = rawQuery.getString(rawQuery.getColumnIndex("id"))
            val id_finished_workout = rawQuery.getString(rawQuery.getColumnIndex("id_finished_workout"))
            val id_user_exercise = rawQuery.getString(rawQuery.getColumnIndex("id_user_exercise"))
            val tag_app_exercise = rawQuery.getInt(rawQuery.getColumnIndex("tag_app_exercise"))
            val date = rawQuery.getLong(rawQuery.getColumnIndex("date"))
            val list_series = rawQuery.getString(rawQuery.getColumnIndex("list_series"))
            val type_serie = rawQuery.getInt(rawQuery.getColumnIndex("type_serie"))
            val note = rawQuery.getString(rawQuery.getColumnIndex("note"))
            val finished_workout_position =
                rawQuery.getInt(rawQuery.getColumnIndex("finished_workout_position"))
            val finished = rawQuery.getInt(rawQuery.getColumnIndex("finished")) == 1
            val flagSuperSerie = rawQuery.getInt(rawQuery.getColumnIndex("flag_super_serie"))

            arrayList.add(
                FinishedExercise(
                    id,
                    id_finished_workout,
                    id_user_exercise,
                    tag_app_exercise,
                    date,
                    list_series,
                    type_serie,
                    note,
                    finished_workout_position,
                    finished,
                    flagSuperSerie
                )
            )
            rawQuery.moveToNext()
        }
        rawQuery.close()
        readableDatabase.close()
        return arrayList
    }

    /**
     * Returns only the images whose register_body_info_id equals the single bound argument. Rows
     * holding NULL in that column never match, because NULL = ? is not true.
     */
    fun getRegisterBodyInfoImages(): ArrayList<RegisterBodyInfoImage> {

        val readableDatabase = this.readableDatabase


        val rawQuery = readableDatabase.rawQuery("SELECT * FROM TABLE_REGISTER_BODY_INFO_IMAGE WHERE register_body_info_id=?", arrayOf(""))

        val arrayList: ArrayList<RegisterBodyInfoImage> = ServiceLocator.startList(rawQuery)

        while (rawQuery.isAfterLast.not()) {
            val image = RegisterBodyInfoImage()

            image.id = rawQuery.getString(rawQuery.getColumnIndex("id"))
            image.date = rawQuery.getLong(rawQuery.getColumnIndex("date"))
            image.registerBodyInfoId = rawQuery.getString(rawQuery.getColumnIndex("register_body_info_id"))

            arrayList.add(image)

            rawQuery.moveToNext()
        }

        rawQuery.close()
        readableDatabase.close()

        return arrayList
    }


    /**
     * Returns the image with this id. When no row matches or an SQLiteException is thrown, it
     * returns the empty RegisterBodyInfoImage() from the start.
     */
    fun getRegisterBodyInfoImage(id: String): RegisterBodyInfoImage {
        val readableDatabase = this.readableDatabase

        val registerBodyInfoImage = RegisterBodyInfoImage()

        try {

            val query = readableDatabase.rawQuery("SELECT * FROM TABLE_REGISTER_BODY_INFO_IMAGE WHERE id=?", arrayOf(id))

            if (query.count > 0) {
                query.moveToFirst()

                registerBodyInfoImage.id = query.getString(query.getColumnIndex("id"))
                registerBodyInfoImage.date = query.getLong(query.getColumnIndex("date"))
                registerBodyInfoImage.registerBodyInfoId = query.getString(query.getColumnIndex("register_body_info_id"))

            }

            query.close()
            readableDatabase.close()

        } catch (e: SQLiteException) {

        }

        return registerBodyInfoImage
    }

    /**
     * Deletes one finished exercise locally and then sends the null document for its id, unless
     * suppressed.
     */
    fun deleteFinishedExercise(finishedExercise: FinishedExercise) {

        val readableDatabase = this.readableDatabase
        readableDatabase.delete("TABLE_FINISHED_EXERCISE", "id=?", arrayOf(finishedExercise.id))
        readableDatabase.close()

        if(syncSuppressed==false)
            CloudSyncHelper.writeDocument(null,finishedExercise.id,"TABLE_FINISHED_EXERCISE")
    }

    /**
     * Counts how many times sku occurs as a substring across all events rows. Each row's length
     * loss after removing sku is summed, and the sum is divided by the length of sku. For example,
     * rows "aXYbXY" and "XY" with sku "XY" lose 4 and 2 characters, and (4 + 2) / 2 gives 3.
     */
    fun countEventOccurrences(sku: String): Int {
        var count: Int
        val readableDatabase = this.readableDatabase

        val sql = "SELECT SUM(LENGTH(events) - LENGTH(REPLACE(events, ? , ''))) / LENGTH(?) FROM TABLE_GENERAL_FIREBASE_EVENTS"

        // sku is bound twice, once for REPLACE and once for LENGTH, because each ? placeholder
        // takes its own argument.
        val cursor = readableDatabase.rawQuery(sql, arrayOf(sku, sku))

        cursor.moveToFirst()
        count = cursor.getInt(0)

        // Release the resources
        cursor.close()
        readableDatabase.close()


        return count
    }

    /**
     * Returns true only when a successful purchase is on record and the latest row whose events
     * mention cancel_subscription has an id, read as epoch milliseconds, less than days days
     * before now. Any exception makes it return false.
     */
    fun hasRecentPurchase(days: Long): Boolean {
        var db: SQLiteDatabase? = null
        var purchaseCursor = null as Cursor?
        var cancelCursor = null as Cursor?

        try {
            db = this.readableDatabase

            // 1. Verificar se existe ao menos uma compra bem-sucedida no histórico
            val purchaseQuery = "SELECT COUNT(*) FROM TABLE_PURCHASE_FIREBASE_EVENTS WHERE event_name = 'purchase_successful'"
            // Counts the rows with event_name 'purchase_successful'. Any count above 0 counts as
            // purchase history.
            purchaseCursor = db.rawQuery(purchaseQuery, null)

            var hasPurchaseHistory = false
            if (purchaseCursor != null && purchaseCursor.moveToFirst()) {
                if (purchaseCursor.getInt(0) > 0) {
                    hasPurchaseHistory = true
                }
            }

            // Se nunca houve compra, retorna falso sem checar as outras tabelas
            if (!hasPurchaseHistory) {
                // Returning here still runs the finally block, which closes the purchase cursor
                // and the database.
                return false
            }

            // 2. Buscar o ID do último cancelamento na tabela general
            val cancelQuery =
                "SELECT MAX(id) FROM TABLE_GENERAL_FIREBASE_EVENTS WHERE events LIKE '%cancel_subscription%'"
            // LIKE also treats the _ characters in the pattern as single-character wildcards, so
            // matching is on this text with any character in those two places, anywhere in events.
            cancelCursor = db.rawQuery(cancelQuery, null)

            var lastCancelTimestamp: Long = -1L

            if (cancelCursor != null && cancelCursor.moveToFirst()) {
                // Se houver algum valor, pegamos o timestamp (MAX(id))
                if (!cancelCursor.isNull(0)) {
                    // MAX(id) is NULL when no row matched, and then the timestamp stays -1. A
                    // value that cannot be parsed as a Long is logged, also leaves -1, and leads
                    // to false.
                    val maxIdString = cancelCursor.getString(0)
                    try {
                        lastCancelTimestamp = maxIdString.toLong()
                    } catch (e: NumberFormatException) {
                        Log.e("TAG", "Error parsing cancel event ID to long", e)
                    }
                }
            }

            // 3. Se existiu um cancelamento, verificar se cruza o tempo
            if (lastCancelTimestamp != -1L) {
                val currentTime = System.currentTimeMillis()
                val diffTime = currentTime - lastCancelTimestamp

                // For example, days = 3 gives 259,200,000 ms. A cancel 2 days ago, 172,800,000 ms,
                // returns true, and one 4 days ago returns false. A cancel timestamp later than
                // now gives a negative difference, which is also below the limit.
                val limitTimeMillis = days * 86400000L

                if (diffTime < limitTimeMillis) {
                    return true
                }
            }

            // Reached when there is purchase history but no usable cancel id, or the cancel is
            // older than the limit.
            return false

        } catch (e: Exception) {
            Log.e("TAG", "Error checking user qualification", e)
            return false
        } finally {
            // Runs on every return path, including the early false and the exception path. The
            // database is closed only if it is still open.
            purchaseCursor?.close()
            cancelCursor?.close()
            if (db != null && db.isOpen) {
                db.close()
            }
        }
    }

    /**
     * A null or empty term returns an empty list without querying. Any other term matches rows
     * whose events text contains it anywhere.
     */
    fun searchFirebaseEventsGeneral(searchTerm: String?): ArrayList<FirebaseEventsGeneralLocal> {

        if(searchTerm == null || searchTerm == "")
            return  ArrayList()

        // % and _ inside searchTerm act as LIKE wildcards, not as literal characters. SQLite's
        // LIKE also ignores ASCII letter case by default.
        val patterns = "%$searchTerm%"
        val db = this.readableDatabase
        val query = "SELECT * FROM TABLE_GENERAL_FIREBASE_EVENTS WHERE events LIKE ?"
        val cursor = db.rawQuery(query, arrayOf(patterns))

        val list: ArrayList<FirebaseEventsGeneralLocal> = ServiceLocator.startList(cursor)

        while (cursor.isAfterLast.not()) {
            val id = cursor.getString(cursor.getColumnIndex("id"))
            val eventsString = cursor.getString(cursor.getColumnIndex("events"))

            // Each row's events text is parsed by FirebaseEventsGeneralJson and copied into an
            // ArrayList for the FirebaseEventsGeneralLocal constructor.
            val eventsList = ArrayList(FirebaseEventsGeneralJson.jsonToGeneralEventInternalList(eventsString))

            list.add(FirebaseEventsGeneralLocal(id, eventsList))
            cursor.moveToNext()
        }

        cursor.close()
        db.close()
        return list
    }

    /** The days (rows) on which an event named exactly [tagName] was logged. */
    fun getListFirebaseEventsGeneralByTagName(tagName: String): ArrayList<FirebaseEventsGeneralLocal> =
        ArrayList(searchFirebaseEventsGeneral(tagName).filter { row -> row.events.any { it.eventName == tagName } })

    /**
     * Only purchase rows whose event_name is exactly "purchase_successful", in scan order.
     */
    fun getPurchaseFirebaseEvents(): ArrayList<FirebaseEventsPurchase> {
        val database = this.readableDatabase
        val query = database.rawQuery("SELECT * FROM TABLE_PURCHASE_FIREBASE_EVENTS WHERE event_name == ?", arrayOf("purchase_successful"))


        val arrayList: ArrayList<FirebaseEventsPurchase> = ServiceLocator.startList(query)

        while (query.isAfterLast.not()) {
            val id = query.getString(query.getColumnIndex("id"))
            val eventName = query.getString(query.getColumnIndex("event_name"))
            val date = query.getLong(query.getColumnIndex("date"))
            val sku = query.getString(query.getColumnIndex("sku"))
            val screen = query.getString(query.getColumnIndex("screen"))

            arrayList.add(
                FirebaseEventsPurchase(
                    id,
                    eventName,
                    date,
                    sku,
                    screen
                )
            )

            query.moveToNext()
        }

        query.close()
        database.close()

        return arrayList
    }

    // Callers save every kind of row under one name and list rows under the names below; each
    // hands on to the matching method above and returns what it returns.
    fun changeData(workoutPlan: WorkoutPlan): String = saveWorkoutPlan(workoutPlan)

    fun changeData(workoutDay: WorkoutDay): String = saveWorkoutDay(workoutDay)

    fun changeData(workoutExercise: WorkoutExercise): String = saveWorkoutExercise(workoutExercise)

    fun changeData(userExercise: UserExercise): String = saveUserExercise(userExercise)

    fun changeData(evroTixPlan: EvroTixPlan): String = saveEvroTixPlan(evroTixPlan)

    fun changeData(freestyleWorkoutDay: FreestyleWorkoutDay): String = saveFreestyleWorkoutDay(freestyleWorkoutDay)

    fun changeData(historicWorkoutDay: HistoricWorkoutDay): String = saveHistoricWorkoutDay(historicWorkoutDay)

    fun changeData(finishedExercise: FinishedExercise): String = saveFinishedExercise(finishedExercise)

    fun delete(finishedExercise: FinishedExercise) = deleteFinishedExercise(finishedExercise)

    /**
     * As with every name for getMuscleFatigues, a call can wipe and rebuild the fatigue table when
     * it does not hold 17 rows.
     */
    fun getListAll_MuscleFatigue(): ArrayList<MuscleFatigue> = getMuscleFatigues()

    /**
     * Goes through saveUserProfile, so a profile with an empty id is stored as a new row rather
     * than an update.
     */
    fun updateUserProfile(userProfile: UserProfile) = saveUserProfile(userProfile)

    fun getEvroTixPhaseList(evroTixPlanId: String): ArrayList<EvroTixPhase> = getEvroTixPhasesByPlan(evroTixPlanId)

    fun getEvroTixDayList(evroTixPhaseId: String): ArrayList<EvroTixDay> = getEvroTixDaysByPhase(evroTixPhaseId)

    /**
     * Same selection as getCurrentEvroTixPlan: the first plan in descending started_date order, or
     * a new EvroTixPlan() when none is stored.
     */
    fun getEvroTixPlan(): EvroTixPlan = getCurrentEvroTixPlan()

    /**
     * A computed property, so each read runs a new query and returns a new list.
     */
    val listAll_WorkoutPlan: ArrayList<WorkoutPlan>
        get() = getWorkoutPlans()

    fun getListWorkoutDay(planId: String): ArrayList<WorkoutDay> = getWorkoutDaysByPlan(planId)

    fun getMuscleFatigueList(): ArrayList<MuscleFatigue> = getMuscleFatigues()

    fun updateMuscleFatigue(muscleFatigue: MuscleFatigue) = saveMuscleFatigue(muscleFatigue)

    /**
     * These update overloads are the same upserts as the save methods, so an empty id still
     * inserts a new row with a generated id.
     */
    fun update(evroTixPlan: EvroTixPlan) = saveEvroTixPlan(evroTixPlan)

    fun update(workoutExercise: WorkoutExercise) = saveWorkoutExercise(workoutExercise)

    fun update(braraVikDay: BraraVikDay) = saveBraraVikDay(braraVikDay)

    /**
     * Promotions the app has shown, one Gson JSON row per promotion id, local only. The table is
     * made on first use, so databases from before it need no upgrade step.
     */
    private fun promotionsDatabase(): SQLiteDatabase = writableDatabase.also {
        // Runs on every call. Once the table exists, "if not exists" makes the statement do
        // nothing, and the database is returned for the caller to use and close.
        it.execSQL("create table if not exists TABLE_PROMOTION (id text primary key, end_date integer, json text)")
    }

    /**
     * Replaces any row with the same promotion id. end_date is stored in its own column so
     * deleteExpiredPromotions can filter on it, and the whole model is kept as Gson JSON. There
     * are no suspension points in the body, so the work runs on the caller's dispatcher.
     */
    suspend fun savePromotion(promotionModel: PromotionModel) {
        val database = promotionsDatabase()
        val contentValues = ContentValues()
        contentValues.put("id", promotionModel.id)
        contentValues.put("end_date", promotionModel.end_date_milliseconds)
        contentValues.put("json", Gson().toJson(promotionModel))
        database.insertWithOnConflict("TABLE_PROMOTION", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE)
        database.close()
    }

    /**
     * A fresh cursor starts before its first row, so moveToNext both steps and tests for a row.
     * Each JSON string becomes a PromotionModel through Gson, and rows come back in scan order.
     */
    suspend fun getPromotions(): List<PromotionModel> {
        val database = promotionsDatabase()
        val rawQuery = database.rawQuery("SELECT json FROM TABLE_PROMOTION", null)
        val list = ArrayList<PromotionModel>()
        while (rawQuery.moveToNext()) list.add(Gson().fromJson(rawQuery.getString(0), PromotionModel::class.java))
        rawQuery.close()
        database.close()
        return list
    }

    /** An end date <= 0 is not set yet, so such a promotion is kept. */
    suspend fun deleteExpiredPromotions() {
        val database = promotionsDatabase()
        // Deletes a row only when its end date is set and has already passed. For example, with
        // the current time at 1000, rows with end_date 0 and 2000 are kept and the row with 500 is
        // deleted. The time is bound as a string, and the integer column's affinity compares it as
        // a number.
        database.delete("TABLE_PROMOTION", "end_date > 0 AND end_date <= ?", arrayOf(System.currentTimeMillis().toString()))
        database.close()
    }
}
