/*
 * The sync reads one table per round trip. Each listener handles the table at the head of
 * arrayList, appends its rows to the matching list on helper, removes that head and calls
 * helper.syncTables for the rest. arrayList and the helper's lists are shared across the whole
 * chain, so the rows of every table collect in the same helper until the chain stops. tableName
 * must equal arrayList's first entry, because the entry removed is always index 0.
 */
package app.sync

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.*
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.EditedSeriesModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.GoogleFit

/**
 * Receives one table read from user_data/<uid>/<tableName>: its documents go into the helper's
 * list for that table, then the next table is read (syncTables merges them all once the list of
 * names is empty). A failed read ends the sync as failed.
 */
class ServerQueryListener(
    private val helper: CloudSyncHelper,
    private val tableName: String,
    private val arrayList: ArrayList<String>,
    private val uid: String
) : OnCompleteListener<QuerySnapshot> {

    override fun onComplete(task: Task<QuerySnapshot>) {
        // On failure no name is removed and syncTables is not called again, so the tables after
        // this one are never read; a null syncListener means no one is told.
        if (!task.isSuccessful) {
            (helper.syncListener as SyncCallback?)?.onSyncFailed()
            return
        }
        // result is read only after a successful task. toObjects maps each document to the given
        // class, and an empty table adds no rows but still moves the chain on.
        val result = task.result
        // A tableName that matches no branch changes no list, yet its name is still removed below
        // and the sync goes on.
        when (tableName) {
            "TABLE_WEIGHT" -> helper.weights.addAll(result.toObjects(Weight::class.java))
            "TABLE_MEASUREMENTS" -> helper.measurements.addAll(result.toObjects(Measurements::class.java))
            "TABLE_BODY_INFORMATIONS" -> helper.bodyInformations.addAll(result.toObjects(BodyInformations::class.java))
            "TABLE_WORKOUT_PLAN" -> helper.workoutPlans.addAll(result.toObjects(WorkoutPlan::class.java))
            "TABLE_WORKOUT_DAY" -> helper.workoutDays.addAll(result.toObjects(WorkoutDay::class.java))
            "TABLE_EXERCICE_IMAGE" -> helper.exerciseImages.addAll(result.toObjects(Image::class.java))
            "TABLE_FINISHED_WORKOUT_DAY" -> helper.braraVikDays.addAll(result.toObjects(BraraVikDay::class.java))
            "TABLE_FINISHED_EXERCISE" -> helper.finishedExercises.addAll(result.toObjects(FinishedExercise::class.java))
            "TABLE_WORKOUT_EXERCISE" -> helper.workoutExercises.addAll(result.toObjects(WorkoutExercise::class.java))
            "TABLE_USER_EXERCISE" -> {
                // The exercises from the cloud also get their pictures downloaded.
                val exercises = result.toObjects(UserExercise::class.java)
                helper.userExercises.addAll(exercises)
                // pendingImageExercises receives the same exercises; this is how they are queued
                // for the picture download.
                helper.pendingImageExercises.addAll(exercises)
            }
            "TABLE_EXERCISE_FAVORITE" -> helper.favoriteExercises.addAll(result.toObjects(FavoriteExercise::class.java))
            "TABLE_CUSTOM_WORKOUT_PLAN" -> helper.evroTixPlans.addAll(result.toObjects(EvroTixPlan::class.java))
            "TABLE_CUSTOM_WORKOUT_DAY" -> helper.evroTixDays.addAll(result.toObjects(EvroTixDay::class.java))
            "TABLE_CUSTOM_WORKOUT_PHASE" -> helper.evroTixPhases.addAll(result.toObjects(EvroTixPhase::class.java))
            "TABLE_USER_PROFILE" -> helper.userProfiles.addAll(result.toObjects(UserProfile::class.java))
            "TABLE_MY_BODY_INFO" -> helper.myBodyInfos.addAll(result.toObjects(MyBodyInfo::class.java))
            "TABLE_REGISTER_BODY_INFO_IMAGE" -> helper.registerBodyInfoImages.addAll(result.toObjects(RegisterBodyInfoImage::class.java))
            "TABLE_GOOGLE_FIT" -> helper.googleFits.addAll(result.toObjects(GoogleFit::class.java))
            "TABLE_GENERAL_FIREBASE_EVENTS" -> helper.generalFirebaseEvents.addAll(result.toObjects(FirebaseEventsGeneral::class.java))
            "TABLE_PURCHASE_FIREBASE_EVENTS" -> helper.purchaseFirebaseEvents.addAll(result.toObjects(FirebaseEventsPurchase::class.java))
            "TABLE_FREESTYLE_WORKOUT_SETTING" -> helper.freestyleWorkoutSettings.addAll(result.toObjects(FreestyleWorkoutSettings::class.java))
            "TABLE_FREESTYLE_WORKOUT_DAY" -> helper.freestyleWorkoutDays.addAll(result.toObjects(FreestyleWorkoutDay::class.java))
            "TABLE_HISTORIC_WORKOUT_DAY" -> helper.historicWorkoutDays.addAll(result.toObjects(HistoricWorkoutDay::class.java))
            "TABLE_EXPLORE_WORKOUT_DAY" -> helper.exploreWorkoutDays.addAll(result.toObjects(ExploreWorkoutDay::class.java))
            "TABLE_EDITED_SERIES" -> helper.editedSeries.addAll(result.toObjects(EditedSeriesModel.EditedSeriesJson::class.java))
        }
        // removeAt(0) needs a non-empty list. With the names A, B, C and tableName A, the list
        // becomes B, C before the next read.
        arrayList.removeAt(0)
        // Reads run strictly one after another: the next table is requested only from here, after
        // this table's rows are stored.
        helper.syncTables(uid, arrayList)
    }
}
