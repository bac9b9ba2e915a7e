/*
 * Reconciles local SQLite tables with per-user Firestore collections at user_data/<uid>/<table
 * name>, and exchanges images with Firebase Storage. syncWithCloud writes a user_info document,
 * builds an ordered list of table names and hands it to syncTables. For a non-empty list,
 * syncTables starts a server-only fetch of the collection named by element 0 and passes this
 * instance, the list and the uid to ServerQueryListener. For an empty list it runs a final pass:
 * for each table it snapshots the local rows, writes the matching list field into SQLite, drops
 * ids found on both sides and uploads the local leftovers through uploadTable. This class reads
 * and prunes the list fields but never adds to them, so they must be filled before that pass runs.
 * A preference flag is cleared at the start and set again only after the final pass, after which
 * the optional syncListener is told.
 */
package app.sync

import android.app.Service
import android.content.Context
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.util.Log
import app.auth2.resolveDisplayName
import app.auth2.resolveEmail
import app.auth2.resolvePhotoUrl
import app.billing2.AppHelpers
import app.callbacks.FailureLogger
import app.db.DatabaseHelper
import app.callbacks2.ServiceLocator.finishTransaction
import app.callbacks2.ServiceLocator.listFromCursor
import app.billing2.AppHelpers.saveBooleanPreference
import app.util7.CollectionHelpers
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import com.google.firebase.storage.FirebaseStorage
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
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FirebaseEventsPurchase
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FreestyleWorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FreestyleWorkoutSettings
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.GeneralEventInternal
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.HistoricWorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.Image
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.Measurements
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.RegisterBodyInfoImage
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserProfile
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserInfo as UserInfo2
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.Weight
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.EditedSeriesModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.GoogleFit
import image.storage.ImageUploadManager
import java.io.File
import java.lang.reflect.Type
import java.util.Calendar

/**
 * Holds one list field per synced table, typed by that table's model, plus the DatabaseHelper
 * every block works through. The Service passed in is both the Context for DatabaseHelper and the
 * context handed to the image and preference helpers. The fields keep their contents between
 * calls, and the final pass mutates them: matched entries are removed and empty ids are
 * overwritten.
 */
class CloudSyncHelper(val context: Service) {

    /**
     * Field-side lists. In the final pass of syncTables each is written into its local table and
     * then loses every entry whose id matched a local row, so after a pass it holds only entries
     * that had no local counterpart.
     */
    val weights = ArrayList<Weight>()
    val measurements = ArrayList<Measurements>()
    val bodyInformations = ArrayList<BodyInformations>()
    val workoutPlans = ArrayList<WorkoutPlan>()
    val workoutDays = ArrayList<WorkoutDay>()
    val exerciseImages = ArrayList<Image>()
    val userExercises = ArrayList<UserExercise>()
    /**
     * Exercises whose images the final pass tries to fetch. Entries whose url_image is empty or
     * equal to "-1" are skipped; the rest are read from users/<uid>/TABLE_IMAGENS, the same folder
     * uploadImage writes to.
     */
    val pendingImageExercises = ArrayList<UserExercise>()
    val braraVikDays = ArrayList<BraraVikDay>()
    val finishedExercises = ArrayList<FinishedExercise>()
    val workoutExercises = ArrayList<WorkoutExercise>()
    val favoriteExercises = ArrayList<FavoriteExercise>()
    val evroTixPlans = ArrayList<EvroTixPlan>()
    val evroTixPhases = ArrayList<EvroTixPhase>()
    val evroTixDays = ArrayList<EvroTixDay>()
    val userProfiles = ArrayList<UserProfile>()
    val myBodyInfos = ArrayList<MyBodyInfo>()
    val registerBodyInfoImages = ArrayList<RegisterBodyInfoImage>()
    /**
     * Entries with an empty id get one from DatabaseHelper.generateId during the final pass, and
     * that id is written back into the entry itself.
     */
    val googleFits = ArrayList<GoogleFit>()
    /**
     * Unlike the other lists, an entry here is removed only when both its id and its events text
     * match a local row; an entry with the same id but different events is merged into the local
     * row instead.
     */
    val generalFirebaseEvents = ArrayList<FirebaseEventsGeneral>()
    val purchaseFirebaseEvents = ArrayList<FirebaseEventsPurchase>()
    val freestyleWorkoutSettings = ArrayList<FreestyleWorkoutSettings>()
    val freestyleWorkoutDays = ArrayList<FreestyleWorkoutDay>()
    val historicWorkoutDays = ArrayList<HistoricWorkoutDay>()
    val exploreWorkoutDays = ArrayList<ExploreWorkoutDay>()
    /**
     * Consumed by syncEditedSeries, which matches on id alone and gives entries with an empty id a
     * generated one before writing them.
     */
    val editedSeries = ArrayList<EditedSeriesModel.EditedSeriesJson>()

    /**
     * Assigned once in init and used by every table block, which open and close readable and
     * writable handles through it in turn.
     */
    val database: DatabaseHelper
    /**
     * Read at the end of syncTables and on a failed read. It must be a SyncCallback, because the cast there throws
     * for any other Service.
     */
    var syncListener: Service? = null

    /**
     * syncSuppressed is set once, at construction, so it is already in force for every read and
     * write the sync makes through this helper.
     */
    init {
        database = DatabaseHelper(context)
        database.syncSuppressed = true
    }

    /**
     * Starts a full sync only when a user is signed in; with no user, nothing is written and
     * syncTables is not called. The method returns as soon as the first fetch has been requested,
     * because syncTables only starts an asynchronous query.
     */
    fun syncWithCloud() {
        val currentUser = FirebaseAuth.getInstance().currentUser
        if (currentUser != null) {
            // Cleared before any table work, so a run that stops part-way leaves the flag false.
            // Only the end of the final pass in syncTables sets it back to true.
            saveBooleanPreference(context, "SINCRONIZACAO_REALIZADA", false)

            val firebaseUser = FirebaseAuth.getInstance().currentUser

            if (firebaseUser != null) {
                val userId = firebaseUser.uid
                // A missing photo URL is stored as an empty string, not null.
                val photoUrl = firebaseUser.resolvePhotoUrl()?.toString() ?: ""

                // The last argument is the current time in milliseconds at the moment the document
                // is built.
                val userInfo = UserInfo2(
                    userId,
                    firebaseUser.resolveDisplayName(),
                    "_",
                    firebaseUser.resolveEmail(),
                    photoUrl,
                    Calendar.getInstance().timeInMillis
                )

                // set replaces the whole user_info/<uid> document on each run. No completion or
                // failure listener is attached, so the table fetches begin without waiting for
                // this write.
                val db = FirebaseFirestore.getInstance()
                db.collection("user_info")
                    .document(userId)
                    .set(userInfo)
            }

            val uid = currentUser.uid
            // syncTables always fetches the collection named by element 0, so the order of these
            // names is the order in which collections are requested. The final pass runs only when
            // syncTables is handed an empty list.
            val arrayList = ArrayList<String>()

            arrayList.add("TABLE_WEIGHT")
            arrayList.add("TABLE_MEASUREMENTS")
            arrayList.add("TABLE_BODY_INFORMATIONS")
            arrayList.add("TABLE_WORKOUT_PLAN")
            arrayList.add("TABLE_WORKOUT_DAY")
            arrayList.add("TABLE_EXERCICE_IMAGE")
            arrayList.add("TABLE_FINISHED_WORKOUT_DAY")
            arrayList.add("TABLE_FINISHED_EXERCISE")
            arrayList.add("TABLE_WORKOUT_EXERCISE")
            arrayList.add("TABLE_USER_INFO")
            arrayList.add("TABLE_USER_EXERCISE")
            arrayList.add("TABLE_EXERCISE_FAVORITE")
            arrayList.add("TABLE_CUSTOM_WORKOUT_PLAN")
            arrayList.add("TABLE_CUSTOM_WORKOUT_DAY")
            arrayList.add("TABLE_CUSTOM_WORKOUT_PHASE")
            arrayList.add("TABLE_USER_PROFILE")
            arrayList.add("TABLE_MY_BODY_INFO")
            arrayList.add("TABLE_REGISTER_BODY_INFO_IMAGE")
            arrayList.add("TABLE_GOOGLE_FIT")
            arrayList.add("TABLE_GENERAL_FIREBASE_EVENTS")
            arrayList.add("TABLE_PURCHASE_FIREBASE_EVENTS")
            arrayList.add("TABLE_FREESTYLE_WORKOUT_SETTING")
            arrayList.add("TABLE_FREESTYLE_WORKOUT_DAY")
            arrayList.add("TABLE_HISTORIC_WORKOUT_DAY")
            arrayList.add("TABLE_EXPLORE_WORKOUT_DAY")
            arrayList.add("TABLE_EDITED_SERIES")

            // Hands over the same ArrayList instance, not a copy, so changes made to it by code
            // the chain passes it to are seen by later syncTables calls.
            syncTables(uid, arrayList)
        }
    }

    /**
     * Chooses its mode from the list. A non-empty list triggers a fetch of
     * user_data/<uid>/<element 0> with Source.SERVER, which fails instead of falling back to
     * Firestore's local cache when the server cannot be reached. An empty list runs the final pass
     * over every table, in the order of the blocks below, each block finishing its SQLite writes
     * before the next one starts.
     */
    fun syncTables(uid: String, arrayList: ArrayList<String>) {
        // Check if there are no more tables to sync
        if (arrayList.size == 0) {
            // WEIGHT
            run {
                // In every block, arrayList_sqlite is the list field and arrayList_online is read
                // from the local table. Throughout the matching loops, id_local comes from the
                // local snapshot and id_online from the field list.
                val arrayList_sqlite = weights
                // The local snapshot is taken before insertWeights runs, so it holds only rows
                // that existed before this pass. If the two lines were swapped, every field row
                // would also appear in the snapshot and be matched against its own copy.
                val arrayList_online = database.getWeights()
                database.insertWeights(arrayList_sqlite)

                // Records present both locally and in the cloud are removed from both lists
                var onlineIndex = 0
                // Worked example: local ids {a, b, c} and field ids {b, d}. Row d has already been
                // written by insertWeights; b is found on both sides and dropped from both lists;
                // a and c stay in arrayList_online and are uploaded below, while d stays in the
                // field. Each local row is compared with the whole field list, so n local and m
                // field rows cost up to n times m comparisons.
                while (onlineIndex < arrayList_online.size) {
                    val id_local = arrayList_online.get(onlineIndex).id
                    var sqliteIndex = 0
                    while (sqliteIndex < arrayList_sqlite.size) {
                        val id_online = arrayList_sqlite.get(sqliteIndex).id
                        // equals compares the id strings by value, so only exact matches count;
                        // ids differing only in case or spacing are treated as different records.
                        if (id_local.equals(id_online)) {
                            // The returned value replaces onlineIndex before the onlineIndex++ below. After a
                            // removal, the next local row examined is therefore set by
                            // removeAtIndexes, not by a plain step of one.
                            onlineIndex = CollectionHelpers.removeAtIndexes(arrayList_sqlite, sqliteIndex, arrayList_online, onlineIndex, onlineIndex, -1)
                            break
                        }
                        sqliteIndex++
                    }
                    // Reached when no field row matched, or after the break with the index
                    // returned by removeAtIndexes; either way the scan moves on to the next local
                    // row.
                    onlineIndex++
                }
                // When every local row matched, nothing is uploaded and no Firestore batch is
                // created.
                if (arrayList_online.size > 0) {
                    // Upload the remaining local weight records
                    val array_sqlite_id = ArrayList<String>()
                    // Ids and records are collected in the same order, because uploadTable pairs
                    // the two lists by index and names each Firestore document after its record's
                    // id.
                    for (i in arrayList_online.indices) {
                        array_sqlite_id.add(arrayList_online.get(i).id)
                    }
                    // The leftovers go to user_data/<uid>/TABLE_WEIGHT. A record that was only in
                    // the field is not sent back, because it is not in arrayList_online.
                    uploadTable(array_sqlite_id, arrayList_online, "TABLE_WEIGHT")
                }
            }

            // MEASUREMENTS
            run {
                // Same order as the weight block: snapshot from getMeasurements, then
                // insertMeasurements with the whole field list, then pruning and upload of the
                // local-only rows.
                val arrayList_sqlite = measurements
                // Read before the insert below, so that measurements written from the field list
                // cannot be in the snapshot.
                val arrayList_online = database.getMeasurements()
                database.insertMeasurements(arrayList_sqlite)
                var onlineIndex = 0
                while (onlineIndex < arrayList_online.size) {
                    val id_local = arrayList_online.get(onlineIndex).id
                    var sqliteIndex = 0
                    while (sqliteIndex < arrayList_sqlite.size) {
                        val id_online = arrayList_sqlite.get(sqliteIndex).id
                        if (id_local.equals(id_online)) {
                            onlineIndex = CollectionHelpers.removeAtIndexes(arrayList_sqlite, sqliteIndex, arrayList_online, onlineIndex, onlineIndex, -1)
                            break
                        }
                        sqliteIndex++
                    }
                    onlineIndex++
                }

                // Each remaining local measurement becomes one document in
                // user_data/<uid>/TABLE_MEASUREMENTS, keyed by its id.
                if (arrayList_online.size > 0) {
                    // Upload the remaining local measurement records
                    val array_sqlite_id = ArrayList<String>()
                    for (i in arrayList_online.indices) {
                        array_sqlite_id.add(arrayList_online.get(i).id)
                    }
                    uploadTable(array_sqlite_id, arrayList_online, "TABLE_MEASUREMENTS")
                }
            }

            // BODY INFORMATIONS
            run {
                // Body information rows follow the same snapshot-before-insert order, so a row
                // written from the field list cannot be matched against itself.
                val arrayList_sqlite = bodyInformations
                val arrayList_online = database.getBodyInformations()
                database.insertBodyInformations(arrayList_sqlite)
                var onlineIndex = 0
                while (onlineIndex < arrayList_online.size) {
                    val id_local = arrayList_online.get(onlineIndex).id
                    var sqliteIndex = 0
                    while (sqliteIndex < arrayList_sqlite.size) {
                        val id_online = arrayList_sqlite.get(sqliteIndex).id
                        if (id_local.equals(id_online)) {
                            onlineIndex = CollectionHelpers.removeAtIndexes(arrayList_sqlite, sqliteIndex, arrayList_online, onlineIndex, onlineIndex, -1)
                            break
                        }
                        sqliteIndex++
                    }
                    onlineIndex++
                }

                // Only body information rows that exist locally and have no id in the field list
                // reach this upload.
                if (arrayList_online.size > 0) {
                    // Upload the remaining local body informations records
                    val array_sqlite_id = ArrayList<String>()
                    for (i in arrayList_online.indices) {
                        array_sqlite_id.add(arrayList_online.get(i).id)
                    }
                    uploadTable(array_sqlite_id, arrayList_online, "TABLE_BODY_INFORMATIONS")
                }
            }

            // WORKOUT PLAN
            run {
                // A workout plan present on both sides is neither uploaded nor dropped from
                // SQLite; only plans that exist locally alone go up to TABLE_WORKOUT_PLAN.
                val arrayList_sqlite = workoutPlans
                val arrayList_online = database.getWorkoutPlans()
                database.insertWorkoutPlans(arrayList_sqlite)
                var onlineIndex = 0
                while (onlineIndex < arrayList_online.size) {
                    val id_local = arrayList_online.get(onlineIndex).id
                    var sqliteIndex = 0
                    while (sqliteIndex < arrayList_sqlite.size) {
                        val id_online = arrayList_sqlite.get(sqliteIndex).id
                        if (id_local.equals(id_online)) {
                            onlineIndex = CollectionHelpers.removeAtIndexes(arrayList_sqlite, sqliteIndex, arrayList_online, onlineIndex, onlineIndex, -1)
                            break
                        }
                        sqliteIndex++
                    }
                    onlineIndex++
                }

                // An empty local table, or one whose ids all appear in the field list, skips the
                // upload entirely.
                if (arrayList_online.size > 0) {
                    // Upload the remaining local workout plan records
                    val array_sqlite_id = ArrayList<String>()
                    for (i in arrayList_online.indices) {
                        array_sqlite_id.add(arrayList_online.get(i).id)
                    }
                    uploadTable(array_sqlite_id, arrayList_online, "TABLE_WORKOUT_PLAN")
                }
            }

            // WORKOUT DAY
            run {
                // Unlike the blocks above, the local snapshot comes from a raw query over
                // TABLE_WORKOUT_DAY, and the read handle is closed before insertWorkoutDays writes
                // the field list.
                val arrayList_sqlite = workoutDays
                val db = database.getReadableDatabase()
                // Passing null as the selection arguments is valid here because the query has no ?
                // placeholders.
                val sqLiteQueryBuilder = db.rawQuery("SELECT * FROM TABLE_WORKOUT_DAY", null)
                val arrayList_online: ArrayList<WorkoutDay> = sqLiteQueryBuilder.listFromCursor()
                // Appends one WorkoutDay per row, starting at the cursor's current position, until
                // isAfterLast turns true.
                while (!sqLiteQueryBuilder.isAfterLast()) {
                    // getColumnIndex returns -1 for a column the table lacks, and reading index -1
                    // fails, so each column name here has to match the table exactly.
                    val id = sqLiteQueryBuilder.getString(sqLiteQueryBuilder.getColumnIndex("id"))
                    val id_workout_plan =
                        sqLiteQueryBuilder.getString(sqLiteQueryBuilder.getColumnIndex("id_workout_plan"))
                    val name = sqLiteQueryBuilder.getString(sqLiteQueryBuilder.getColumnIndex("name"))
                    val exercise_count =
                        sqLiteQueryBuilder.getInt(sqLiteQueryBuilder.getColumnIndex("exercise_count"))
                    val last_workout =
                        sqLiteQueryBuilder.getLong(sqLiteQueryBuilder.getColumnIndex("last_workout"))
                    val date = sqLiteQueryBuilder.getLong(sqLiteQueryBuilder.getColumnIndex("date"))
                    val tag_app_color =
                        sqLiteQueryBuilder.getInt(sqLiteQueryBuilder.getColumnIndex("tag_app_color"))

                    // On database, boolean are stored as 0 to false and 1 to true
                    // So we convert it to boolean as the follow
                    val sun = if (sqLiteQueryBuilder.getInt(sqLiteQueryBuilder.getColumnIndex("sun")) == 1) true else false
                    val mon = if (sqLiteQueryBuilder.getInt(sqLiteQueryBuilder.getColumnIndex("mon")) == 1) true else false
                    val tue = if (sqLiteQueryBuilder.getInt(sqLiteQueryBuilder.getColumnIndex("tue")) == 1) true else false
                    val wed = if (sqLiteQueryBuilder.getInt(sqLiteQueryBuilder.getColumnIndex("wed")) == 1) true else false
                    val thu = if (sqLiteQueryBuilder.getInt(sqLiteQueryBuilder.getColumnIndex("thu")) == 1) true else false
                    val fri = if (sqLiteQueryBuilder.getInt(sqLiteQueryBuilder.getColumnIndex("fri")) == 1) true else false
                    val sat = if (sqLiteQueryBuilder.getInt(sqLiteQueryBuilder.getColumnIndex("sat")) == 1) true else false

                    // Add these values to the arrayList
                    arrayList_online.add(
                        WorkoutDay(
                            id,
                            id_workout_plan,
                            name,
                            exercise_count,
                            last_workout,
                            date,
                            tag_app_color,
                            sun,
                            mon,
                            tue,
                            wed,
                            thu,
                            fri,
                            sat
                        )
                    )
                    // moveToNext must stay the last step of the loop body; without it isAfterLast
                    // never turns true and the loop never ends.
                    sqLiteQueryBuilder.moveToNext()
                }
                // The cursor is closed before its database handle, and both are closed before
                // insertWorkoutDays runs, so the read handle is not held across the write.
                sqLiteQueryBuilder.close()
                db.close()
                // Runs after the snapshot has been read, so the rows it writes are not part of
                // arrayList_online.
                database.insertWorkoutDays(arrayList_sqlite)
                var onlineIndex = 0
                while (onlineIndex < arrayList_online.size) {
                    val id_local = arrayList_online.get(onlineIndex).id
                    var sqliteIndex = 0
                    while (sqliteIndex < arrayList_sqlite.size) {
                        val id_online = arrayList_sqlite.get(sqliteIndex).id
                        if (id_local.equals(id_online)) {
                            onlineIndex = CollectionHelpers.removeAtIndexes(arrayList_sqlite, sqliteIndex, arrayList_online, onlineIndex, onlineIndex, -1)
                            break
                        }
                        sqliteIndex++
                    }
                    onlineIndex++
                }

                // Remaining local workout days go to TABLE_WORKOUT_DAY, each document named by the
                // day's id.
                if (arrayList_online.size > 0) {
                    // Upload the remaining local workout day records
                    val array_sqlite_id = ArrayList<String>()
                    for (i in arrayList_online.indices) {
                        array_sqlite_id.add(arrayList_online.get(i).id)
                    }
                    uploadTable(array_sqlite_id, arrayList_online, "TABLE_WORKOUT_DAY")
                }
            }

            // EXERCISE IMAGE
            run {
                // Exercise images are written with an explicit REPLACE statement rather than a
                // DatabaseHelper insert method. REPLACE deletes any existing row that a new row
                // would conflict with on a unique key and inserts the new row, so a field image
                // overwrites a conflicting local row.
                val arrayList_sqlite = exerciseImages
                val readDb = database.getReadableDatabase()
                val sqLiteQueryBuilder = readDb.rawQuery("SELECT * FROM TABLE_EXERCICE_IMAGE", null)
                val arrayList_online: ArrayList<Image> = sqLiteQueryBuilder.listFromCursor()
                while (!sqLiteQueryBuilder.isAfterLast()) {
                    val id = sqLiteQueryBuilder.getString(sqLiteQueryBuilder.getColumnIndex("id"))
                    val url = sqLiteQueryBuilder.getString(sqLiteQueryBuilder.getColumnIndex("url"))
                    arrayList_online.add(Image(id, url))
                    sqLiteQueryBuilder.moveToNext()
                }
                sqLiteQueryBuilder.close()
                readDb.close()
                // The write handle is opened only after the read cursor and handle are closed.
                val db = database.getWritableDatabase()
                db.beginTransaction()

                // Two columns, bound by position: 1 is id and 2 is url.
                val insert = "replace into  TABLE_EXERCICE_IMAGE  (id, url) values (?, ?);"
                // One compiled statement is reused for every row; clearBindings resets its
                // parameters after each executeInsert so nothing carries over to the next row.
                val statement = db.compileStatement(insert)
                for (image in arrayList_sqlite) {
                    // bindString rejects a null argument, so a field image with a null id or url
                    // stops the block with an exception.
                    statement.bindString(1, image.id)
                    statement.bindString(2, image.url)
                    statement.executeInsert()
                    statement.clearBindings()
                }
                // Every insert from the loop belongs to the transaction begun above, which is
                // ended here. The matching that follows works only on the in-memory lists and does
                // not touch SQLite.
                db.finishTransaction()
                var onlineIndex = 0
                while (onlineIndex < arrayList_online.size) {
                    val id_local = arrayList_online.get(onlineIndex).id
                    var sqliteIndex = 0
                    while (sqliteIndex < arrayList_sqlite.size) {
                        val id_online = arrayList_sqlite.get(sqliteIndex).id
                        if (id_local.equals(id_online)) {
                            onlineIndex = CollectionHelpers.removeAtIndexes(arrayList_sqlite, sqliteIndex, arrayList_online, onlineIndex, onlineIndex, -1)
                            break
                        }
                        sqliteIndex++
                    }
                    onlineIndex++
                }

                if (arrayList_online.size > 0) {
                    // Upload the remaining local exercise image records
                    val array_sqlite_id = ArrayList<String>()
                    for (i in arrayList_online.indices) {
                        array_sqlite_id.add(arrayList_online.get(i).id)
                    }
                    // Local images whose ids were not in the field list are uploaded as documents
                    // named by those ids.
                    uploadTable(array_sqlite_id, arrayList_online, "TABLE_EXERCICE_IMAGE")
                }
            }

            // USER EXERCISE
            run {
                // User exercises are snapshotted with a raw query, six columns per row, before
                // insertUserExercises writes the field list.
                val arrayList_sqlite = userExercises
                val db = database.getReadableDatabase()
                val sqLiteQueryBuilder = db.rawQuery("SELECT * FROM TABLE_USER_EXERCISE", null)
                val arrayList_online: ArrayList<UserExercise> = sqLiteQueryBuilder.listFromCursor()
                while (!sqLiteQueryBuilder.isAfterLast()) {
                    val id = sqLiteQueryBuilder.getString(sqLiteQueryBuilder.getColumnIndex("id"))
                    val url_image =
                        sqLiteQueryBuilder.getString(sqLiteQueryBuilder.getColumnIndex("url_image"))
                    val name = sqLiteQueryBuilder.getString(sqLiteQueryBuilder.getColumnIndex("name"))
                    val muscle_list =
                        sqLiteQueryBuilder.getString(sqLiteQueryBuilder.getColumnIndex("muscle_list"))
                    // has_deleted is true only when the stored integer is 1; any other value, 0
                    // included, reads as false.
                    val has_deleted = sqLiteQueryBuilder.getInt(sqLiteQueryBuilder.getColumnIndex("has_deleted")) == 1
                    val details = sqLiteQueryBuilder.getString(sqLiteQueryBuilder.getColumnIndex("details"))
                    arrayList_online.add(UserExercise(id, url_image, name, muscle_list, has_deleted, details))
                    sqLiteQueryBuilder.moveToNext()
                }
                sqLiteQueryBuilder.close()
                db.close()
                // Runs after the cursor and handle are closed, so the snapshot does not contain
                // the rows it writes.
                database.insertUserExercises(arrayList_sqlite)
                var onlineIndex = 0
                while (onlineIndex < arrayList_online.size) {
                    val id_local = arrayList_online.get(onlineIndex).id
                    var sqliteIndex = 0
                    while (sqliteIndex < arrayList_sqlite.size) {
                        val id_online = arrayList_sqlite.get(sqliteIndex).id
                        if (id_local.equals(id_online)) {
                            onlineIndex = CollectionHelpers.removeAtIndexes(arrayList_sqlite, sqliteIndex, arrayList_online, onlineIndex, onlineIndex, -1)
                            break
                        }
                        sqliteIndex++
                    }
                    onlineIndex++
                }

                // Only user exercises with no matching id in the field list are uploaded to
                // TABLE_USER_EXERCISE.
                if (arrayList_online.size > 0) {
                    // Upload the remaining local user exercise records
                    val array_sqlite_id = ArrayList<String>()
                    for (i in arrayList_online.indices) {
                        array_sqlite_id.add(arrayList_online.get(i).id)
                    }
                    uploadTable(array_sqlite_id, arrayList_online, "TABLE_USER_EXERCISE")
                }
            }

            /*
            * DOWNLOADING IMAGES
            * */
            for (exerciseWithoutImages in this.pendingImageExercises) {
                // An entry whose url_image is empty or "-1" is skipped and starts no download.
                if (!exerciseWithoutImages.url_image.equals("") && !exerciseWithoutImages.url_image.equals("-1") && context != null) {
                    val id = exerciseWithoutImages.id
                    val storage = FirebaseStorage.getInstance()
                    // The signed-in user is read again for each entry, and an entry is skipped
                    // without any log when no user is signed in.
                    val firebaseUser = FirebaseAuth.getInstance().currentUser

                    if (firebaseUser != null) {
                        val userId = firebaseUser.uid
                        // getImageUri must return a URI with a last path segment; otherwise the !!
                        // operators below throw, and the exception leaves syncTables before the
                        // remaining blocks run.
                        val uri = AppHelpers.getImageUri(context, id)

                        // Reference to the image in Firebase Storage
                        val imageRef = storage.reference.child("users").child(userId)
                            .child("TABLE_IMAGENS").child(uri!!.lastPathSegment!!)

                        // The download started below runs asynchronously; the loop and the rest of
                        // the final pass continue without waiting. getBytes loads the whole object
                        // into memory and reports to the failure listener when the object is
                        // larger than the limit passed to it.
                        Log.d("DownloadImages", uri.lastPathSegment!!)

                        // Download the image, at most one megabyte
                        imageRef.getBytes(1048576L)
                            .addOnSuccessListener(ImageDownloadListener(context, id))
                            .addOnFailureListener(FailureListener(1))
                    }
                }
            }

            // FINISHED WORKOUT DAY
            run {
                // Rows here use the BraraVikDay model: snapshot from getBraraVikDays, then
                // insertBraraVikDays with the field list, then the local leftovers go to
                // TABLE_FINISHED_WORKOUT_DAY.
                val arrayList_sqlite = braraVikDays
                val arrayList_online = database.getBraraVikDays()
                database.insertBraraVikDays(arrayList_sqlite)
                var onlineIndex = 0
                while (onlineIndex < arrayList_online.size) {
                    val id_local = arrayList_online.get(onlineIndex).id
                    var sqliteIndex = 0
                    while (sqliteIndex < arrayList_sqlite.size) {
                        val id_online = arrayList_sqlite.get(sqliteIndex).id
                        if (id_local.equals(id_online)) {
                            onlineIndex = CollectionHelpers.removeAtIndexes(arrayList_sqlite, sqliteIndex, arrayList_online, onlineIndex, onlineIndex, -1)
                            break
                        }
                        sqliteIndex++
                    }
                    onlineIndex++
                }

                // The upload runs only when at least one finished workout day exists locally and
                // has no matching id in the field list.
                if (arrayList_online.size > 0) {
                    // Upload the remaining local finished workout day records
                    val array_sqlite_id = ArrayList<String>()
                    for (i in arrayList_online.indices) {
                        array_sqlite_id.add(arrayList_online.get(i).id)
                    }
                    uploadTable(array_sqlite_id, arrayList_online, "TABLE_FINISHED_WORKOUT_DAY")
                }
            }

            // FINISHED EXERCISE
            run {
                // Finished exercises follow the same order: snapshot from getFinishedExercises,
                // then insertFinishedExercises, then pruning by id.
                val arrayList_sqlite = finishedExercises
                val arrayList_online = database.getFinishedExercises()
                database.insertFinishedExercises(arrayList_sqlite)
                var onlineIndex = 0
                while (onlineIndex < arrayList_online.size) {
                    val id_local = arrayList_online.get(onlineIndex).id
                    var sqliteIndex = 0
                    while (sqliteIndex < arrayList_sqlite.size) {
                        val id_online = arrayList_sqlite.get(sqliteIndex).id
                        if (id_local.equals(id_online)) {
                            onlineIndex = CollectionHelpers.removeAtIndexes(arrayList_sqlite, sqliteIndex, arrayList_online, onlineIndex, onlineIndex, -1)
                            break
                        }
                        sqliteIndex++
                    }
                    onlineIndex++
                }

                if (arrayList_online.size > 0) {
                    // Upload the remaining local finished exercise records
                    val array_sqlite_id = ArrayList<String>()
                    for (i in arrayList_online.indices) {
                        array_sqlite_id.add(arrayList_online.get(i).id)
                    }
                    uploadTable(array_sqlite_id, arrayList_online, "TABLE_FINISHED_EXERCISE")
                }
            }

            // WORKOUT EXERCISE
            run {
                // The raw query reads eleven columns per row. WorkoutExercise is built
                // positionally, so the arguments must keep the order shown; the column type_serie
                // feeds the type argument and list_series the series text.
                val arrayList_sqlite = workoutExercises
                val db = database.getReadableDatabase()
                val sqLiteQueryBuilder = db.rawQuery("SELECT * FROM TABLE_WORKOUT_EXERCISE", null)
                val arrayList_online: ArrayList<WorkoutExercise> = sqLiteQueryBuilder.listFromCursor()
                while (!sqLiteQueryBuilder.isAfterLast()) {
                    val id = sqLiteQueryBuilder.getString(sqLiteQueryBuilder.getColumnIndex("id"))
                    val id_workout_day =
                        sqLiteQueryBuilder.getString(sqLiteQueryBuilder.getColumnIndex("id_workout_day"))
                    val id_user_exercise =
                        sqLiteQueryBuilder.getString(sqLiteQueryBuilder.getColumnIndex("id_user_exercise"))
                    val tag_app_exercise =
                        sqLiteQueryBuilder.getInt(sqLiteQueryBuilder.getColumnIndex("tag_app_exercise"))
                    val rest_time =
                        sqLiteQueryBuilder.getLong(sqLiteQueryBuilder.getColumnIndex("rest_time"))
                    val flag_super_serie =
                        sqLiteQueryBuilder.getInt(sqLiteQueryBuilder.getColumnIndex("flag_super_serie"))
                    val note = sqLiteQueryBuilder.getString(sqLiteQueryBuilder.getColumnIndex("note"))
                    val position = sqLiteQueryBuilder.getInt(sqLiteQueryBuilder.getColumnIndex("position"))
                    val type = sqLiteQueryBuilder.getInt(sqLiteQueryBuilder.getColumnIndex("type_serie"))
                    val serie_list = sqLiteQueryBuilder.getString(sqLiteQueryBuilder.getColumnIndex("list_series"))
                    val last_used = sqLiteQueryBuilder.getLong(sqLiteQueryBuilder.getColumnIndex("last_used"))
                    // Each row becomes one WorkoutExercise. A column holding NULL returns null
                    // from getString, and 0 from getInt and getLong.
                    arrayList_online.add(
                        WorkoutExercise(
                            id,
                            id_workout_day,
                            id_user_exercise,
                            tag_app_exercise,
                            rest_time,
                            flag_super_serie,
                            note,
                            position,
                            type,
                            serie_list,
                            last_used
                        )
                    )
                    sqLiteQueryBuilder.moveToNext()
                }
                sqLiteQueryBuilder.close()
                db.close()
                // Runs after the cursor and handle are closed, so the exercises it writes from the
                // field list are not in the snapshot.
                database.insertWorkoutExercises(arrayList_sqlite)
                var onlineIndex = 0
                while (onlineIndex < arrayList_online.size) {
                    val id_local = arrayList_online.get(onlineIndex).id
                    var sqliteIndex = 0
                    while (sqliteIndex < arrayList_sqlite.size) {
                        val id_online = arrayList_sqlite.get(sqliteIndex).id
                        if (id_local.equals(id_online)) {
                            onlineIndex = CollectionHelpers.removeAtIndexes(arrayList_sqlite, sqliteIndex, arrayList_online, onlineIndex, onlineIndex, -1)
                            break
                        }
                        sqliteIndex++
                    }
                    onlineIndex++
                }

                if (arrayList_online.size > 0) {
                    // Upload the remaining local workout exercise records
                    val array_sqlite_id = ArrayList<String>()
                    for (i in arrayList_online.indices) {
                        array_sqlite_id.add(arrayList_online.get(i).id)
                    }
                    uploadTable(array_sqlite_id, arrayList_online, "TABLE_WORKOUT_EXERCISE")
                }
            }

            // FAVORITE EXERCISE
            run {
                // The snapshot comes from getFavoriteExercises, but the field rows are written
                // here with a REPLACE statement instead of a helper insert method.
                val arrayList_sqlite = favoriteExercises
                val arrayList_online = database.getFavoriteExercises()
                val db = database.getWritableDatabase()
                db.beginTransaction()
                val insert = "replace into  TABLE_EXERCISE_FAVORITE  (id, id_exercise, tag) values (?,?,?);"
                val statement = db.compileStatement(insert)
                for (favoriteExercise in arrayList_sqlite) {
                    statement.bindString(1, favoriteExercise.id)
                    statement.bindString(2, favoriteExercise.idExercise)
                    // tag is widened to Long because SQLiteStatement binds integers only through
                    // bindLong.
                    statement.bindLong(3, favoriteExercise.tag.toLong())
                    statement.executeInsert()
                    statement.clearBindings()
                }
                // Ends the transaction opened above; the favorites written inside it are the whole
                // field list, before any pruning.
                db.finishTransaction()

                var onlineIndex = 0
                while (onlineIndex < arrayList_online.size) {
                    val id_local = arrayList_online.get(onlineIndex).id
                    var sqliteIndex = 0
                    while (sqliteIndex < arrayList_sqlite.size) {
                        val id_online = arrayList_sqlite.get(sqliteIndex).id
                        if (id_local.equals(id_online)) {
                            onlineIndex = CollectionHelpers.removeAtIndexes(arrayList_sqlite, sqliteIndex, arrayList_online, onlineIndex, onlineIndex, -1)
                            break
                        }
                        sqliteIndex++
                    }
                    onlineIndex++
                }

                if (arrayList_online.size > 0) {
                    // Upload the remaining local favorite exercise records
                    val array_sqlite_id = ArrayList<String>()
                    for (i in arrayList_online.indices) {
                        array_sqlite_id.add(arrayList_online.get(i).id)
                    }
                    uploadTable(array_sqlite_id, arrayList_online, "TABLE_EXERCISE_FAVORITE")
                }
            }

            // CUSTOM WORKOUT PLAN
            run {
                // Custom plans use the EvroTixPlan model and a six-column REPLACE; the order of
                // the bind calls must follow the column list in insert2.
                val arrayList_sqlite = evroTixPlans
                val arrayList_online = database.getEvroTixPlans()
                val db = database.getWritableDatabase()
                db.beginTransaction()
                // Columns, in binding order: id, name, started_date, goal_tag_list,
                // last_workout_date and last_workout_id.
                val insert2 = "replace into  TABLE_CUSTOM_WORKOUT_PLAN  (id, name, started_date, goal_tag_list, last_workout_date, last_workout_id) values (?, ?, ?, ?, ?, ?);"
                val statement2 = db.compileStatement(insert2)
                for (workoutPlan in arrayList_sqlite) {
                    statement2.bindString(1, workoutPlan.id)
                    statement2.bindString(2, workoutPlan.name)
                    // startedDate and lastWorkoutDate are bound as longs; goalTagList and
                    // lastWorkoutId go through bindString, which rejects null.
                    statement2.bindLong(3, workoutPlan.startedDate)
                    statement2.bindString(4, workoutPlan.goalTagList)
                    statement2.bindLong(5, workoutPlan.lastWorkoutDate)
                    statement2.bindString(6, workoutPlan.lastWorkoutId)
                    statement2.executeInsert()
                    statement2.clearBindings()
                }
                db.finishTransaction()

                var onlineIndex = 0
                while (onlineIndex < arrayList_online.size) {
                    val id_local = arrayList_online.get(onlineIndex).id
                    var sqliteIndex = 0
                    while (sqliteIndex < arrayList_sqlite.size) {
                        val id_online = arrayList_sqlite.get(sqliteIndex).id
                        if (id_local.equals(id_online)) {
                            onlineIndex = CollectionHelpers.removeAtIndexes(arrayList_sqlite, sqliteIndex, arrayList_online, onlineIndex, onlineIndex, -1)
                            break
                        }
                        sqliteIndex++
                    }
                    onlineIndex++
                }

                if (arrayList_online.size > 0) {
                    // Upload the remaining local custom workout plan records
                    val array_sqlite_id = ArrayList<String>()
                    for (i in arrayList_online.indices) {
                        array_sqlite_id.add(arrayList_online.get(i).id)
                    }
                    uploadTable(array_sqlite_id, arrayList_online, "TABLE_CUSTOM_WORKOUT_PLAN")
                }
            }

            // CUSTOM WORKOUT PHASES
            run {
                // Phases are written before custom days, and the custom plan block above runs
                // before both, so by this point the plan rows exist locally.
                val arrayList_sqlite = evroTixPhases
                val arrayList_online = database.getEvroTixPhases()
                val db = database.getWritableDatabase()
                db.beginTransaction()
                val insert3 = "replace into  TABLE_CUSTOM_WORKOUT_PHASE  (id, custom_workout_plan_id, name, description, period, phase_position) values (?, ?, ?, ?, ?, ?);"
                val statementPhase = db.compileStatement(insert3)
                for (phase in arrayList_sqlite) {
                    statementPhase.bindString(1, phase.id)
                    // The plan link is stored in the custom_workout_plan_id column from
                    // evroTixPlanId.
                    statementPhase.bindString(2, phase.evroTixPlanId)
                    statementPhase.bindString(3, phase.name)
                    statementPhase.bindString(4, phase.description)
                    statementPhase.bindString(5, phase.period)
                    // phasePosition is widened to Long for bindLong.
                    statementPhase.bindLong(6, phase.phasePosition.toLong())
                    statementPhase.executeInsert()
                    statementPhase.clearBindings()
                }
                db.finishTransaction()

                var onlineIndex = 0
                while (onlineIndex < arrayList_online.size) {
                    val id_local = arrayList_online.get(onlineIndex).id
                    var sqliteIndex = 0
                    while (sqliteIndex < arrayList_sqlite.size) {
                        val id_online = arrayList_sqlite.get(sqliteIndex).id
                        if (id_local.equals(id_online)) {
                            onlineIndex = CollectionHelpers.removeAtIndexes(arrayList_sqlite, sqliteIndex, arrayList_online, onlineIndex, onlineIndex, -1)
                            break
                        }
                        sqliteIndex++
                    }
                    onlineIndex++
                }

                if (arrayList_online.size > 0) {
                    // Upload the remaining local workout phase records
                    val array_sqlite_id = ArrayList<String>()
                    for (i in arrayList_online.indices) {
                        array_sqlite_id.add(arrayList_online.get(i).id)
                    }
                    uploadTable(array_sqlite_id, arrayList_online, "TABLE_CUSTOM_WORKOUT_PHASE")
                }
            }

            // CUSTOM WORKOUT DAYS
            run {
                // All eight values, including tagWeek, dayOfWeek, workoutStatus and workoutLevel,
                // are bound as text, so none of them may be null.
                val arrayList_sqlite = evroTixDays
                val arrayList_online = database.getEvroTixDays()
                val db = database.getWritableDatabase()
                db.beginTransaction()
                val insert4 = "replace into  TABLE_CUSTOM_WORKOUT_DAY  (id, custom_workout_phase_id, workout_day_id, name, tag_week, day_of_week, workout_status, workout_level) values (?, ?, ?, ?, ?, ?, ?, ?);"
                val statementEvroTixDay = db.compileStatement(insert4)
                // The phase link is evroTixPhaseId and the plain workout day link is workoutDayId,
                // both bound as strings.
                for (workouDay in arrayList_sqlite) {
                    statementEvroTixDay.bindString(1, workouDay.id)
                    statementEvroTixDay.bindString(2, workouDay.evroTixPhaseId)
                    statementEvroTixDay.bindString(3, workouDay.workoutDayId)
                    statementEvroTixDay.bindString(4, workouDay.name)
                    statementEvroTixDay.bindString(5, workouDay.tagWeek)
                    statementEvroTixDay.bindString(6, workouDay.dayOfWeek)
                    statementEvroTixDay.bindString(7, workouDay.workoutStatus)
                    statementEvroTixDay.bindString(8, workouDay.workoutLevel)
                    statementEvroTixDay.executeInsert()
                    statementEvroTixDay.clearBindings()
                }
                db.finishTransaction()

                var onlineIndex = 0
                while (onlineIndex < arrayList_online.size) {
                    val id_local = arrayList_online.get(onlineIndex).id
                    var sqliteIndex = 0
                    while (sqliteIndex < arrayList_sqlite.size) {
                        val id_online = arrayList_sqlite.get(sqliteIndex).id
                        if (id_local.equals(id_online)) {
                            onlineIndex = CollectionHelpers.removeAtIndexes(arrayList_sqlite, sqliteIndex, arrayList_online, onlineIndex, onlineIndex, -1)
                            break
                        }
                        sqliteIndex++
                    }
                    onlineIndex++
                }

                // Remaining local custom days are uploaded to TABLE_CUSTOM_WORKOUT_DAY after the
                // user profile step, which syncUserProfiles runs next.
                if (arrayList_online.size > 0) {
                    // Upload the remaining local custom workout day records
                    val array_sqlite_id = ArrayList<String>()
                    for (i in arrayList_online.indices) {
                        array_sqlite_id.add(arrayList_online.get(i).id)
                    }
                    uploadTable(array_sqlite_id, arrayList_online, "TABLE_CUSTOM_WORKOUT_DAY")
                }
            }

            // USER PROFILES
            syncUserProfiles(userProfiles)

            // MY BODY INFO
            run {
                // The snapshot is read first, so the rows insertMyBodyInfos writes from the field
                // list are not in it.
                val arrayList_sqlite = myBodyInfos
                val arrayList_online = database.getMyBodyInfos()
                // Called with false as its second argument, unlike the one-argument insert methods
                // used for the other tables.
                database.insertMyBodyInfos(arrayList_sqlite, false)
                var onlineIndex = 0
                while (onlineIndex < arrayList_online.size) {
                    val id_local = arrayList_online.get(onlineIndex).id
                    var sqliteIndex = 0
                    while (sqliteIndex < arrayList_sqlite.size) {
                        val id_online = arrayList_sqlite.get(sqliteIndex).id
                        if (id_local.equals(id_online)) {
                            onlineIndex = CollectionHelpers.removeAtIndexes(arrayList_sqlite, sqliteIndex, arrayList_online, onlineIndex, onlineIndex, -1)
                            break
                        }
                        sqliteIndex++
                    }
                    onlineIndex++
                }

                if (arrayList_online.size > 0) {
                    // Upload the remaining local my body info records
                    val array_sqlite_id = ArrayList<String>()
                    for (i in arrayList_online.indices) {
                        array_sqlite_id.add(arrayList_online.get(i).id)
                    }
                    uploadTable(array_sqlite_id, arrayList_online, "TABLE_MY_BODY_INFO")
                }
            }

            // REGISTER BODY INFO IMAGE
            run {
                // After the snapshot this block does three things: it lists the user's
                // register_body folder in Storage and hands the result to
                // ImageUploadManager.backupImages, it writes the field rows with REPLACE, and for
                // local-only rows it queues each id with saveImageToUpload before calling
                // uploadPendingImages.
                val arrayList_sqlite = registerBodyInfoImages
                val readDb = database.getReadableDatabase()
                val sqLiteQueryBuilder = readDb.rawQuery("SELECT * FROM TABLE_REGISTER_BODY_INFO_IMAGE", null)
                val arrayList_online: ArrayList<RegisterBodyInfoImage> = sqLiteQueryBuilder.listFromCursor()
                while (!sqLiteQueryBuilder.isAfterLast()) {
                    // Built with a no-argument constructor and filled property by property, unlike
                    // the positional constructors in the other blocks.
                    val registerBodyInfoImage = RegisterBodyInfoImage()
                    registerBodyInfoImage.id = sqLiteQueryBuilder.getString(sqLiteQueryBuilder.getColumnIndex("id"))
                    registerBodyInfoImage.date = sqLiteQueryBuilder.getLong(sqLiteQueryBuilder.getColumnIndex("date"))
                    registerBodyInfoImage.registerBodyInfoId = sqLiteQueryBuilder.getString(
                        sqLiteQueryBuilder.getColumnIndex("register_body_info_id")
                    )

                    arrayList_online.add(registerBodyInfoImage)
                    sqLiteQueryBuilder.moveToNext()
                }
                sqLiteQueryBuilder.close()
                readDb.close()
                // Look up the images stored for the user under register_body
                val storage = FirebaseStorage.getInstance()
                val firebaseUser = FirebaseAuth.getInstance().currentUser
                // The Storage listing is requested only when a user is signed in, and its result
                // is not awaited before the REPLACE below runs.
                if (firebaseUser != null) {
                    val userId = firebaseUser.uid
                    val imagensRef = storage.reference.child("users").child(userId).child("register_body")

                    val imageUploadManager = ImageUploadManager()

                    // listAll returns every item and prefix under register_body in one result,
                    // which is passed to backupImages together with the Service context.
                    imagensRef.listAll().addOnSuccessListener { listResult ->
                        imageUploadManager.backupImages(context, listResult)
                    }.addOnFailureListener(FailureListener(0))
                }
                // A new write handle is opened after the read handle was closed above; all the
                // field rows go in inside one transaction.
                val db = database.getWritableDatabase()
                db.beginTransaction()

                val insert5 = "replace into  TABLE_REGISTER_BODY_INFO_IMAGE  (id, date, register_body_info_id) values (?, ?, ?);"
                val statementRegister = db.compileStatement(insert5)
                for (bodyInfoRegister in arrayList_sqlite) {
                    statementRegister.bindString(1, bodyInfoRegister.id)
                    statementRegister.bindLong(2, bodyInfoRegister.date)
                    statementRegister.bindString(3, bodyInfoRegister.registerBodyInfoId)
                    statementRegister.executeInsert()
                    statementRegister.clearBindings()
                }
                db.finishTransaction()
                var onlineIndex = 0
                while (onlineIndex < arrayList_online.size) {
                    val id_local = arrayList_online.get(onlineIndex).id
                    var sqliteIndex = 0
                    while (sqliteIndex < arrayList_sqlite.size) {
                        val id_online = arrayList_sqlite.get(sqliteIndex).id
                        if (id_local.equals(id_online)) {
                            onlineIndex = CollectionHelpers.removeAtIndexes(arrayList_sqlite, sqliteIndex, arrayList_online, onlineIndex, onlineIndex, -1)
                            break
                        }
                        sqliteIndex++
                    }
                    onlineIndex++
                }

                // Two ImageUploadManager instances are used in this block: one for the backup
                // listing above and this one for the pending uploads.
                if (arrayList_online.size > 0) {
                    val imageUploadManager = ImageUploadManager()

                    // Upload the remaining local register body info records and queue their images
                    val array_sqlite_id = ArrayList<String>()
                    for (i in arrayList_online.indices) {
                        array_sqlite_id.add(arrayList_online.get(i).id)
                        // Each remaining id is queued before uploadTable and uploadPendingImages
                        // run, so every id from this loop is already queued when the upload call
                        // starts.
                        ImageUploadManager.saveImageToUpload(context, arrayList_online.get(i).id)
                    }
                    uploadTable(array_sqlite_id, arrayList_online, "TABLE_REGISTER_BODY_INFO_IMAGE")

                    // Called once, after both the queueing and the document upload have been
                    // requested.
                    imageUploadManager.uploadPendingImages(context)
                }
            }

            // GOOGLE FIT
            run {
                // Google Fit rows hold only an id and a last_sync time, read from the local table
                // before the field rows are written.
                val arrayList_sqlite = googleFits
                val readDb = database.getReadableDatabase()
                val sqLiteQueryBuilder = readDb.rawQuery("SELECT * FROM TABLE_GOOGLE_FIT", null)
                val arrayList_online: ArrayList<GoogleFit> = sqLiteQueryBuilder.listFromCursor()
                while (!sqLiteQueryBuilder.isAfterLast()) {
                    val id = sqLiteQueryBuilder.getString(sqLiteQueryBuilder.getColumnIndex("id"))
                    val last_sync =
                        sqLiteQueryBuilder.getLong(sqLiteQueryBuilder.getColumnIndex("last_sync"))

                    arrayList_online.add(GoogleFit(id, last_sync))
                    sqLiteQueryBuilder.moveToNext()
                }
                sqLiteQueryBuilder.close()
                readDb.close()
                val db = database.getWritableDatabase()
                db.beginTransaction()

                val insert6 = "replace into  TABLE_GOOGLE_FIT  (id, last_sync) values (?, ?);"
                val statementGoogleFitDay = db.compileStatement(insert6)
                for (googleFit in arrayList_sqlite) {
                    // An empty id is replaced in the field object itself before binding, so the
                    // matching loop below compares the generated id, not the empty one.
                    if (googleFit.id.equals("")) {
                        // generateId must return a value; the !! throws on null and stops the
                        // final pass.
                        googleFit.id = DatabaseHelper.generateId()!!
                    }
                    statementGoogleFitDay.bindString(1, googleFit.id)
                    statementGoogleFitDay.bindLong(2, googleFit.lastSync)
                    statementGoogleFitDay.executeInsert()
                    statementGoogleFitDay.clearBindings()
                }
                db.finishTransaction()

                var onlineIndex = 0
                while (onlineIndex < arrayList_online.size) {
                    val id_local = arrayList_online.get(onlineIndex).id
                    var sqliteIndex = 0
                    while (sqliteIndex < arrayList_sqlite.size) {
                        val id_online = arrayList_sqlite.get(sqliteIndex).id
                        if (id_local.equals(id_online)) {
                            onlineIndex = CollectionHelpers.removeAtIndexes(arrayList_sqlite, sqliteIndex, arrayList_online, onlineIndex, onlineIndex, -1)
                            break
                        }
                        sqliteIndex++
                    }
                    onlineIndex++
                }

                if (arrayList_online.size > 0) {
                    // Upload the remaining local google fit records
                    val array_sqlite_id = ArrayList<String>()
                    for (i in arrayList_online.indices) {
                        array_sqlite_id.add(arrayList_online.get(i).id)
                    }
                    uploadTable(array_sqlite_id, arrayList_online, "TABLE_GOOGLE_FIT")
                }
            }

            // GENERAL EVENTS
            run {
                // This block matches on id and events together and merges rows that share an id,
                // unlike every other table.
                val arrayList_sqlite = generalFirebaseEvents
                val readDb = database.getReadableDatabase()
                // An empty arrayOf() and null both mean no selection arguments here, since the
                // query has no placeholders.
                val sqLiteQueryBuilder = readDb.rawQuery("SELECT * FROM TABLE_GENERAL_FIREBASE_EVENTS", arrayOf())
                val arrayList_online: ArrayList<FirebaseEventsGeneral> = sqLiteQueryBuilder.listFromCursor()
                while (!sqLiteQueryBuilder.isAfterLast()) {
                    val id = sqLiteQueryBuilder.getString(sqLiteQueryBuilder.getColumnIndex("id"))
                    val events = sqLiteQueryBuilder.getString(sqLiteQueryBuilder.getColumnIndex("events"))

                    arrayList_online.add(FirebaseEventsGeneral(id, events))
                    sqLiteQueryBuilder.moveToNext()
                }
                sqLiteQueryBuilder.close()
                readDb.close()
                val db = database.getWritableDatabase()
                db.beginTransaction()

                val insert7 = "replace into  TABLE_GENERAL_FIREBASE_EVENTS  (id, events) values (?, ?);"
                val statementGeneralEventDay = db.compileStatement(insert7)
                for (generalEvent in arrayList_sqlite) {
                    if (generalEvent.id.equals("")) {
                        // Unlike the other tables, an empty id in this list is filled from the
                        // string form of e_2.t() rather than from DatabaseHelper.generateId.
                        generalEvent.id = com.bumptech.glide.e_2.t().toString()
                    }
                    statementGeneralEventDay.bindString(1, generalEvent.id)
                    statementGeneralEventDay.bindString(2, generalEvent.events)
                    statementGeneralEventDay.executeInsert()
                    statementGeneralEventDay.clearBindings()
                }
                db.finishTransaction()

                var onlineIndex = 0
                while (onlineIndex < arrayList_online.size) {
                    // In this loop id_local and id_online hold whole records, not ids: id_local
                    // comes from the local snapshot and id_online from the field list.
                    val id_local = arrayList_online.get(onlineIndex)

                    var sqliteIndex = 0
                    while (sqliteIndex < arrayList_sqlite.size) {
                        val id_online = arrayList_sqlite.get(sqliteIndex)

                        // Worked cases: local {id 1, events X} and field {id 1, events X} are
                        // dropped from both lists; local {id 1, X} and field {id 1, Y} take the
                        // merge branch; local {id 1} and field {id 2} move on to the next field
                        // row.
                        if (id_local.id.equals(id_online.id) && id_local.events.equals(id_online.events)) {
                            onlineIndex = CollectionHelpers.removeAtIndexes(arrayList_sqlite, sqliteIndex, arrayList_online, onlineIndex, onlineIndex, -1)
                            break
                        } else if (id_local.id.equals(id_online.id)) {
                            // Same id with different events: merge the cloud events into the local record

                            arrayList_sqlite.removeAt(sqliteIndex)

                            // local is the same object as id_local, so setting its events below
                            // changes the record that is later uploaded.
                            val local = arrayList_online.get(onlineIndex)
                            val generalFirebaseEventsJson = FirebaseEventsGeneralJson

                            // list_online is parsed from the local record's events and list_sqlite
                            // from the field record's events.
                            val list_online = generalFirebaseEventsJson.jsonToGeneralEventInternalList(id_local.events)
                            val list_sqlite = generalFirebaseEventsJson.jsonToGeneralEventInternalList(id_online.events)
                            val mergedEventsList = ArrayList<GeneralEventInternal>()
                            // Field-list events come first, then local ones not already present.
                            // For example, field [a, b] and local [b, c] give [a, b, c].
                            val gson = Gson()
                            // distinctBy keeps the first of each set of events whose Gson JSON
                            // text is equal, so an event that differs in any serialized value is
                            // kept as a separate entry.
                            mergedEventsList.addAll((list_sqlite + list_online).distinctBy { gson.toJson(it) })
                            val mergedEventsJson = generalFirebaseEventsJson.eventsToJson(mergedEventsList)
                            // The merged JSON goes into the local record, which stays in
                            // arrayList_online and is uploaded below. onlineIndex is left as is because
                            // nothing was removed from that list.
                            local.events = mergedEventsJson
                            // The REPLACE loop above has already written the field record's events
                            // to this row; this second REPLACE overwrites them with the merged
                            // JSON, through a handle taken outside that transaction.
                            database.getWritableDatabase().execSQL(insert7, arrayOf<Any?>(local.id, mergedEventsJson))

                            // Leaves the field scan for this local record; onlineIndex++ then
                            // moves on to the next local record, which is still at the following
                            // index because nothing was removed from arrayList_online.
                            break
                        }
                        sqliteIndex++
                    }
                    onlineIndex++
                }

                // The upload includes local-only records and every local record that received
                // merged events, so the merged JSON reaches Firestore.
                if (arrayList_online.size > 0) {
                    // Upload the remaining local general events records
                    val array_sqlite_id = ArrayList<String>()
                    for (i in arrayList_online.indices) {
                        array_sqlite_id.add(arrayList_online.get(i).id)
                    }

                    uploadTable(array_sqlite_id, arrayList_online, "TABLE_GENERAL_FIREBASE_EVENTS")
                }
            }

            // PURCHASE EVENTS
            run {
                // Purchase events are matched on id alone, like the other tables, with no merging
                // of fields.
                val arrayList_sqlite = purchaseFirebaseEvents
                val readDb = database.getReadableDatabase()
                val sqLiteQueryBuilder = readDb.rawQuery("SELECT * FROM TABLE_PURCHASE_FIREBASE_EVENTS", arrayOf())
                val arrayList_online: ArrayList<FirebaseEventsPurchase> = sqLiteQueryBuilder.listFromCursor()
                while (!sqLiteQueryBuilder.isAfterLast()) {
                    val id = sqLiteQueryBuilder.getString(sqLiteQueryBuilder.getColumnIndex("id"))
                    val event_name =
                        sqLiteQueryBuilder.getString(sqLiteQueryBuilder.getColumnIndex("event_name"))
                    val date = sqLiteQueryBuilder.getLong(sqLiteQueryBuilder.getColumnIndex("date"))
                    val sku = sqLiteQueryBuilder.getString(sqLiteQueryBuilder.getColumnIndex("sku"))
                    val screen = sqLiteQueryBuilder.getString(sqLiteQueryBuilder.getColumnIndex("screen"))

                    arrayList_online.add(FirebaseEventsPurchase(id, event_name, date, sku, screen))
                    sqLiteQueryBuilder.moveToNext()
                }
                sqLiteQueryBuilder.close()
                readDb.close()
                val db = database.getWritableDatabase()
                db.beginTransaction()

                val insert8 = "replace into  TABLE_PURCHASE_FIREBASE_EVENTS  (id, event_name, date, sku, screen) values (?, ?, ?, ?, ?);"
                val statementPurchaseEventDay = db.compileStatement(insert8)
                for (purchaseEvent in arrayList_sqlite) {
                    // An empty id is filled from generateId in the field object, so the written
                    // row and the matching loop both use the new id.
                    if (purchaseEvent.id.equals("")) {
                        purchaseEvent.id = DatabaseHelper.generateId()!!
                    }
                    statementPurchaseEventDay.bindString(1, purchaseEvent.id)
                    statementPurchaseEventDay.bindString(2, purchaseEvent.eventName)
                    statementPurchaseEventDay.bindLong(3, purchaseEvent.date)
                    statementPurchaseEventDay.bindString(4, purchaseEvent.sku)
                    statementPurchaseEventDay.bindString(5, purchaseEvent.screen)
                    statementPurchaseEventDay.executeInsert()
                    statementPurchaseEventDay.clearBindings()
                }
                db.finishTransaction()

                // Only purchase events with no matching id in the field list stay in
                // arrayList_online for upload.
                var onlineIndex = 0
                while (onlineIndex < arrayList_online.size) {
                    val id_local = arrayList_online.get(onlineIndex).id
                    var sqliteIndex = 0
                    while (sqliteIndex < arrayList_sqlite.size) {
                        val id_online = arrayList_sqlite.get(sqliteIndex).id
                        if (id_local.equals(id_online)) {
                            onlineIndex = CollectionHelpers.removeAtIndexes(arrayList_sqlite, sqliteIndex, arrayList_online, onlineIndex, onlineIndex, -1)
                            break
                        }
                        sqliteIndex++
                    }
                    onlineIndex++
                }

                if (arrayList_online.size > 0) {
                    // Upload the remaining local purchase events records
                    val array_sqlite_id = ArrayList<String>()
                    for (i in arrayList_online.indices) {
                        array_sqlite_id.add(arrayList_online.get(i).id)
                    }
                    uploadTable(array_sqlite_id, arrayList_online, "TABLE_PURCHASE_FIREBASE_EVENTS")
                }
            }

            // FREESTYLE WORKOUT SETTING
            syncFreestyleWorkoutSettings(freestyleWorkoutSettings)

            // FREESTYLE WORKOUT DAY
            syncFreestyleWorkoutDays(freestyleWorkoutDays)

            // HISTORIC WORKOUT DAY
            syncHistoricWorkoutDays(historicWorkoutDays)

            // EXPLORE WORKOUT DAY
            syncExploreWorkoutDays(exploreWorkoutDays)

            // EDITED SERIES
            syncEditedSeries(editedSeries)

            // Set only after every table step above has run without throwing; the image downloads
            // and Storage uploads started along the way may still be in progress.
            saveBooleanPreference(context, "SINCRONIZACAO_REALIZADA", true)

            // A var property cannot be smart-cast, so it is read once into a local val and checked
            // for null before the call.
            val listener = syncListener
            if (listener != null) {
                (listener as SyncCallback).onSyncSucceeded()
            }

            // Returning here keeps the final pass from also starting a fetch; the code after this
            // point runs only for a non-empty list and requests one server query for element 0.
            return
        }

        // Get the table name from the arrayList
        val tableName = arrayList.get(0)

        // Retrieve the collection reference from Firestore based on the uid and table_name
        val collectionRef = FirebaseFirestore.getInstance()
            .collection("user_data")
            .document(uid)
            .collection(tableName)

        // Retrieve the documents from the collection
        collectionRef.get(Source.SERVER).addOnCompleteListener(ServerQueryListener(this, tableName, arrayList, uid))
    }

    /**
     * Reconciles TABLE_EDITED_SERIES, whose columns use camelCase names: local snapshot first,
     * field rows with empty ids get generated ids and are written with REPLACE, records whose id
     * appears on both sides are dropped from both lists, and the local-only records are uploaded.
     * syncTables calls it last among the table steps, passing the editedSeries field.
     */
    fun syncEditedSeries(arrayList_sqlite: ArrayList<EditedSeriesModel.EditedSeriesJson>) {
        Log.d("FirestoreHelper", "syncTable_editedSeries: arrayList_online " + arrayList_sqlite)

        Log.d("TAG_data", "getListEditedSeries: ")
        val readDb = database.getReadableDatabase()
        // The snapshot is read and its cursor and handle closed before the write transaction below
        // begins.
        val cursor = readDb.rawQuery("SELECT * FROM TABLE_EDITED_SERIES", arrayOf())
        val arrayList_online: ArrayList<EditedSeriesModel.EditedSeriesJson> = cursor.listFromCursor()
        while (!cursor.isAfterLast()) {
            val id = cursor.getString(cursor.getColumnIndex("id"))
            val tag_app_exercise = cursor.getInt(cursor.getColumnIndex("tagAppExercise"))
            val id_user_exercise = cursor.getString(cursor.getColumnIndex("idUserExercise"))
            val edited_list = cursor.getString(cursor.getColumnIndex("editedList"))
            arrayList_online.add(EditedSeriesModel.EditedSeriesJson(id, tag_app_exercise, id_user_exercise, edited_list))
            cursor.moveToNext()
        }
        cursor.close()
        readDb.close()
        Log.d("TAG_data", "getListEditedSeries: editedArrayList " + arrayList_online)

        Log.d("TAG_data", "insertList_EditedSeries: " + arrayList_sqlite)
        // All field rows are written inside one transaction, ended by finishTransaction after the
        // loop.
        val db = database.getWritableDatabase()
        db.beginTransaction()

        val insert12 = "replace into  TABLE_EDITED_SERIES  (id, tagAppExercise, idUserExercise, editedList) values (?, ?, ?, ?);"
        val statementExploreDay = db.compileStatement(insert12)
        for (seriesEdited in arrayList_sqlite) {
            // The generated id is stored in the field object, so the matching loop below compares
            // the new id.
            if (seriesEdited.id.equals("")) {
                seriesEdited.id = DatabaseHelper.generateId()!!
            }
            statementExploreDay.bindString(1, seriesEdited.id)
            statementExploreDay.bindLong(2, seriesEdited.tagAppExercise.toLong())
            statementExploreDay.bindString(3, seriesEdited.idUserExercise)
            statementExploreDay.bindString(4, seriesEdited.editedSeriesListJson)
            statementExploreDay.executeInsert()
            statementExploreDay.clearBindings()
        }
        db.finishTransaction()

        var onlineIndex = 0
        while (onlineIndex < arrayList_online.size) {
            val local_edited = arrayList_online.get(onlineIndex)

            var sqliteIndex = 0
            while (sqliteIndex < arrayList_sqlite.size) {
                val cloud_edited = arrayList_sqlite.get(sqliteIndex)

                // Matched on id alone; an edited series present on both sides is neither uploaded
                // nor removed from SQLite.
                if (local_edited.id.equals(cloud_edited.id)) {
                    onlineIndex = CollectionHelpers.removeAtIndexes(arrayList_sqlite, sqliteIndex, arrayList_online, onlineIndex, onlineIndex, -1)
                    break
                }
                sqliteIndex++
            }
            onlineIndex++
        }

        // Each remaining local record becomes a document in TABLE_EDITED_SERIES named by its id.
        if (arrayList_online.size > 0) {
            // Upload the remaining local edited series records
            val array_sqlite_id = ArrayList<String>()
            for (i in arrayList_online.indices) {
                array_sqlite_id.add(arrayList_online.get(i).id)
            }
            uploadTable(array_sqlite_id, arrayList_online, "TABLE_EDITED_SERIES")
        }
    }

    /**
     * Reconciles TABLE_EXPLORE_WORKOUT_DAY in the same order: the local snapshot is read first,
     * field days with empty ids receive generated ids and are written with REPLACE, days whose id
     * appears on both sides are dropped from both lists, and local-only days are uploaded.
     */
    fun syncExploreWorkoutDays(arrayList_sqlite: ArrayList<ExploreWorkoutDay>) {
        val readDb = database.getReadableDatabase()
        val cursor = readDb.rawQuery("SELECT * FROM TABLE_EXPLORE_WORKOUT_DAY", arrayOf())
        val arrayList_online: ArrayList<ExploreWorkoutDay> = cursor.listFromCursor()
        while (!cursor.isAfterLast()) {
            val id = cursor.getString(cursor.getColumnIndex("id"))
            val name = cursor.getString(cursor.getColumnIndex("name"))
            val date = cursor.getLong(cursor.getColumnIndex("date"))
            val exercises = cursor.getString(cursor.getColumnIndex("exercises"))
            val status = cursor.getString(cursor.getColumnIndex("status"))
            arrayList_online.add(ExploreWorkoutDay(id, name, date, exercises, status))
            cursor.moveToNext()
        }
        cursor.close()
        readDb.close()

        // Opened after the read handle is closed, so reading and writing never hold handles at the
        // same time.
        val db = database.getWritableDatabase()
        db.beginTransaction()

        val insert12 = "replace into  TABLE_EXPLORE_WORKOUT_DAY  (id, name, date, exercises, status) values (?, ?, ?, ?, ?);"
        val statementExploreDay = db.compileStatement(insert12)
        for (exploreWorkout in arrayList_sqlite) {
            // An empty id gets a generated one here, and the change stays in the caller's list
            // because the object itself is modified.
            if (exploreWorkout.id.equals("")) {
                exploreWorkout.id = DatabaseHelper.generateId()!!
            }
            statementExploreDay.bindString(1, exploreWorkout.id)
            statementExploreDay.bindString(2, exploreWorkout.name)
            statementExploreDay.bindLong(3, exploreWorkout.date)
            statementExploreDay.bindString(4, exploreWorkout.exercises)
            statementExploreDay.bindString(5, exploreWorkout.status)
            statementExploreDay.executeInsert()
            statementExploreDay.clearBindings()
        }
        db.finishTransaction()

        var onlineIndex = 0
        while (onlineIndex < arrayList_online.size) {
            val id_local = arrayList_online.get(onlineIndex).id
            var sqliteIndex = 0
            while (sqliteIndex < arrayList_sqlite.size) {
                val id_online = arrayList_sqlite.get(sqliteIndex).id
                if (id_local.equals(id_online)) {
                    onlineIndex = CollectionHelpers.removeAtIndexes(arrayList_sqlite, sqliteIndex, arrayList_online, onlineIndex, onlineIndex, -1)
                    break
                }
                sqliteIndex++
            }
            onlineIndex++
        }

        if (arrayList_online.size > 0) {
            // Upload the remaining local explore workout days records
            val array_sqlite_id = ArrayList<String>()
            for (i in arrayList_online.indices) {
                array_sqlite_id.add(arrayList_online.get(i).id)
            }
            uploadTable(array_sqlite_id, arrayList_online, "TABLE_EXPLORE_WORKOUT_DAY")
        }
    }

    /**
     * Reconciles TABLE_FREESTYLE_WORKOUT_DAY with seven columns per row; the same snapshot,
     * REPLACE, prune and upload order keeps rows written from the field list out of the local
     * snapshot.
     */
    fun syncFreestyleWorkoutDays(arrayList_sqlite: ArrayList<FreestyleWorkoutDay>) {
        val readDb = database.getReadableDatabase()
        val cursor = readDb.rawQuery("SELECT * FROM TABLE_FREESTYLE_WORKOUT_DAY", arrayOf())
        val arrayList_online: ArrayList<FreestyleWorkoutDay> = cursor.listFromCursor()
        while (!cursor.isAfterLast()) {
            val id = cursor.getString(cursor.getColumnIndex("id"))
            val name = cursor.getString(cursor.getColumnIndex("name"))
            val date = cursor.getLong(cursor.getColumnIndex("date"))
            val warm_up_list = cursor.getString(cursor.getColumnIndex("warm_up_list"))
            val exercises = cursor.getString(cursor.getColumnIndex("exercises"))
            val cool_down_list = cursor.getString(cursor.getColumnIndex("cool_down_list"))
            val status = cursor.getString(cursor.getColumnIndex("status"))
            arrayList_online.add(FreestyleWorkoutDay(id, name, date, warm_up_list, exercises, cool_down_list, status))
            cursor.moveToNext()
        }
        cursor.close()
        readDb.close()

        val db = database.getWritableDatabase()
        db.beginTransaction()

        // Columns bound by position: id, name, date, warm_up_list, exercises, cool_down_list and
        // status.
        val insert10 = "replace into  TABLE_FREESTYLE_WORKOUT_DAY  (id, name, date, warm_up_list, exercises, cool_down_list, status) values (?, ?, ?, ?, ?, ?, ?);"
        val statementfreestyleDay = db.compileStatement(insert10)
        for (freestyleWorkout in arrayList_sqlite) {
            // A field day with an empty id gets a generated id before binding, so it is stored and
            // matched under that id.
            if (freestyleWorkout.id.equals("")) {
                freestyleWorkout.id = DatabaseHelper.generateId()!!
            }
            statementfreestyleDay.bindString(1, freestyleWorkout.id)
            statementfreestyleDay.bindString(2, freestyleWorkout.name)
            statementfreestyleDay.bindLong(3, freestyleWorkout.date)
            statementfreestyleDay.bindString(4, freestyleWorkout.warmUpList)
            statementfreestyleDay.bindString(5, freestyleWorkout.exercises)
            statementfreestyleDay.bindString(6, freestyleWorkout.coolDownList)
            statementfreestyleDay.bindString(7, freestyleWorkout.status)
            statementfreestyleDay.executeInsert()
            statementfreestyleDay.clearBindings()
        }
        db.finishTransaction()

        var onlineIndex = 0
        while (onlineIndex < arrayList_online.size) {
            val id_local = arrayList_online.get(onlineIndex).id
            var sqliteIndex = 0
            while (sqliteIndex < arrayList_sqlite.size) {
                val id_online = arrayList_sqlite.get(sqliteIndex).id
                if (id_local.equals(id_online)) {
                    onlineIndex = CollectionHelpers.removeAtIndexes(arrayList_sqlite, sqliteIndex, arrayList_online, onlineIndex, onlineIndex, -1)
                    break
                }
                sqliteIndex++
            }
            onlineIndex++
        }

        if (arrayList_online.size > 0) {
            // Upload the remaining local freestyle workout days records
            val array_sqlite_id = ArrayList<String>()
            for (i in arrayList_online.indices) {
                array_sqlite_id.add(arrayList_online.get(i).id)
            }
            uploadTable(array_sqlite_id, arrayList_online, "TABLE_FREESTYLE_WORKOUT_DAY")
        }
    }

    /**
     * Reconciles TABLE_FREESTYLE_WORKOUT_SETTING in the same order as the other per-table methods;
     * settings are matched on id alone.
     */
    fun syncFreestyleWorkoutSettings(arrayList_sqlite: ArrayList<FreestyleWorkoutSettings>) {
        val readDb = database.getReadableDatabase()
        val cursor = readDb.rawQuery("SELECT * FROM TABLE_FREESTYLE_WORKOUT_SETTING", arrayOf())
        val arrayList_online: ArrayList<FreestyleWorkoutSettings> = cursor.listFromCursor()
        while (!cursor.isAfterLast()) {
            val id = cursor.getString(cursor.getColumnIndex("id"))
            val goal_workout = cursor.getString(cursor.getColumnIndex("goal_workout"))
            val duration = cursor.getString(cursor.getColumnIndex("duration"))
            val level_workout = cursor.getString(cursor.getColumnIndex("level_workout"))
            val equipment_list = cursor.getString(cursor.getColumnIndex("equipment_list"))
            val muscles = cursor.getString(cursor.getColumnIndex("muscles"))
            val warm_up = cursor.getString(cursor.getColumnIndex("warm_up"))
            arrayList_online.add(FreestyleWorkoutSettings(id, goal_workout, duration, level_workout, equipment_list, muscles, warm_up))
            cursor.moveToNext()
        }
        cursor.close()
        readDb.close()

        val db = database.getWritableDatabase()
        db.beginTransaction()

        // Seven text columns; the seventh, warm_up, is bound from warmUpAndCoolDown.
        val insert9 = "replace into  TABLE_FREESTYLE_WORKOUT_SETTING  (id, goal_workout, duration, level_workout, equipment_list, muscles, warm_up) values (?, ?, ?, ?, ?, ?, ?);"
        val statementDay = db.compileStatement(insert9)
        for (freestyleWorkoutSetting in arrayList_sqlite) {
            if (freestyleWorkoutSetting.id.equals("")) {
                freestyleWorkoutSetting.id = DatabaseHelper.generateId()!!
            }
            statementDay.bindString(1, freestyleWorkoutSetting.id)
            statementDay.bindString(2, freestyleWorkoutSetting.goalWorkout)
            statementDay.bindString(3, freestyleWorkoutSetting.duration)
            statementDay.bindString(4, freestyleWorkoutSetting.levelWorkout)
            statementDay.bindString(5, freestyleWorkoutSetting.equipmentList)
            statementDay.bindString(6, freestyleWorkoutSetting.muscles)
            // The model property warmUpAndCoolDown fills the warm_up column, while the snapshot
            // reads that column back as warm_up.
            statementDay.bindString(7, freestyleWorkoutSetting.warmUpAndCoolDown)
            statementDay.executeInsert()
            statementDay.clearBindings()
        }
        db.finishTransaction()

        var onlineIndex = 0
        while (onlineIndex < arrayList_online.size) {
            val id_local = arrayList_online.get(onlineIndex).id
            var sqliteIndex = 0
            while (sqliteIndex < arrayList_sqlite.size) {
                val id_online = arrayList_sqlite.get(sqliteIndex).id
                if (id_local.equals(id_online)) {
                    onlineIndex = CollectionHelpers.removeAtIndexes(arrayList_sqlite, sqliteIndex, arrayList_online, onlineIndex, onlineIndex, -1)
                    break
                }
                sqliteIndex++
            }
            onlineIndex++
        }

        if (arrayList_online.size > 0) {
            // Upload the remaining local freestyle workout settings records
            val array_sqlite_id = ArrayList<String>()
            for (i in arrayList_online.indices) {
                array_sqlite_id.add(arrayList_online.get(i).id)
            }
            uploadTable(array_sqlite_id, arrayList_online, "TABLE_FREESTYLE_WORKOUT_SETTING")
        }
    }

    /**
     * Reconciles TABLE_HISTORIC_WORKOUT_DAY: local snapshot first, then REPLACE of field days with
     * generated ids for empty ones, then pruning by id and upload of the local-only days.
     */
    fun syncHistoricWorkoutDays(arrayList_sqlite: ArrayList<HistoricWorkoutDay>) {
        val readDb = database.getReadableDatabase()
        val cursor = readDb.rawQuery("SELECT * FROM TABLE_HISTORIC_WORKOUT_DAY", arrayOf())
        val arrayList_online: ArrayList<HistoricWorkoutDay> = cursor.listFromCursor()
        while (!cursor.isAfterLast()) {
            val id = cursor.getString(cursor.getColumnIndex("id"))
            val name = cursor.getString(cursor.getColumnIndex("name"))
            val date = cursor.getLong(cursor.getColumnIndex("date"))
            val exercises = cursor.getString(cursor.getColumnIndex("exercises"))
            val status = cursor.getString(cursor.getColumnIndex("status"))
            arrayList_online.add(HistoricWorkoutDay(id, name, date, exercises, status))
            cursor.moveToNext()
        }
        cursor.close()
        readDb.close()

        val db = database.getWritableDatabase()
        db.beginTransaction()

        val insert11 = "replace into  TABLE_HISTORIC_WORKOUT_DAY  (id, name, date, exercises, status) values (?, ?, ?, ?, ?);"
        val statementHistoricDay = db.compileStatement(insert11)
        // Every field day goes through this one compiled statement within a single transaction.
        for (historicWorkout in arrayList_sqlite) {
            if (historicWorkout.id.equals("")) {
                historicWorkout.id = DatabaseHelper.generateId()!!
            }
            statementHistoricDay.bindString(1, historicWorkout.id)
            statementHistoricDay.bindString(2, historicWorkout.name)
            statementHistoricDay.bindLong(3, historicWorkout.date)
            statementHistoricDay.bindString(4, historicWorkout.exercises)
            statementHistoricDay.bindString(5, historicWorkout.status)
            statementHistoricDay.executeInsert()
            statementHistoricDay.clearBindings()
        }
        db.finishTransaction()

        var onlineIndex = 0
        while (onlineIndex < arrayList_online.size) {
            val id_local = arrayList_online.get(onlineIndex).id
            var sqliteIndex = 0
            while (sqliteIndex < arrayList_sqlite.size) {
                val id_online = arrayList_sqlite.get(sqliteIndex).id
                if (id_local.equals(id_online)) {
                    onlineIndex = CollectionHelpers.removeAtIndexes(arrayList_sqlite, sqliteIndex, arrayList_online, onlineIndex, onlineIndex, -1)
                    break
                }
                sqliteIndex++
            }
            onlineIndex++
        }

        if (arrayList_online.size > 0) {
            // Upload the remaining local historic workout days records
            val array_sqlite_id = ArrayList<String>()
            for (i in arrayList_online.indices) {
                array_sqlite_id.add(arrayList_online.get(i).id)
            }
            uploadTable(array_sqlite_id, arrayList_online, "TABLE_HISTORIC_WORKOUT_DAY")
        }
    }

    /**
     * Reconciles TABLE_USER_PROFILE. The snapshot read is wrapped in a SQLiteException handler,
     * and each row's workout week time map is stored as Gson JSON and parsed back through a
     * TypeToken. After the snapshot, field profiles are written with REPLACE, profiles whose id
     * appears on both sides are dropped from both lists, and the local-only profiles are uploaded.
     */
    fun syncUserProfiles(arrayList_sqlite: ArrayList<UserProfile>) {
        // USER PROFILES
        val arrayList_online = ArrayList<UserProfile>()
        val readDb = database.getReadableDatabase()
        // Only the read is inside the try; the write transaction below runs whether or not the
        // read succeeded.
        try {
            val cursor = readDb.rawQuery("SELECT * FROM TABLE_USER_PROFILE", null)
            // On an empty table moveToFirst returns false and the cursor is already after the last
            // row, so the loop body never runs.
            cursor.moveToFirst()
            while (!cursor.isAfterLast()) {
                val id = cursor.getString(cursor.getColumnIndex("id"))
                val gender = cursor.getString(cursor.getColumnIndex("gender"))
                val born_date =
                    cursor.getLong(cursor.getColumnIndex("born_date"))
                val weight_kg =
                    cursor.getFloat(cursor.getColumnIndex("weight_kg"))
                val weight_lbs =
                    cursor.getFloat(cursor.getColumnIndex("weight_lbs"))
                val height_cm =
                    cursor.getInt(cursor.getColumnIndex("height_cm"))
                val height_ft =
                    cursor.getInt(cursor.getColumnIndex("height_ft"))
                val height_in =
                    cursor.getInt(cursor.getColumnIndex("height_in"))
                val unity_type =
                    cursor.getString(cursor.getColumnIndex("unity_type"))
                val weight_goal_kg =
                    cursor.getFloat(cursor.getColumnIndex("weight_goal_kg"))
                val weight_goal_lbs =
                    cursor.getFloat(cursor.getColumnIndex("weight_goal_lbs"))
                val workout_experience =
                    cursor.getString(cursor.getColumnIndex("workout_experience"))
                val workout_goal =
                    cursor.getString(cursor.getColumnIndex("workout_goal"))
                val workout_place =
                    cursor.getString(cursor.getColumnIndex("workout_place"))
                val target_muscle =
                    cursor.getString(cursor.getColumnIndex("target_muscle"))
                val frequency_cardio =
                    cursor.getString(cursor.getColumnIndex("frequency_cardio"))
                val workoutWeekTimeJson =
                    cursor.getString(cursor.getColumnIndex("map_workout_week_time"))
                // The TypeToken keeps the generic types that erasure drops, so Gson builds Long
                // values rather than its default number type.
                val type: Type = object : TypeToken<HashMap<String, Long>>() {}.type
                // Gson returns null for a null or empty JSON string, and the cast to HashMap then
                // throws an exception the SQLiteException handler does not catch.
                @Suppress("UNCHECKED_CAST")
                val mapWorkoutWeekTime = Gson().fromJson<Any>(workoutWeekTimeJson, type) as HashMap<String, Long>
                val notification_frequency =
                    cursor.getString(cursor.getColumnIndex("notification_frequency"))
                // Stored as an integer; only 1 reads as true, matching the 1 or 0 written in the
                // bind loop below.
                val notification_active =
                    cursor.getInt(cursor.getColumnIndex("notification_active")) == 1

                // Add these values to the arrayList
                arrayList_online.add(
                    UserProfile(
                        id,
                        gender,
                        born_date,
                        weight_kg,
                        weight_lbs,
                        height_cm,
                        height_ft,
                        height_in,
                        unity_type,
                        weight_goal_kg,
                        weight_goal_lbs,
                        workout_experience,
                        workout_goal,
                        workout_place,
                        target_muscle,
                        frequency_cardio,
                        mapWorkoutWeekTime,
                        notification_frequency,
                        notification_active
                    )
                )
                cursor.moveToNext()
            }
            cursor.close()
            readDb.close()
        } catch (e: SQLiteException) {
            // A failed read leaves the local list empty
        }

        // Field profiles are written after the snapshot is read, so they cannot appear in
        // arrayList_online.
        val db = database.getWritableDatabase()
        db.beginTransaction()
        val insert_user_profiles = "replace into  TABLE_USER_PROFILE  (id, gender, born_date, weight_kg, weight_lbs, height_cm, height_ft, height_in, unity_type, weight_goal_kg, weight_goal_lbs, workout_experience, workout_goal, workout_place, target_muscle, frequency_cardio, map_workout_week_time, notification_frequency, notification_active) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);"
        val statement_user_profiles = db.compileStatement(insert_user_profiles)
        for (userProfile in arrayList_sqlite) {
            statement_user_profiles.bindString(1, userProfile.id)
            statement_user_profiles.bindString(2, userProfile.gender)
            statement_user_profiles.bindLong(3, userProfile.bornDate)
            // Weights are Float in the model and widened to Double because SQLiteStatement binds
            // real numbers only through bindDouble.
            statement_user_profiles.bindDouble(4, userProfile.weightKg.toDouble())
            statement_user_profiles.bindDouble(5, userProfile.weightLbs.toDouble())
            statement_user_profiles.bindLong(6, userProfile.heightCm.toLong())
            statement_user_profiles.bindLong(7, userProfile.heightFt.toLong())
            statement_user_profiles.bindLong(8, userProfile.heightIn.toLong())
            statement_user_profiles.bindString(9, userProfile.unityType)
            statement_user_profiles.bindDouble(10, userProfile.weightGoalKg.toDouble())
            statement_user_profiles.bindDouble(11, userProfile.weightGoalLbs.toDouble())
            statement_user_profiles.bindString(12, userProfile.workoutExperience)
            statement_user_profiles.bindString(13, userProfile.workoutGoal)
            statement_user_profiles.bindString(14, userProfile.workoutPlace)
            statement_user_profiles.bindString(15, userProfile.targetMuscle)
            statement_user_profiles.bindString(16, userProfile.frequencyCardio)

            // The map is stored as Gson JSON text, the same form the snapshot parses back with the
            // TypeToken above.
            val workoutWeekTimeJson = Gson().toJson(userProfile.mapWorkoutWeekTime)
            statement_user_profiles.bindString(17, workoutWeekTimeJson)

            statement_user_profiles.bindString(18, userProfile.notificationFrequency)
            // The boolean is stored as 1 or 0, which is what the snapshot's == 1 test expects.
            statement_user_profiles.bindLong(19, if (userProfile.isNotificationActive) 1L else 0L)
            statement_user_profiles.executeInsert()
            statement_user_profiles.clearBindings()
        }
        db.finishTransaction()
        var onlineIndex = 0
        while (onlineIndex < arrayList_online.size) {
            val id_local = arrayList_online.get(onlineIndex).id
            var sqliteIndex = 0
            while (sqliteIndex < arrayList_sqlite.size) {
                val id_online = arrayList_sqlite.get(sqliteIndex).id
                if (id_local.equals(id_online)) {
                    onlineIndex = CollectionHelpers.removeAtIndexes(arrayList_sqlite, sqliteIndex, arrayList_online, onlineIndex, onlineIndex, -1)
                    break
                }
                sqliteIndex++
            }
            onlineIndex++
        }
        if (arrayList_online.size > 0) {
            // Upload the remaining local user profile records
            val array_sqlite_id = ArrayList<String>()
            for (i in arrayList_online.indices) {
                array_sqlite_id.add(arrayList_online.get(i).id)
            }
            uploadTable(array_sqlite_id, arrayList_online, "TABLE_USER_PROFILE")
        }
    }

    /**
     * Static helpers, marked JvmStatic so Java code can call them on the class, that write to the
     * current user's Firestore or Storage area; each one does nothing to Firestore or Storage when
     * no user is signed in.
     */
    companion object {
        /**
         * dataHashMap holds document ids and data holds the records, paired by index, so both must
         * have the same length and order; an id that is not a String fails the cast and a null
         * record fails the !!. Commits are not awaited. Worked example: 1,200 records go out in
         * batches of 499, 499 and 202, because the pre-increment ends a batch when count reaches
         * 500, before a 500th set call.
         */
        @JvmStatic
        fun uploadTable(dataHashMap: ArrayList<*>, data: ArrayList<*>, table_name: String) {
            val user: FirebaseUser? = FirebaseAuth.getInstance().getCurrentUser()

            user?.let {
                val uid = user.uid

                // Get a reference to the Firestore collection
                val collectionRef = FirebaseFirestore.getInstance()
                    .collection("user_data")
                    .document(uid)
                    .collection(table_name)

                // Each batch is closed when its counter reaches this value
                val batchSize = 500
                // start indexes both lists and is not reset between batches, so each batch carries
                // on where the previous one stopped; an empty id list skips the loop and creates
                // no batch.
                var start = 0

                while (start < dataHashMap.size) {
                    val batch = FirebaseFirestore.getInstance().batch()
                    var count = 0

                    // start < dataHashMap.size is tested first, so when the lists run out the &&
                    // stops before ++count and the last, shorter batch ends on the size test.
                    while (start < dataHashMap.size && ++count != batchSize) {
                        // set without merge options overwrites any existing document with that id
                        // instead of merging fields into it.
                        batch.set(collectionRef.document(dataHashMap.get(start) as String), data.get(start)!!)
                        start++
                    }

                    // Each batch is committed as soon as it is filled, and the next one starts
                    // without waiting, so several commits can be in flight at once.
                    batch.commit()
                        .addOnCompleteListener(BatchCommitListener())
                }
            }
        }

        /** writeDocument under the name the history delete uses (a null document deletes it). */
        @JvmStatic
        fun deleteRemoteRecord(document: Any?, identifier: String, table_name: String) = writeDocument(document, identifier, table_name)

        /** writeDocument under the name the delete paths use (a null document deletes it). */
        @JvmStatic
        fun deleteDocument(document: Any?, identifier: String, table_name: String) = writeDocument(document, identifier, table_name)

        /**
         * Writes or deletes one document at user_data/<uid>/<table_name>/<identifier>. The call is
         * not awaited and no listener is attached, so its result is not reported to the caller.
         */
        @JvmStatic
        fun writeDocument(document: Any?, identifier: String, table_name: String) {
            val user: FirebaseUser? = FirebaseAuth.getInstance().getCurrentUser()
            user?.let {
                val uid = user.uid

                // A non-null document replaces the whole document through set; a null document
                // deletes it.
                if (document != null) {
                    FirebaseFirestore.getInstance().collection("user_data").document(uid)
                        .collection(table_name).document(identifier).set(document)
                } else {
                    FirebaseFirestore.getInstance().collection("user_data").document(uid)
                        .collection(table_name).document(identifier).delete()
                }
            }
        }

        /**
         * Uploads the file at image_uri_file.path to users/<uid>/TABLE_IMAGENS/<last path
         * segment>, the folder the final pass of syncTables downloads exercise images from.
         * context and uuid are only handed to the success listener. A URI without a path or last
         * segment throws through the !! operators, and with no signed-in user only a log line is
         * written.
         */
        @JvmStatic
        fun uploadImage(context: Context?, uuid: String, image_uri_file: Uri) {

            // Get reference to the Firebase Storage
            val storage = FirebaseStorage.getInstance()

            val firebaseUser = FirebaseAuth.getInstance().currentUser

            firebaseUser?.let {

                val userId = firebaseUser.uid
                // The object name is the URI's last path segment, so two files whose names match
                // overwrite each other in Storage.
                val imageRef = storage.reference.child("users").child(userId).child("TABLE_IMAGENS").child(
                    image_uri_file.lastPathSegment!!
                )
                val file = File(image_uri_file.path!!)
                val fileUri = Uri.fromFile(file)

                // The existence check below is used only for logging; the upload is attempted
                // either way, and a missing file surfaces through the failure listener.
                Log.d("DownloadImages", image_uri_file.path!!)

                // Log whether the file exists locally
                if (file.exists()) {
                    Log.d("UploadImages", "O arquivo existe localmente.")
                } else {
                    Log.d("UploadImages", "Arquivo não encontrado localmente.")
                }

                // Plain copies of the parameters, passed to the success listener together with the
                // storage reference.
                val finalUuid: String = uuid
                val finalContext = context
                // Upload the image file
                imageRef.putFile(fileUri).addOnSuccessListener(
                    com.google.firebase.remoteconfig.internal.rollouts.a_2(
                        imageRef,
                        finalContext, finalUuid, 1
                    )
                ).addOnFailureListener(
                    FailureLogger(
                        13
                    )
                )
            } ?: run {
                // The user is not signed in
                Log.d("UploadImages", "Usuário não autenticado.")
            }
        }
    }
}
