/*
 * Routes the 1RM workout screen's actions to its activity, to that activity's running workout
 * service and to the database. These actions are adding a set, swapping, editing, toggling and
 * removing exercises, stepping or cancelling the session, and finishing it. The class keeps no
 * state of its own, and several handlers need a non-null workoutService. Finishing saves one
 * BraraVikDay and one FinishedExercise per exercise for whichever day source is set, updates that
 * source, and may record a fitness session. It then builds a ShareWorkoutParamsModel from
 * WorkoutStats and a chosen photo and opens ShareWorkoutActivity before closing. The cancel and
 * finish paths both reset NOTIFICATION_TIME_WORKOUT and cancel the AlarmReceiver alarm with the
 * same PendingIntent.
 */
package app.workout.assistant2

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.billing2.AppHelpers
import app.chronometer.ui.OptionSheetFragment
import app.chronometer.ui.Resettable
import app.dialog.WorkoutAssistantCallback
import app.db.DatabaseHelper
import app.fitness.FitDataTypes
import app.fitness.FitnessSync
import navigation.NavigationCallback
import app.picture.PhotoTemplates
import app.url.UnitPreferences
import app.workout.ui4.SerieCallbacks
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.BraraVikDay
import com.galdeVik.pedro.gymWorkoutPlan.common.broadcast.AlarmReceiver
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoItemModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoType
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import fitness.model.MuscleFatigueModel
import fitness.model.ShareWorkoutParamsModel
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import kotlin.math.absoluteValue
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity
import workout.stats.WorkoutStats

/**
 * Every handler reads and writes the wrapped activity, its viewBinding, viewModel, adapter and
 * workoutService, so the handlers only make sense while that activity is alive.
 */
class Workout1RMCallbacks(
     val activity: WorkoutAssistant1RMActivity,
) : NavigationCallback, Resettable, SerieCallbacks, WorkoutAssistantCallback {

    /**
     * Abandons the session without writing anything through DatabaseHelper, unlike finishWorkout.
     * It clears the scheduled workout alarm and the stored notification time, flags the activity
     * as in background, stops the workout service and closes the screen.
     */
    override fun cancelWorkout() {
        val intent = Intent(activity, AlarmReceiver::class.java)
        // AlarmManager.cancel removes only alarms whose PendingIntent matches this one, so the
        // AlarmReceiver target and request code 332 must stay the same as when the alarm is set.
        // finishWorkout builds the same PendingIntent for the same reason. A mutability flag such
        // as FLAG_IMMUTABLE is required for apps that target Android 12 or later.
        val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
            activity,
            332,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager: AlarmManager =
            activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
        // -1 is the value that both this method and finishWorkout store for
        // NOTIFICATION_TIME_WORKOUT when a session ends.
        AppHelpers.saveLongPreference(-1L, activity, "NOTIFICATION_TIME_WORKOUT")

        activity.isInBackground = true
        AppHelpers.saveLongPreference(-1L, activity, "NOTIFICATION_TIME_WORKOUT")
        activity.stopWorkoutService()
        activity.finish()
    }

    fun resetWorkoutTimer() {

        // The screen's main button: once the day's sets are done (edit mode, status 10) it ends the
        // workout through the activity. Otherwise the service advances one step and the progress
        // bar is cleared.
        if (WorkoutAssistant1RMActivity.isEditMode) {
            activity.finishWorkout()
        } else {
            // Leave the paused state before moving on
            activity.workoutService?.run {
                // isPause is read from the service itself. The resume call,
                // saveAndUpdateNotification and clearing the flag all happen before moveToNext, so
                // moveToNext always runs on a service whose isPause is false.
                if (isPause) {
                    this.stateController.resume()
                    saveAndUpdateNotification()
                    isPause = false
                }
            }

            // With no service, both this call and the resume block above are skipped, but the
            // progress bar below is still cleared.
            activity.workoutService?.moveToNext()

            activity.viewBinding.run {
                // Animation is off, so the bar jumps straight to 0 for the new step, and the track
                // is recoloured with R.color.gray.
                progressIndicator.setProgressCompat(0, false)
                progressIndicator.setTrackColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.gray
                    )
                )
            }
        }
    }

    /**
     * Adds one set to the exercise whose id matches activity.userExerciseId, using an earlier
     * finished record as a template. It then reloads the exercises, or shows a warning when the
     * view model refuses the set.
     */
    override fun onAddSerie() {
        // MainScope runs the block on the main thread. return@launch ends only this coroutine when
        // no entry in activity.elites has the current userExerciseId, and in that case nothing is
        // added.
        MainScope().launch {
            val model = activity.elites.firstOrNull {
                it.id_user_exercise == activity.userExerciseId
            } ?: return@launch

            // Collapses this exercise's finished records to one entry per type_serie. associateBy
            // keeps the last value for each key while the key keeps its first position, and the
            // records are sorted by created_at beforehand. Each type therefore holds its newest
            // serie_number, in the order the types first appeared. Example: (t1, type 2, "10"),
            // (t2, type 3, "8"), (t3, type 2, "12") gives [type 2 "12", type 3 "8"].
            val finishedSeries = activity.allFinishedExercises
                .filter { it.id_user_exercise == model.id_user_exercise }
                .sortedBy { it.created_at }
                .map { SerieItemModel(id_type_serie = it.type_serie.toInt(), it.serie_number) }
                .associateBy { it.id_type_serie }
                .values.toList()

            // type is always overwritten in one of the two branches below before it reaches
            // addSerieToExercise.
            var type = -1

            // With no finished record, the new set gets type 1 and the pair "15-20" and "1".
            // Otherwise it copies the type and serie_number of the first collapsed entry, paired
            // again with "1"; in the example above that is type 2 with "12".
            val series = if (finishedSeries.isEmpty()) {
                type = 1
                arrayListOf(SerieItemModel(0, "15-20"), SerieItemModel(0, "1"))

            } else {
                type = finishedSeries[0].id_type_serie
                arrayListOf(SerieItemModel(0, finishedSeries[0].serie_number), SerieItemModel(0, "1"))
            }

            // The model's workoutExercise, the two items and the type are passed together. Only a
            // true result triggers executeRefreshExercises; a false result just shows the floating
            // warning and leaves the list as it was.
            if (activity.viewModel.addSerieToExercise(model.workoutExercise, series, type)) {
                activity.executeRefreshExercises()
            } else {
                floatingAlert(
                    activity,
                    activity.getString(R.string.warning_title),
                    "Máximo de séries atingido para esse exercício!"
                )
            }
        }
    }

    override fun reset() {
        // Reloads the service's settings. With no running service the safe call makes this a
        // no-op.
        activity.workoutService?.loadSettings()
    }

    override fun onSeriesSwapped(position: Int, position1: Int) {
        // Both list positions are forwarded unchanged. A null workoutService throws here rather
        // than being skipped.
        activity.workoutService!!.swapExercises(position, position1)
    }

    override fun onSerieChanged(position: Int) {
        // position must be a valid index into exerciseModels and the service must be running, or
        // this lookup throws before the edit sheet opens.
        val workoutExercise = activity.workoutService!!.exerciseModels.get(position)

        WorkoutAssistant1RMActivity.showEditExerciseSheet(activity, workoutExercise, position)
    }

    // Toggles the finished state of the exercise and refreshes the list
    override fun onSerieDecreased(position: Int) {
        // The early returns cover an empty list and a missing adapter. A non-empty list still
        // needs position to be in range for the get calls below.
        val service = activity.workoutService!!
        if (service.exerciseModels.isEmpty()) return
        val adapter = activity.exercisesListAdapter ?: return
        val model = service.exerciseModels.get(position)
        model.isFinished = !service.exerciseModels.get(position).isFinished
        // After the toggle, the adapter receives the whole list again together with the service's
        // current exercise position. The V2 list version also recomputes its next index, and u()
        // is called last in both cases.
        adapter.setItems(service.currentExercisePosition, service.exerciseModels)
        if (activity.listVersion == "V2") {
            adapter.updateNextIndex()
        }
        adapter.u()
    }

    override fun onSerieBound(position: Int, itemRoot: ConstraintLayout) {
        // Despite its name, this handler opens the exercise options bottom sheet for the given
        // row. The bounds check skips positions such as -1 or size without showing anything, and
        // the !! throws when the service is null.
        if ((position >= 0) && (position < activity.workoutService?.exerciseModels!!.size)) {
            val supportFragmentManager = activity.supportFragmentManager
            val callback = activity.exerciseOptionsCallback
            val optionSheet = OptionSheetFragment()
            optionSheet.position = position
            optionSheet.callback = callback
            // position is set both on the field and in the arguments Bundle. FragmentManager
            // restores arguments when it recreates the fragment, while plain fields such as
            // position and callback are not restored.
            val bundle = Bundle()
            bundle.putInt("position", position)
            optionSheet.arguments = bundle
            // The tag lets the FragmentManager find this sheet again by name.
            optionSheet.show(supportFragmentManager, "ExerciseOptionsBottomSheet")
        }

    }

    override fun onSerieRemoved(position: Int) {
        // Same bounds check as onSerieBound. A valid row is handed to activity.removeExercise with
        // true as its second argument.
        if ((position >= 0) && (position < activity.workoutService?.exerciseModels!!.size)) {
            val workoutExercise = activity.workoutService?.exerciseModels?.get(position)
            activity.removeExercise(workoutExercise!!, true)
        }
    }

    fun refreshExerciseList(position: Int) {
        // Pushes the service's current position and exercise list into the adapter without
        // changing any data. When the adapter is null nothing happens; otherwise both service
        // values must be non-null or the !! throws.
        activity.exercisesListAdapter?.run {
            this.setItems(
                activity.workoutService?.currentExercisePosition!!,
                activity.workoutService?.exerciseModels!!
            )

            if (activity.listVersion == "V2") {
                this.updateNextIndex()
            }
            this.u()
        }
    }

    /**
     * Saves the session for the first non-null day source, checked in the fixed order workoutDay,
     * pendingEvroTixDay, freestyleWorkoutDay, historicWorkoutDay, exploreWorkoutDay. Only
     * that one source is written. It then opens the share screen, may show an interstitial and
     * finishes the activity. Everything from the savedTimestamp assignment onward runs even when
     * the service is null or no source is set.
     */
    override fun finishWorkout(secondsThreshold: Long, workoutNote: String) {
        // The whole save-and-share block needs a service. Without one, only the timing, cleanup
        // and alarm steps at the end of the method run.
        activity.workoutService?.let {
            // The five checks mirror the if/else chain below, so whenever this condition holds,
            // exactly one branch of that chain saves a day.
            if ((activity.workoutService?.workoutDay != null) ||
                (activity.workoutService?.pendingEvroTixDay != null) ||
                (activity.workoutService?.freestyleWorkoutDay != null) ||
                (activity.workoutService?.historicWorkoutDay != null) ||
                (activity.workoutService?.exploreWorkoutDay != null)
            ) {

                // secondsThreshold is the single timestamp of this finish. It becomes
                // startTimeMillis, the date of the BraraVikDay and of every
                // FinishedExercise, and the candidate for last_workout.
                activity.startTimeMillis = secondsThreshold

                val workoutDay = activity.workoutService?.workoutDay
                // This helper serves the saves in the chosen branch. The plan lookup and the
                // EvroTix status save each create a helper of their own.
                val db = DatabaseHelper(activity)
                if (workoutDay != null) {
                    // The three service counters are copied as they stand at this moment, together
                    // with the note and countFinishedExercises. The plan day's id, id_workout_plan
                    // and tag_app_color tie the record to its plan.
                    val braraVikDay = BraraVikDay(
                        "",
                        workoutDay.id,
                        workoutDay.id_workout_plan,
                        workoutDay.name,
                        secondsThreshold,
                        activity.workoutService?.countExecutionTime!!,
                        activity.workoutService?.countRestTime!!,
                        activity.workoutService?.countReadyTime!!,
                        workoutNote,
                        activity.countFinishedExercises(),
                        workoutDay.tag_app_color
                    )

                    // The id returned here is the parent key stored in every FinishedExercise
                    // saved below.
                    val idBraraVikDay = db.saveBraraVikDay(braraVikDay)

                    // One FinishedExercise is saved per exercise model, unfinished ones included:
                    // isFinished is stored as a field, and the forEachIndexed index keeps the
                    // on-screen order.
                    activity.workoutService
                        ?.exerciseModels?.forEachIndexed { index, s_ ->
                            val el = FinishedExercise(
                                "",
                                idBraraVikDay,
                                s_.id_user_exercise,
                                s_.tag_app_exercise,
                                secondsThreshold,
                                s_.list_series,
                                s_.type_serie,
                                s_.note,
                                index,
                                s_.isFinished,
                                s_.flag_super_serie
                            )

                            db.saveFinishedExercise(el)
                        }

                    // Muscle fatigue is updated only after the day and all its exercises have been
                    // saved.
                    activity.updateMuscleFatigue()

                    val fitnessOptions = FitDataTypes.dataTypeFields

                    // The fitness session is written only when FitnessSync reports a connection;
                    // otherwise the workout exists only in the local database.
                    if (FitnessSync.isConnected(activity)) {
                        // Subtracts the summed execution, ready and rest counters from the current
                        // clock. Example: a clock of 10,000,000 with counters 300,000 + 60,000 +
                        // 240,000 gives 9,400,000. That value is passed in the duration argument,
                        // with the current clock as startTime.
                        val elapsedWorkoutDuration = System.currentTimeMillis() -
                                (activity.workoutService?.countExecutionTime!!.plus(
                                    activity.workoutService?.countReadyTime!!
                                ).plus(
                                    activity.workoutService?.countRestTime!!
                                ))

                        val nomeTreino: String = workoutDay.name
                        val dificuldade: String = workoutNote
                        val workoutDuration: Long = elapsedWorkoutDuration
                        val startTime: Long = System.currentTimeMillis()
                        val totalSeries: Int = activity.countFinishedExercises()

                        FitnessSync.insertWorkoutSession(
                            activity,
                            nomeTreino,
                            dificuldade,
                            workoutDuration,
                            startTime
                        )
                    }


                    // last_workout only moves forward. With last_workout 1,000, a threshold of 900
                    // saves nothing, while 1,200 updates the day and writes it back.
                    if (secondsThreshold > workoutDay.last_workout) {
                        workoutDay.last_workout = secondsThreshold
                        db.saveWorkoutDay(workoutDay)
                    }

                    activity.firebaseEvents.registerSimpleEvent("finalizou_treino")
                    activity.metaEvents.logEvent("finalizou_treino")

                    activity.firebaseEvents.registerSimpleEvent("finish_workout")
                    activity.metaEvents.logEvent("finish_workout")

                    // The plan is looked up from activity.pendingWorkoutDay, not from the
                    // service's workoutDay. Both pendingWorkoutDay and the plan it points to must
                    // exist, or the !! calls throw before the plan events below are logged.
                    val workoutPlan = DatabaseHelper(activity)
                        .getWorkoutPlan(activity.pendingWorkoutDay!!.id_workout_plan)

                    // A tag_app_workout of -1 is logged as finish_user_workout, and any other
                    // value as finish_workout_catalog.
                    if (workoutPlan!!.tag_app_workout == -1) {
                        activity.firebaseEvents.registerSimpleEvent("finish_user_workout")
                        activity.metaEvents.logEvent("finish_user_workout")
                    } else {
                        activity.firebaseEvents.registerSimpleEvent("finish_workout_catalog")
                        activity.metaEvents.logEvent("finish_workout_catalog")
                    }

                } else {

                    // The custom plan day is saved like the plan day, but with colour 0, no
                    // last_workout update and no lookup through pendingWorkoutDay.
                    val evroTixDay = activity.workoutService?.pendingEvroTixDay

                    if (evroTixDay != null) {

                        // The plan id comes from getCurrentEvroTixPlan, so the finished day
                        // is filed under whichever custom plan is current at finish time.
                        val braraVikDay = BraraVikDay(
                            "",
                            evroTixDay.id,
                            DatabaseHelper(activity)
                                .getCurrentEvroTixPlan().id,
                            evroTixDay.name,
                            secondsThreshold,
                            activity.workoutService?.countExecutionTime!!,
                            activity.workoutService?.countRestTime!!,
                            activity.workoutService?.countReadyTime!!,
                            workoutNote,
                            activity.countFinishedExercises(),
                            0
                        )

                        val idBraraVikDay = db.saveBraraVikDay(braraVikDay)

                        activity.workoutService
                            ?.exerciseModels?.forEachIndexed { index, s_ ->
                                val el = FinishedExercise(
                                    "",
                                    idBraraVikDay,
                                    s_.id_user_exercise,
                                    s_.tag_app_exercise,
                                    secondsThreshold,
                                    s_.list_series,
                                    s_.type_serie,
                                    s_.note,
                                    index,
                                    s_.isFinished,
                                    s_.flag_super_serie
                                )

                                db.saveFinishedExercise(el)
                            }

                        activity.updateMuscleFatigue()

                        val fitnessOptions = FitDataTypes.dataTypeFields

                        if (FitnessSync.isConnected(activity)) {
                            val elapsedWorkoutDuration = System.currentTimeMillis() -
                                    (activity.workoutService?.countExecutionTime!!.plus(
                                        activity.workoutService?.countReadyTime!!
                                    ).plus(
                                        activity.workoutService?.countRestTime!!
                                    ))

                            val nomeTreino: String = evroTixDay.name
                            val dificuldade: String = workoutNote
                            val workoutDuration: Long = elapsedWorkoutDuration
                            val startTime: Long = System.currentTimeMillis()
                            val totalSeries: Int = activity.countFinishedExercises()

                            FitnessSync.insertWorkoutSession(
                                activity,
                                nomeTreino,
                                dificuldade,
                                workoutDuration,
                                startTime
                            )
                        }


                        activity.firebaseEvents.registerSimpleEvent("finish_workout_custom_workout")
                        activity.metaEvents.logEvent("finish_workout_custom_workout")

                        activity.firebaseEvents.registerSimpleEvent("finish_workout")
                        activity.metaEvents.logEvent("finish_workout")


                        // Setting workoutStatus to COMPLETED and saving it takes the place of the
                        // last_workout update in this branch; the write goes through a fresh
                        // DatabaseHelper.
                        evroTixDay.apply {
                            this.workoutStatus = "COMPLETED"
                        }

                        val db = DatabaseHelper(activity)
                        db.saveEvroTixDay(evroTixDay)

                    } else {

                        // Freestyle, historic and explore days share one shape. Each has an empty
                        // plan id, colour 0, the same save and fitness steps, extra-series
                        // cleanup, the FREE_USER_HAS_SEEN_1RM flag, its own event, and a status of
                        // COMPLETED saved through the matching DatabaseHelper method.
                        val freestyleWorkoutDay = activity.workoutService?.freestyleWorkoutDay

                        if (freestyleWorkoutDay != null) {

                            val braraVikDay = BraraVikDay(
                                "",
                                freestyleWorkoutDay.id,
                                "",
                                freestyleWorkoutDay.name,
                                secondsThreshold,
                                activity.workoutService?.countExecutionTime!!,
                                activity.workoutService?.countRestTime!!,
                                activity.workoutService?.countReadyTime!!,
                                workoutNote,
                                activity.countFinishedExercises(),
                                0
                            )

                            val idBraraVikDay = db.saveBraraVikDay(braraVikDay)

                            activity.workoutService
                                ?.exerciseModels?.forEachIndexed { index, s_ ->
                                    val el = FinishedExercise(
                                        "",
                                        idBraraVikDay,
                                        s_.id_user_exercise,
                                        s_.tag_app_exercise,
                                        secondsThreshold,
                                        s_.list_series,
                                        s_.type_serie,
                                        s_.note,
                                        index,
                                        s_.isFinished,
                                        s_.flag_super_serie
                                    )

                                    db.saveFinishedExercise(el)
                                }


                            activity.updateMuscleFatigue()

                            val fitnessOptions = FitDataTypes.dataTypeFields

                            if (FitnessSync.isConnected(activity)) {
                                val elapsedWorkoutDuration = System.currentTimeMillis() -
                                        (activity.workoutService?.countExecutionTime!!.plus(
                                            activity.workoutService?.countReadyTime!!
                                        ).plus(
                                            activity.workoutService?.countRestTime!!
                                        ))

                                val nomeTreino: String = freestyleWorkoutDay.name
                                val dificuldade: String = workoutNote
                                val workoutDuration: Long = elapsedWorkoutDuration
                                val startTime: Long = System.currentTimeMillis()
                                val totalSeries: Int = activity.countFinishedExercises()

                                FitnessSync.insertWorkoutSession(
                                    activity,
                                    nomeTreino,
                                    dificuldade,
                                    workoutDuration,
                                    startTime
                                )
                            }

                            // Each model needs a workoutExercise here, or the !! throws partway
                            // through the loop.
                            activity.workoutService?.exerciseModels
                                ?.forEach {
                                    activity.viewModel.removeExtraSeries(it?.workoutExercise!!)
                                }


                            AppHelpers.saveBooleanPreference(
                                activity, "FREE_USER_HAS_SEEN_1RM", true
                            )
                            activity.firebaseEvents.registerSimpleEvent("finish_workout_freestyle")
                            activity.metaEvents.logEvent("finish_workout_freestyle")

                            activity.firebaseEvents.registerSimpleEvent("finish_workout")
                            activity.metaEvents.logEvent("finish_workout")

                            freestyleWorkoutDay.apply {
                                // These three sources use a status field, while the EvroTix day
                                // uses workoutStatus.
                                this.status = "COMPLETED"
                            }

                            db.saveFreestyleWorkoutDay(freestyleWorkoutDay)

                        } else {

                            val historicWorkoutDay = activity.workoutService?.historicWorkoutDay

                            if (historicWorkoutDay != null) {

                                val braraVikDay = BraraVikDay(
                                    "",
                                    historicWorkoutDay.id,
                                    "",
                                    historicWorkoutDay.name,
                                    secondsThreshold,
                                    activity.workoutService?.countExecutionTime!!,
                                    activity.workoutService?.countRestTime!!,
                                    activity.workoutService?.countReadyTime!!,
                                    workoutNote,
                                    activity.countFinishedExercises(),
                                    0
                                )

                                val idBraraVikDay =
                                    db.saveBraraVikDay(braraVikDay)

                                activity.workoutService
                                    ?.exerciseModels?.forEachIndexed { index, s_ ->
                                        val el = FinishedExercise(
                                            "",
                                            idBraraVikDay,
                                            s_.id_user_exercise,
                                            s_.tag_app_exercise,
                                            secondsThreshold,
                                            s_.list_series,
                                            s_.type_serie,
                                            s_.note,
                                            index,
                                            s_.isFinished,
                                            s_.flag_super_serie
                                        )

                                        db.saveFinishedExercise(el)
                                    }

                                activity.updateMuscleFatigue()

                                val fitnessOptions = FitDataTypes.dataTypeFields

                                if (FitnessSync.isConnected(activity)) {
                                    val elapsedWorkoutDuration = System.currentTimeMillis() -
                                            (activity.workoutService?.countExecutionTime!!.plus(
                                                activity.workoutService?.countReadyTime!!
                                            ).plus(
                                                activity.workoutService?.countRestTime!!
                                            ))

                                    val nomeTreino: String = historicWorkoutDay.name
                                    val dificuldade: String = workoutNote
                                    val workoutDuration: Long = elapsedWorkoutDuration
                                    val startTime: Long = System.currentTimeMillis()
                                    val totalSeries: Int = activity.countFinishedExercises()

                                    FitnessSync.insertWorkoutSession(
                                        activity,
                                        nomeTreino,
                                        dificuldade,
                                        workoutDuration,
                                        startTime
                                    )
                                }

                                activity.workoutService?.exerciseModels
                                    ?.forEach {
                                        activity.viewModel.removeExtraSeries(it?.workoutExercise!!)
                                    }

                                AppHelpers.saveBooleanPreference(
                                    activity, "FREE_USER_HAS_SEEN_1RM", true
                                )
                                activity.firebaseEvents.registerSimpleEvent("finish_workout_historic")
                                activity.metaEvents.logEvent("finish_workout_historic")

                                activity.firebaseEvents.registerSimpleEvent("finish_workout")
                                activity.metaEvents.logEvent("finish_workout")



                                historicWorkoutDay.apply {
                                    this.status = "COMPLETED"
                                }

                                db.saveHistoricWorkoutDay(historicWorkoutDay)

                            } else {

                                // This is the last source in the order. The outer check guarantees
                                // it is set whenever the four before it are null.
                                val exploreWorkoutDay = activity.workoutService?.exploreWorkoutDay

                                if (exploreWorkoutDay != null) {

                                    val braraVikDay = BraraVikDay(
                                        "",
                                        exploreWorkoutDay.id,
                                        "",
                                        exploreWorkoutDay.name,
                                        secondsThreshold,
                                        activity.workoutService?.countExecutionTime!!,
                                        activity.workoutService?.countRestTime!!,
                                        activity.workoutService?.countReadyTime!!,
                                        workoutNote,
                                        activity.countFinishedExercises(),
                                        0
                                    )

                                    val idBraraVikDay =
                                        db.saveBraraVikDay(braraVikDay)

                                    activity.workoutService
                                        ?.exerciseModels?.forEachIndexed { index, s_ ->
                                            val el = FinishedExercise(
                                                "",
                                                idBraraVikDay,
                                                s_.id_user_exercise,
                                                s_.tag_app_exercise,
                                                secondsThreshold,
                                                s_.list_series,
                                                s_.type_serie,
                                                s_.note,
                                                index,
                                                s_.isFinished,
                                                s_.flag_super_serie
                                            )

                                            db.saveFinishedExercise(el)
                                        }

                                    activity.updateMuscleFatigue()

                                    val fitnessOptions = FitDataTypes.dataTypeFields

                                    if (FitnessSync.isConnected(activity)) {
                                        val elapsedWorkoutDuration = System.currentTimeMillis() -
                                                (activity.workoutService?.countExecutionTime!!.plus(
                                                    activity.workoutService?.countReadyTime!!
                                                ).plus(
                                                    activity.workoutService?.countRestTime!!
                                                ))

                                        val nomeTreino: String = exploreWorkoutDay.name
                                        val dificuldade: String = workoutNote
                                        val workoutDuration: Long = elapsedWorkoutDuration
                                        val startTime: Long = System.currentTimeMillis()
                                        val totalSeries: Int = activity.countFinishedExercises()

                                        FitnessSync.insertWorkoutSession(
                                            activity,
                                            nomeTreino,
                                            dificuldade,
                                            workoutDuration,
                                            startTime
                                        )
                                    }
                                    activity.workoutService?.exerciseModels
                                        ?.forEach {
                                            activity.viewModel.removeExtraSeries(it?.workoutExercise!!)
                                        }
                                    AppHelpers.saveBooleanPreference(
                                        activity, "FREE_USER_HAS_SEEN_1RM", true
                                    )
                                    activity.firebaseEvents.registerSimpleEvent("finish_workout_explore")
                                    activity.metaEvents.logEvent("finish_workout_explore")

                                    activity.firebaseEvents.registerSimpleEvent("finish_workout")
                                    activity.metaEvents.logEvent("finish_workout")


                                    exploreWorkoutDay.apply {
                                        this.status = "COMPLETED"
                                    }

                                    db.saveExploreWorkoutDay(exploreWorkoutDay)

                                }
                            }
                        }
                    }
                }

                // The stats and share data below still read activity.workoutService after the
                // service is stopped. They rely on that reference staying non-null, since the !!
                // calls throw otherwise.
                activity.stopWorkoutService()

                val listModels = activity.workoutService!!.exerciseModels
                activity.applicationContext
                // WorkoutStats supplies totalTime, seriesCount, totalReps, exerciseCount and
                // calories from the same models that were just saved.
                val stats = WorkoutStats(listModels)

                // The title follows the same priority as the save chain, so it names the day that
                // was saved. The final branch's !! holds because the outer check found at least
                // one source.
                val n = if (activity.workoutService?.workoutDay != null) {
                    activity.workoutService?.workoutDay?.name!!
                } else if (activity.workoutService?.pendingEvroTixDay != null) {
                    activity.workoutService?.pendingEvroTixDay?.name!!
                } else if (activity.workoutService?.freestyleWorkoutDay != null) {
                    activity.workoutService?.freestyleWorkoutDay?.name!!
                } else if (activity.workoutService?.historicWorkoutDay != null) {
                    activity.workoutService?.historicWorkoutDay?.name!!
                } else {
                    activity.workoutService?.exploreWorkoutDay?.name!!
                }

                val totalTime = stats.totalTime
                val c = stats.seriesCount
                val r = stats.totalReps
                val countExecutionTime: Long = activity.workoutService!!.countExecutionTime

                val countMoveTime: Long = activity.workoutService!!.countReadyTime

                val countRestTime: Long = activity.workoutService!!.countRestTime

                val elapsedWorkoutDuration = countExecutionTime + countMoveTime + countRestTime

                // The counters are treated as milliseconds: toInt, then /1000 and /60 in integer
                // arithmetic, truncates to whole minutes. Example: 900,000 + 60,000 + 570,000 =
                // 1,530,000 gives 1,530 s and d = 25, and 1,559,999 also gives 25.
                val d = ((elapsedWorkoutDuration.toInt()) / 1000) / 60
                val e = stats.exerciseCount
                val cc = stats.calories
                // UnitPreferences.unidade must be set, or the !! throws before the share screen
                // opens.
                val un = UnitPreferences(activity).unidade!!

                val shareWorkoutRepository = activity.viewModel.shareWorkoutRepository

                // Stale entries are pruned in place. The iterator's remove keeps the loop valid
                // while the list shrinks, and each entry is also deleted from the repository, so
                // later finishes no longer see it.
                val list = shareWorkoutRepository.getAll().toMutableList()

                val iterator = list.iterator()

                // Drop saved photos whose file no longer exists
                while (iterator.hasNext()) {

                    val item = iterator.next()

                    if (!File(item.uri?.path ?: "").exists()) {

                        shareWorkoutRepository.delete(item)

                        iterator.remove()
                    }
                }

                // The user's photo with the highest lastUsage is the candidate. It is null when no
                // saved photo survived the pruning.
                var photoItemModel: PhotoItemModel? = list.maxByOrNull { it.lastUsage }

                val context = activity.viewModel.context

                // These preferences map each default picture id to a stored Long, read as 0 when
                // absent.
                val optionsJson = context.getSharedPreferences(
                    /* name = */
                    "SHARED_IXVOVIK_IMAGES",

                    /* mode = */
                    Context.MODE_PRIVATE
                )

                // maxBy returns the default picture with the largest stored value, and the first
                // such picture on a tie, so all zeros pick the first entry. It throws
                // NoSuchElementException if PhotoTemplates.defaultPictures is empty.
                val last = PhotoTemplates.defaultPictures.maxBy { interestedPlansJson ->

                    optionsJson.getLong(interestedPlansJson.id, 0L)
                }

                // f is the chosen default's stored value. The default wins when there is no saved
                // photo or the saved lastUsage is not greater than f. Example: lastUsage 500 with
                // f 700, or both at 700, uses the default, while lastUsage 800 keeps the saved
                // photo.
                val f =
                    optionsJson.getLong(last.id, 0L)

                // Fall back to the most recently used default picture
                if (photoItemModel == null || photoItemModel.lastUsage <= f) {
                    // The default picture is a drawable resource, so it is decoded and written as
                    // a JPEG at quality 100 to a new temporary file. This gives the share model a
                    // file Uri, the same kind the saved photos carry.
                    val bitmap = BitmapFactory.decodeResource(context.resources, last.resource)

                    val file = File.createTempFile(
                        "image_${System.currentTimeMillis()}",  // Nome do arquivo
                        ".jpg"  // Extensão
                    )

                    // use closes the stream even if compress throws.
                    FileOutputStream(file).use { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    }

                    val uri = Uri.fromFile(file)

                    // f fills the usage slot of the new model, and last.id must parse as an Int or
                    // toInt throws.
                    photoItemModel = PhotoItemModel(
                        PhotoType.DefaultPhoto,
                        uri,
                        f,
                        last.id.toInt()
                    )
                }

                val muscleFatigue = activity.buildMuscleFatigueList()

                // Each fatigue entry is copied into a MuscleFatigueModel with id,
                // id_grupo_muscular and taxa unchanged.
                val muscleFatigueModels = muscleFatigue.mapTo(ArrayList()) {
                    MuscleFatigueModel(
                        it.id,
                        it.id_grupo_muscular,
                        it.taxa
                    )
                }

                // Values are passed in this order: n title, d minutes, cc calories, e exercise
                // count, c series count, r reps, totalTime from the stats, un unit, the fatigue
                // list and the chosen photo.
                val modelShareWorkout = ShareWorkoutParamsModel(
                    n,
                    d,
                    cc,
                    e,
                    c,
                    r,
                    totalTime,
                    un,
                    muscleFatigueModels,
                    photoItemModel
                )

                val shareworkout = Intent(activity, ShareWorkoutActivity::class.java).apply {
                    this.putExtra("ixvovik_activity_args", modelShareWorkout)
                }

                // The share screen is started before setResult and finish, so it opens while this
                // activity closes. RESULT_OK goes to whichever activity started this one for a
                // result.
                activity.startActivity(shareworkout)

                activity.setResult(Activity.RESULT_OK)

                val appSharedPreferences =
                    activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)

                // data_codigo_ativacao defaults to -1, so when it was never saved the current time
                // always passes the check and the ad test runs. Example: a stored 2,000 with a
                // current time of 1,500 skips the ad entirely.
                var c_ = activity.getSharedPreferences(
                    activity.packageName, Context.MODE_PRIVATE
                ).getLong("data_codigo_ativacao", -1L)

                val inDate = Calendar.getInstance().timeInMillis

                if (inDate >= c_) {
                    // The interstitial is shown only when neither isLifetimePro nor isPRO is true,
                    // and only if interstitialAd is non-null.
                    if (!appSharedPreferences.getBoolean("isLifetimePro", false) &&
                        !appSharedPreferences.getBoolean("isPRO", false)
                    ) {
                        activity.interstitialAd?.show(activity)
                    }
                }

                activity.finish()
            }
        }

        // From here on the code runs on every call, with or without a service. timeOut is the
        // absolute gap between pausedAt and now divided by 60,000, and pausedAt must be non-null
        // or the !! throws. Example: a pausedAt 40 s ago gives a value below 1 and logs
        // finish_quickly_workout, while one 3 minutes ago gives 3 and logs nothing.
        activity.savedTimestamp = System.currentTimeMillis()
        val timeOut =
            ((activity.pausedAt!!.minus(activity.savedTimestamp!!)) / 60000).absoluteValue
        if (timeOut < 1) {
            activity.firebaseEvents.registerSimpleEvent("finish_quickly_workout")
            activity.metaEvents.logEvent("finish_quickly_workout")
        }

        val p = activity.pausedAt
        val s = activity.savedTimestamp
        if (p != null && s != null) {
            // The same minute gap is recomputed and passed to logWorkoutDuration.
            val d = ((p - s) / 60000).absoluteValue
            activity.logWorkoutDuration(
                d
            )
        }


        // This pass also covers the plan and EvroTix days, whose branches do not call
        // removeExtraSeries themselves.
        activity.workoutService?.exerciseModels
            ?.forEach {
                activity.viewModel.removeExtraSeries(it?.workoutExercise!!)
            }


        // The flag is set on every call, whichever source was saved and even when none was.
        AppHelpers.saveBooleanPreference(
            activity, "FREE_USER_HAS_SEEN_1RM", true
        )

        AppHelpers.saveLongPreference(-1L, activity, "NOTIFICATION_TIME_WORKOUT")

        activity.isInBackground = true
        // This is the same alarm teardown as cancelWorkout, with an identical PendingIntent so
        // that cancel matches the scheduled alarm.
        val intent = Intent(
            activity, AlarmReceiver::class.java
        )
        val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
            activity,
            332,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager: AlarmManager =
            activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)


        AppHelpers.saveLongPreference(-1L, activity, "NOTIFICATION_TIME_WORKOUT")
    }

}
