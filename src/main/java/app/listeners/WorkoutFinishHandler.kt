/*
 * Ends a workout-assistant session: on finish it stores the day's result and each exercise's
 * result, syncs a fitness session when connected, marks the day completed, then builds the
 * share-screen parameters and opens the share screen before closing the activity. Which of five
 * kinds of day the activity's service holds picks both how it is saved and which analytics events
 * go out. The service's exercise list is the shared state: it feeds the summary sheet, the saved
 * exercises, the stats, the share parameters and the muscle-fatigue totals. Finishing and
 * cancelling both cancel the reminder alarm with the same request code and reset the stored
 * notification time.
 */
package app.listeners

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import app.db.DatabaseHelper
import app.dialog.WorkoutAssistantCallback
import app.fitness.FitnessSync
import app.url.UnitPreferences
import app.billing2.AppHelpers.saveLongPreference
import workout.stats.WorkoutStats

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.BraraVikDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FreestyleStatus
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.HistoricStatus
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.common.broadcast.AlarmReceiver
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoItemModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoType
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity

import app.picture.PhotoTemplates
import fitness.model.MuscleFatigueModel
import fitness.model.ShareWorkoutParamsModel

import java.io.File
import java.io.FileOutputStream
import java.util.Calendar

import kotlin.math.abs

import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity

/**
 * Workout-assistant callbacks for one activity, which it reads and changes directly: its service,
 * summary panel, timers, trackers and lifecycle.
 */
class WorkoutFinishHandler(val activity: WorkoutAssistantActivity) : WorkoutAssistantCallback {

    /**
     * Runs the whole end-of-session path. The summary sheet is refreshed first. When the service
     * holds a day, results are then saved, stats are computed and the share screen is opened. The
     * quick-finish check, the preference reset and the alarm cancel run whether or not a day was
     * saved.
     */
    override fun finishWorkout(seconds: Long, notes: String) {
        // Shows the latest exercise list in the summary sheet before anything is saved. The list
        // is read through the panel's finish handler, so with no handler set this step is skipped.
        activity.summaryPanel.finishHandler?.let { handler ->
            val exerciseModels = handler.getExerciseModels()
            activity.summaryPanel.sheetBinding.setItems(exerciseModels)
            activity.summaryPanel.sheetBinding.refresh()
        }

        // With no service there are no days to read, so the method goes straight to the
        // quick-finish check and the alarm cancel.
        val workoutService = activity.service
        if (workoutService != null) {
            val workoutDay = workoutService.workoutDay
            val evroTixDay = workoutService.evroTixDay
            val freestyleWorkoutDay = workoutService.freestyleWorkoutDay
            val historicWorkoutDay = workoutService.historicWorkoutDay
            val exploreWorkoutDay = workoutService.exploreWorkoutDay

            // Saving, the share screen and closing the activity happen only when one of these five
            // days is set. Otherwise only the quick-finish check and the alarm cancel below run.
            if (workoutDay != null ||
                evroTixDay != null ||
                freestyleWorkoutDay != null ||
                historicWorkoutDay != null ||
                exploreWorkoutDay != null) {

                // Inside this block, this and the unqualified members refer to the activity.
                activity.apply {
                    // Keeps the finish time on the activity before anything is saved.
                    workoutFinishTime = seconds
                    val db = DatabaseHelper(this)

                    // Only one day kind is saved, tested in this order: plan day, then evroTix,
                    // freestyle, historic and explore. If several were set, the later ones are
                    // ignored.
                    if (workoutDay != null) {

                        // A plan day is saved with its plan id and app color. It also updates
                        // last_workout and sends an event that says whether the plan is a catalog
                        // plan or the user's own.
                        workoutDay.let { day ->
                            val finishedDay = BraraVikDay(
                                "",
                                day.id,
                                day.id_workout_plan,
                                day.name,
                                seconds,
                                workoutService.countExecutionTime,
                                workoutService.countRestTime,
                                workoutService.countReadyTime,
                                notes,
                                countCompletedSeries(),
                                day.tag_app_color
                            )

                            // The value returned here is passed to every FinishedExercise below,
                            // which ties the exercises to this finished day.
                            val idFinishedDay = db.saveBraraVikDay(finishedDay)

                            // exIndex is stored with each exercise, so the saved rows keep the
                            // order of the service's list.
                            workoutService.exerciseModels.forEachIndexed { exIndex, exercise ->
                                val finishedExercise = FinishedExercise(
                                    "",
                                    idFinishedDay,
                                    exercise.id_user_exercise,
                                    exercise.tag_app_exercise,
                                    seconds,
                                    exercise.list_series,
                                    exercise.type_serie,
                                    exercise.note,
                                    exIndex,
                                    exercise.isFinished,
                                    exercise.flag_super_serie
                                )
                                db.saveFinishedExercise(finishedExercise)
                            }

                            persistSession()

                            // Sends a session to the fitness service only when it is connected;
                            // otherwise nothing is sent and the local save still stands.
                            if (FitnessSync.isConnected(this)) {
                                // The counters are treated as milliseconds: the start is set back
                                // from now by their sum. For example, 1,500,000 + 60,000 + 240,000
                                // ms of execution, ready and rest time gives a start 30 minutes
                                // before the end.
                                val startTime =
                                    System.currentTimeMillis() - (workoutService.countExecutionTime + workoutService.countReadyTime + workoutService.countRestTime)
                                val sessionName = day.name
                                val endTime = System.currentTimeMillis()
                                countCompletedSeries()

                                FitnessSync.insertWorkoutSession(
                                    this,
                                    sessionName,
                                    notes,
                                    startTime,
                                    endTime
                                )
                            }

                            // last_workout only moves forward: it is written, and the day saved
                            // again, when this finish value is larger than the stored one.
                            if (seconds > day.last_workout) {
                                day.last_workout = seconds
                                db.saveWorkoutDay(day)
                            }

                            // Each event name goes to all three trackers, the Portuguese name and
                            // then the English one.
                            eventTracker.registerSimpleEvent("finalizou_treino")
                            analyticsLogger.logEvent("finalizou_treino")
                            eventReporter.reportEvent("finalizou_treino")
                            eventTracker.registerSimpleEvent("finish_workout")
                            analyticsLogger.logEvent("finish_workout")
                            eventReporter.reportEvent("finish_workout")

                            // The plan is looked up through currentWorkoutDay(), not through day,
                            // and is asserted non-null before tag_app_workout is read.
                            val plan = DatabaseHelper(this).getWorkoutPlan(currentWorkoutDay().id_workout_plan)
                            // A tag_app_workout of -1 counts as the user's own plan; any other
                            // value counts as a catalog plan.
                            if (plan!!.tag_app_workout == -1) {
                                eventTracker.registerSimpleEvent("finish_user_workout")
                                analyticsLogger.logEvent("finish_user_workout")
                                eventReporter.reportEvent("finish_user_workout")
                            } else {
                                eventTracker.registerSimpleEvent("finish_workout_catalog")
                                analyticsLogger.logEvent("finish_workout_catalog")
                                eventReporter.reportEvent("finish_workout_catalog")
                            }
                        }

                    } else if (evroTixDay != null) {

                        // An evroTix day takes its plan id from the current evroTix plan, not from
                        // the day, and it is stored with color 0.
                        evroTixDay.let { day ->
                            val plan = DatabaseHelper(this).getCurrentEvroTixPlan()

                            val finishedDay = BraraVikDay(
                                "",
                                day.id,
                                plan.id,
                                day.name,
                                seconds,
                                workoutService.countExecutionTime,
                                workoutService.countRestTime,
                                workoutService.countReadyTime,
                                notes,
                                countCompletedSeries(),
                                0
                            )

                            val idFinishedDay = db.saveBraraVikDay(finishedDay)

                            workoutService.exerciseModels.forEachIndexed { exIndex, exercise ->
                                val finishedExercise = FinishedExercise(
                                    "",
                                    idFinishedDay,
                                    exercise.id_user_exercise,
                                    exercise.tag_app_exercise,
                                    seconds,
                                    exercise.list_series,
                                    exercise.type_serie,
                                    exercise.note,
                                    exIndex,
                                    exercise.isFinished,
                                    exercise.flag_super_serie
                                )
                                db.saveFinishedExercise(finishedExercise)
                            }

                            persistSession()

                            if (FitnessSync.isConnected(this)) {
                                val startTime =
                                    System.currentTimeMillis() - (workoutService.countExecutionTime + workoutService.countReadyTime + workoutService.countRestTime)
                                val sessionName = day.name
                                val endTime = System.currentTimeMillis()
                                countCompletedSeries()

                                FitnessSync.insertWorkoutSession(
                                    this,
                                    sessionName,
                                    notes,
                                    startTime,
                                    endTime
                                )
                            }

                            eventTracker.registerSimpleEvent("finish_workout_custom_workout")
                            analyticsLogger.logEvent("finish_workout_custom_workout")
                            eventReporter.reportEvent("finish_workout_custom_workout")
                            eventTracker.registerSimpleEvent("finish_workout")
                            analyticsLogger.logEvent("finish_workout")
                            eventReporter.reportEvent("finish_workout")

                            // Marks the day completed with a plain string and saves it, so it is
                            // no longer pending.
                            day.workoutStatus = "COMPLETED"
                            DatabaseHelper(this).saveEvroTixDay(day)
                        }

                    } else if (freestyleWorkoutDay != null) {

                        // A freestyle day has no plan, so it is stored with an empty plan id and
                        // color 0. Its status is set from FreestyleStatus.
                        freestyleWorkoutDay.let { day ->
                            val finishedDay = BraraVikDay(
                                "",
                                day.id,
                                "",
                                day.name,
                                seconds,
                                workoutService.countExecutionTime,
                                workoutService.countRestTime,
                                workoutService.countReadyTime,
                                notes,
                                countCompletedSeries(),
                                0
                            )

                            val idFinishedDay = db.saveBraraVikDay(finishedDay)

                            workoutService.exerciseModels.forEachIndexed { exIndex, exercise ->
                                val finishedExercise = FinishedExercise(
                                    "",
                                    idFinishedDay,
                                    exercise.id_user_exercise,
                                    exercise.tag_app_exercise,
                                    seconds,
                                    exercise.list_series,
                                    exercise.type_serie,
                                    exercise.note,
                                    exIndex,
                                    exercise.isFinished,
                                    exercise.flag_super_serie
                                )
                                db.saveFinishedExercise(finishedExercise)
                            }

                            persistSession()

                            if (FitnessSync.isConnected(this)) {
                                val startTime =
                                    System.currentTimeMillis() - (workoutService.countExecutionTime + workoutService.countReadyTime + workoutService.countRestTime)
                                val sessionName = day.name
                                val endTime = System.currentTimeMillis()
                                countCompletedSeries()

                                FitnessSync.insertWorkoutSession(
                                    this,
                                    sessionName,
                                    notes,
                                    startTime,
                                    endTime
                                )
                            }

                            eventTracker.registerSimpleEvent("finish_workout_freestyle")
                            analyticsLogger.logEvent("finish_workout_freestyle")
                            eventReporter.reportEvent("finish_workout_freestyle")
                            eventTracker.registerSimpleEvent("finish_workout")
                            analyticsLogger.logEvent("finish_workout")
                            eventReporter.reportEvent("finish_workout")

                            // Stored as the enum constant's name, so readers must compare against
                            // the name string.
                            day.status = FreestyleStatus.COMPLETED.name
                            db.saveFreestyleWorkoutDay(day)
                        }

                    } else if (historicWorkoutDay != null) {

                        // Historic days follow the freestyle path: empty plan id, color 0, and
                        // status set to HistoricStatus.COMPLETED.
                        historicWorkoutDay.let { day ->
                            val finishedDay = BraraVikDay(
                                "",
                                day.id,
                                "",
                                day.name,
                                seconds,
                                workoutService.countExecutionTime,
                                workoutService.countRestTime,
                                workoutService.countReadyTime,
                                notes,
                                countCompletedSeries(),
                                0
                            )

                            val idFinishedDay = db.saveBraraVikDay(finishedDay)

                            workoutService.exerciseModels.forEachIndexed { exIndex, exercise ->
                                val finishedExercise = FinishedExercise(
                                    "",
                                    idFinishedDay,
                                    exercise.id_user_exercise,
                                    exercise.tag_app_exercise,
                                    seconds,
                                    exercise.list_series,
                                    exercise.type_serie,
                                    exercise.note,
                                    exIndex,
                                    exercise.isFinished,
                                    exercise.flag_super_serie
                                )
                                db.saveFinishedExercise(finishedExercise)
                            }

                            persistSession()

                            if (FitnessSync.isConnected(this)) {
                                val startTime =
                                    System.currentTimeMillis() - (workoutService.countExecutionTime + workoutService.countReadyTime + workoutService.countRestTime)
                                val sessionName = day.name
                                val endTime = System.currentTimeMillis()
                                countCompletedSeries()

                                FitnessSync.insertWorkoutSession(
                                    this,
                                    sessionName,
                                    notes,
                                    startTime,
                                    endTime
                                )
                            }

                            eventTracker.registerSimpleEvent("finish_workout_historic")
                            analyticsLogger.logEvent("finish_workout_historic")
                            eventReporter.reportEvent("finish_workout_historic")
                            eventTracker.registerSimpleEvent("finish_workout")
                            analyticsLogger.logEvent("finish_workout")
                            eventReporter.reportEvent("finish_workout")

                            day.status = HistoricStatus.COMPLETED.name
                            db.saveHistoricWorkoutDay(day)
                        }

                    } else if (exploreWorkoutDay != null) {

                        // Explore days are saved the same way and get their own event name.
                        exploreWorkoutDay.let { day ->
                            val finishedDay = BraraVikDay(
                                "",
                                day.id,
                                "",
                                day.name,
                                seconds,
                                workoutService.countExecutionTime,
                                workoutService.countRestTime,
                                workoutService.countReadyTime,
                                notes,
                                countCompletedSeries(),
                                0
                            )

                            val idFinishedDay = db.saveBraraVikDay(finishedDay)

                            workoutService.exerciseModels.forEachIndexed { exIndex, exercise ->
                                val finishedExercise = FinishedExercise(
                                    "",
                                    idFinishedDay,
                                    exercise.id_user_exercise,
                                    exercise.tag_app_exercise,
                                    seconds,
                                    exercise.list_series,
                                    exercise.type_serie,
                                    exercise.note,
                                    exIndex,
                                    exercise.isFinished,
                                    exercise.flag_super_serie
                                )
                                db.saveFinishedExercise(finishedExercise)
                            }

                            persistSession()

                            if (FitnessSync.isConnected(this)) {
                                val startTime =
                                    System.currentTimeMillis() - (workoutService.countExecutionTime + workoutService.countReadyTime + workoutService.countRestTime)
                                val sessionName = day.name
                                val endTime = System.currentTimeMillis()
                                countCompletedSeries()

                                FitnessSync.insertWorkoutSession(
                                    this,
                                    sessionName,
                                    notes,
                                    startTime,
                                    endTime
                                )
                            }

                            eventTracker.registerSimpleEvent("finish_workout_explore")
                            analyticsLogger.logEvent("finish_workout_explore")
                            eventReporter.reportEvent("finish_workout_explore")
                            eventTracker.registerSimpleEvent("finish_workout")
                            analyticsLogger.logEvent("finish_workout")
                            eventReporter.reportEvent("finish_workout")

                            // The explore day's status is written with HistoricStatus's name.
                            day.status = HistoricStatus.COMPLETED.name
                            db.saveExploreWorkoutDay(day)
                        }
                    }


                    // The timer is stopped only after the results are stored, so the saved
                    // counters are the ones read above.
                    stopWorkoutTimer()

                    // Stats for the share screen come from the same exercise list that was just
                    // saved.
                    val stats = WorkoutStats(service!!.exerciseModels)

                    // The name follows the same priority order as the save. The outer check
                    // guarantees at least one day is set, so the else branch is reached only with
                    // exploreWorkoutDay set.
                    val workoutName = when {
                        workoutDay != null -> {
                            workoutDay.name
                        }

                        evroTixDay != null -> {
                            evroTixDay.name
                        }

                        freestyleWorkoutDay != null -> {
                            freestyleWorkoutDay.name
                        }

                        historicWorkoutDay != null -> {
                            historicWorkoutDay.name
                        }

                        else -> {
                            exploreWorkoutDay!!.name
                        }
                    }

                    val totalSeconds = stats.totalTime
                    val seriesCount = stats.seriesCount
                    val totalReps = stats.totalReps
                    // The counter sum is cast to Int and then divided down to whole minutes,
                    // truncating. For example, 3,723,000 ms gives 3723 s, which gives 62 minutes.
                    val durationMinutes = (service!!.countExecutionTime + service!!.countReadyTime + service!!.countRestTime).toInt() / 1000 / 60
                    val exerciseCount = stats.exerciseCount
                    val calories = stats.calories
                    // The weight unit from the user's preferences goes along so the share screen
                    // can label weights.
                    val weightUnit = UnitPreferences(this).unit

                    // Coleta fadiga muscular da bottom sheet
                    val muscleFatigues = arrayListOf<MuscleFatigueModel>()
                    // Takes the fatigue per muscle group from finishedMuscleFatigues and copies
                    // each entry's id, group and rate into the model the share screen uses.
                    for (fatigue in finishedMuscleFatigues()) {
                        muscleFatigues.add(
                            MuscleFatigueModel(
                                fatigue.id,
                                fatigue.id_grupo_muscular,
                                fatigue.taxa
                            )
                        )
                    }

                    val shareWorkoutViewModel = activity.shareWorkoutViewModel

                    val repository = shareWorkoutViewModel.shareWorkoutRepository

                    // Copies the stored photos into a mutable list so missing ones can be dropped
                    // while iterating.
                    val existPhotos = repository.getAll().toMutableList()

                    // Remove fotos cujo arquivo não existe mais
                    val photoIterator = existPhotos.iterator()
                    // Uses the iterator's remove so the list can shrink while it is being walked.
                    // Each photo whose file is gone is also deleted from the repository, so it is
                    // not offered again.
                    while (photoIterator.hasNext()) {
                        val photo = photoIterator.next()
                        // A photo without a uri falls back to an empty path for the existence
                        // check.
                        val path = photo.uri?.path ?: ""
                        val file = File(path)
                        if (!file.exists()) {
                            repository.delete(photo)
                            photoIterator.remove()
                        }
                    }

                    // Picks the most recently used remaining photo by the largest lastUsage. On a
                    // tie the earlier photo in the list is kept; if the list is empty the result
                    // stays null.
                    var backgroundImageBerWeightAndIndexUsage: PhotoItemModel? = null
                    for (photo in existPhotos) {
                        if (backgroundImageBerWeightAndIndexUsage == null ||
                            photo.lastUsage > backgroundImageBerWeightAndIndexUsage.lastUsage) {
                            backgroundImageBerWeightAndIndexUsage = photo
                        }
                    }

                    // Adiciona foto default, com a regra de usagem
                    val context: Context = activity
                    // Usage timestamps of the bundled templates are kept in this preference file,
                    // keyed by template id. A template with no entry reads as 0.
                    val prefs = context.getSharedPreferences("SHARED_IXVOVIK_IMAGES", Context.MODE_PRIVATE)

                    // Picks the template with the largest stored timestamp, so
                    // PhotoTemplates.templates must not be empty.
                    val defaultPhoto = PhotoTemplates.templates.maxBy { item ->
                        prefs.getLong(item.id, 0)
                    }

                    val defaultPhotoTimestamp = prefs.getLong(defaultPhoto.id, 0)

                    // The template wins when there is no user photo or the user photo was not used
                    // more recently. Ties go to the template: a user photo with lastUsage 500
                    // against a template timestamp of 500 gets the template.
                    if (backgroundImageBerWeightAndIndexUsage == null || backgroundImageBerWeightAndIndexUsage.lastUsage <= defaultPhotoTimestamp) {
                        // The template resource is decoded, written as a JPEG at quality 100 to a
                        // new temp file, and passed on as a file Uri. Each time the template wins,
                        // a new temp file is written.
                        backgroundImageBerWeightAndIndexUsage = PhotoItemModel(
                            PhotoType.DefaultPhoto,
                            BitmapFactory.decodeResource(context.resources, defaultPhoto.resource).let { bitmap ->
                                // converte bitmap para Uri (salva temporário)
                                val outputFile = File.createTempFile("image_${System.currentTimeMillis()}", ".jpg")
                                FileOutputStream(outputFile).use { stream ->
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                                }
                                // The template id is turned into an Int here, so template ids must
                                // be numeric strings.
                                Uri.fromFile(outputFile)
                            },
                            defaultPhotoTimestamp,
                            defaultPhoto.id.toInt()
                        )
                    }

                    // Monta o ShareWorkoutParamsModel
                    val params = ShareWorkoutParamsModel(
                        workoutName,
                        durationMinutes,
                        calories,
                        exerciseCount,
                        seriesCount,
                        totalReps,
                        totalSeconds,
                        weightUnit,
                        muscleFatigues,
                        backgroundImageBerWeightAndIndexUsage
                    )

                    // Abre a ShareWorkoutActivity com os parâmetros
                    val intent = Intent(this, ShareWorkoutActivity::class.java)
                    // The share screen reads its parameters back under this key, so the two must
                    // stay the same.
                    intent.putExtra("ixvovik_activity_args", params)
                    startActivity(intent)

                    // Reports success to the screen that launched this activity before it closes.
                    setResult(Activity.RESULT_OK)


                    // Both handles open the same preference file, named after the package.
                    val sharedPreferences = getSharedPreferences(packageName, Context.MODE_PRIVATE)
                    val sharedPreferencesOffersRestriction =
                        getSharedPreferences(packageName, Context.MODE_PRIVATE)
                    val dataCompraAtiva = sharedPreferencesOffersRestriction.getLong("data_codigo_ativacao", -1L)

                    val currentTime = Calendar.getInstance().timeInMillis
                    // The interstitial is shown only when the stored date has passed and neither
                    // pro flag is set. A missing date reads as -1, so only the flags decide. The
                    // ad is only shown if one is loaded.
                    if (currentTime >= dataCompraAtiva &&
                        !sharedPreferences.getBoolean("isLifetimePro", false) &&
                        !sharedPreferences.getBoolean("isPRO", false)) {
                        interstitialAd?.show(this)
                    }

                    // Closes the assistant once the share screen has been started.
                    finish()
                }
            }
        }


        // Runs on every finish call, even when nothing was saved.
        val currentClickTime = System.currentTimeMillis()
        activity.lastClickTime = currentClickTime

        // lastClickTime has just been set to now, so this measures the gap to previousClickTime in
        // whole minutes. For example, 45,000 ms gives 0, so the quick-finish event fires; 90,000
        // ms gives 1, so it does not. abs makes the order of the two times irrelevant.
        if (abs(activity.lastClickTime!! - activity.previousClickTime) / (1000 * 60) < 1) {
            activity.eventTracker.registerSimpleEvent("finish_quickly_workout")
            activity.analyticsLogger.logEvent("finish_quickly_workout")
            activity.eventReporter.reportEvent("finish_quickly_workout")
        }

        // -1 is written to clear the stored notification time for the workout.
        saveLongPreference(-1L, activity.applicationContext, "NOTIFICATION_TIME_WORKOUT")
        activity.isWorkoutFinished = true
        val appContext = activity.applicationContext
        // The PendingIntent must match the scheduled one, with the same receiver and request code
        // 332, for cancel to remove that alarm. FLAG_IMMUTABLE is required for PendingIntents on
        // newer Android versions.
        val intent = Intent(appContext, AlarmReceiver::class.java)
        val flag = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        val pendingIntent = PendingIntent.getBroadcast(appContext, 332, intent, flag)
        val alarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
        saveLongPreference(-1L, appContext, "NOTIFICATION_TIME_WORKOUT")

    }

    /**
     * The summary sheet's fatigue per muscle group from the finished exercises: a '1', '2' or '3'
     * at position i of an exercise's 17-character muscle string adds 10, 20 or 30 to group i.
     * Groups at zero are left out; each entry gets id -1.
     */
    fun finishedMuscleFatigues(): ArrayList<com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model.FadigaMuscular> {
        // One slot per muscle group; the 17 positions of each exercise's muscle string map
        // one-to-one onto these slots.
        val levels = IntArray(17)
        for (model in getExerciseModels()) {
            // Only finished exercises count toward fatigue.
            if (!model.isFinished) continue
            val info = model.objInfoExercise
            // Built-in exercises give their muscle string through InternalExerciseInfo. Any other
            // info is cast to UserExercise, so a third type would fail the cast.
            val muscles = if (info is com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo) info.stringGruposMusculares
                else (info as com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise).muscle_list
            // Each muscle string must have at least 17 characters. For example, '3' at position 4
            // in two finished exercises puts 60 in group 4.
            for (i in 0 until 17) levels[i] += when (muscles[i]) { '1' -> 10; '2' -> 20; '3' -> 30; else -> 0 }
        }
        val list = ArrayList<com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model.FadigaMuscular>()
        // The array index becomes the muscle group id of the entry.
        for (i in levels.indices) if (levels[i] > 0) list.add(com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model.FadigaMuscular(-1, i, levels[i]))
        return list
    }

    /** The summary panel's totals and play/stop icons: they pause or resume the session's timer. */
    fun onPanelAction() = WorkoutAssistantActivity.handleTimerClick(activity, true)

    /**
     * Returns -1 when the service is not available, so callers must treat -1 as no selection.
     */
    fun getSelectedIndex(): Int = activity.service?.currentExercisePosition ?: -1

    /**
     * Returns the service's own list when there is one, otherwise a new empty list, so callers
     * without a service see no exercises.
     */
    fun getExerciseModels(): ArrayList<WorkoutExerciseModel> = activity.service?.exerciseModels ?: arrayListOf()

    /**
     * Moves the summary panel's highlight to the exercise whose series changed and redraws the
     * whole list.
     */
    override fun onSeriesChanged(exerciseIndex: Int) {
        activity.summaryPanel.adapter.apply { selectedPosition = exerciseIndex; notifyDataSetChanged() }
    }

    /**
     * Ends the session without saving anything. It stops the services and the timer, cancels the
     * reminder alarm with the same request code as finishWorkout, clears the stored notification
     * time, marks the workout finished and closes the activity. No share screen or analytics
     * events are involved.
     */
    override fun cancelWorkout() {
        activity.apply {
            stopServices()
            stopWorkoutTimer()
            val appContext = applicationContext
            val intent = Intent(appContext, AlarmReceiver::class.java)
            val flag = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            val pendingIntent = PendingIntent.getBroadcast(appContext, 332, intent, flag)
            val alarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)
            saveLongPreference(-1L, appContext, "NOTIFICATION_TIME_WORKOUT")
            isWorkoutFinished = true
            saveLongPreference(-1L, applicationContext, "NOTIFICATION_TIME_WORKOUT")
            finish()
        }
    }

    /**
     * Starts the landing page from the assistant activity; the intent is built with the
     * application context.
     */
    fun openLandingPage() {
        activity.applicationContext.let { context ->
            activity.startActivity(Intent(context, LandingPageActivity::class.java))
        }
    }
}
