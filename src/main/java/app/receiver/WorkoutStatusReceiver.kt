/*
 * Routes many unrelated broadcasts through one BroadcastReceiver class. The `kind` fixed at
 * construction picks a branch in onReceive, and `target` holds the object that branch casts to and
 * acts on: an activity, holder, registry or Context. Kinds 10 and 11 redraw two workout assistant
 * screens from the status extras a workout service broadcasts, and kind 11 hands the whole intent
 * to updateWorkoutUi. The other kinds pass events on to event logging, network sync, login, custom
 * tab, measurement, image dispatcher, catalog and install-state code. For kind 0, finalize
 * unregisters the receiver from LocalBroadcastManager, using target as the Context.
 */
package app.receiver

import app.core.PostedAction
import anim.ViewAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import assistant.ExerciseDetailsListener
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import catalog.CatalogLoader
import androidx.core.content.ContextCompat as ColorResolver
import com.facebook.CustomTabActivity
import com.facebook.CustomTabMainActivity
import com.facebook.login.widget.LoginButton
import com.google.android.gms.internal.measurement.zzqr
import com.google.android.gms.measurement.internal.G_2
import com.google.android.gms.measurement.internal.s0_2
import com.google.android.play.core.install.InstallState
import com.google.common.util.concurrent.o_2
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.service.UpdateDataBaseActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import common.EventLogger
import app.common2.MiscUtils
import crashguard.CrashGuard
import helpers.StatusTextHelper
import app.net.TabsConnectivityHolder
import installs.ExtraListener
import intents.IntentHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ExerciseListener
import com.facebook.AccessToken
import sdk.SdkStatus
import sync.NetworkSyncHolder
import sync.NetworkSyncTask
import app.dispatch.TaskRunnable
import time.TimeFormatter
import updates.ListenerRegistry
import app.workout.assistant2.CountdownLoopCoroutine
import app.workout.assistant2.DelayedActivityUpdate
import workers.ExecutionTimerCoroutine
import app.workout.assistant2.IntervalCounterCoroutine
import app.workout.assistant2.PagerSlideCoroutine
import app.workout.assistant2.ProgressLoopCoroutine
import app.workout.assistant2.ProgressTimerCoroutine
import app.workout.assistant2.RepCounterCoroutine
import app.workout.assistant2.ServiceCheckCoroutine
import app.workout.assistant2.SuperSeriesLoader

/**
 * The three constructors only fill kind and target, and both are vals, so an instance serves a
 * single branch for its whole life. Pairing a kind with a target of the wrong type is not caught
 * here: it shows up as a ClassCastException when that branch first runs.
 */
class WorkoutStatusReceiver : BroadcastReceiver {

    /**
     * Selects the branch of onReceive. Values 0 to 11 each have their own branch. Any other value
     * falls to the install-state branch, which casts target to ListenerRegistry.
     */
    val kind: Int
    /**
     * The type target needs depends on kind: for example WorkoutAssistant1RMActivity for 11,
     * WorkoutAssistantActivity for 10, UpdateDataBaseActivity for 2, and a Context for 0.
     */
    val target: Any?

    constructor(kind: Int, target: Any?, flag: Boolean) : super() {
        this.kind = kind
        this.target = target
    }

    /**
     * Redraws the 1RM assistant screen from one broadcast, in separate sections, each driven by
     * its own extras. The status block runs only when currentStatus is present; it sets title,
     * buttons and progress colour and starts at most one countdown coroutine. After it come the
     * pause icon, the current exercise with its pager slide and list highlight, the super-series
     * pager, the exercise counter caption, the call-to-action margin and the series check. A
     * broadcast may therefore carry only some extras and update only those parts.
     */
    private fun updateWorkoutUi(context: Context, intent: Intent) {
        // -1 is the default for a missing extra and means no status. It skips the whole status
        // block, but the sections after it still run.
        val currentStatus = intent.getIntExtra("currentStatus", -1)
        // The unchecked cast throws ClassCastException if a kind 11 receiver was built with any
        // other target.
        val activity: WorkoutAssistant1RMActivity = target as WorkoutAssistant1RMActivity
        val viewBinding = activity.binding
        if (currentStatus != -1) {
            val status = intent.getIntExtra("currentStatus", -1)
            val tempoRestante = intent.getLongExtra("currentStatusTimer", 0L)
            val showOnlyTitle = intent.getBooleanExtra("showOnlyStatusTitle", false)
            // Declared var because a repeated status adds the activity's pendingRequestCode to it
            // just below.
            var tempoTotal = intent.getLongExtra("totalStatusTimer", -1L)

            //CANCELA ULTIMO TIMER
            this.target.let {
                val trg = target
                trg.pendingDialogFragment?.cancel()
            }
            // lastOpenedIndex remembers the previous status. While the same status repeats,
            // pendingRequestCode is added to the total. A new status stores itself and resets
            // pendingRequestCode to 0. E.g. status 6 arriving again with total 60000 and
            // pendingRequestCode 15000 gives tempoTotal 75000, which is then used for max and
            // timeLeft.
            if (activity.lastOpenedIndex == status) {
                tempoTotal += activity.pendingRequestCode
            } else {
                activity.lastOpenedIndex = status
                activity.pendingRequestCode = 0
            }
            //ATUALIZA SUBTITLE COM QUANTIDADE TOTAL DE EXERCICIOS
            if (activity.workoutService?.currentExercisePosition != null) {
                activity.workoutService?.exerciseModels?.size?.let {
                    // Written only when the service and its exercise list are present. The caption
                    // is written again after the status block, and that later write is the one
                    // left on screen.
                    viewBinding.captionThree.text =
                        this@WorkoutStatusReceiver.target.let {
                            val trg = target
                            trg.getString(
                                R.string.txt_exercicio_x_de_x,
                                (activity.workoutService!!.currentExercisePosition).toString(),
                                activity.workoutService!!.exerciseModels.size.toString()
                            )
                        }
                }
            }

            // Status 10 is edit mode. Timers and both buttons are hidden, the title is cleared,
            // the bar is emptied with the result_view track colour, and no coroutine is launched.
            if (status == 10) {
                activity.setEditMode(true)
                viewBinding.textViewCurrentSeriesTime.visibility = View.GONE
                viewBinding.imageViewTimerCurrentSeries.visibility = View.GONE
                viewBinding.titleText.text = ""
                viewBinding.subtitleText.text = activity.getString(R.string.mainactivity_edit_workout)
                viewBinding.add15Seconds.visibility = View.GONE
                viewBinding.pauseButton.visibility = View.GONE
                viewBinding.progressIndicator.setTrackColor(
                    ColorResolver.getColor(
                        activity,
                        R.color.result_view
                    )
                )
                viewBinding.progressIndicator.setProgressCompat(0, false)
            } else {
                activity.setEditMode(false)
                // Title-only broadcasts put a status label in the subtitle and hide every timer
                // view, so no countdown shows.
                if (showOnlyTitle) {

                    // Statuses 0 and 1, 3 and 4, and 6 and 7 share a label. Any value outside 0 to
                    // 11 maps to null and leaves the views unchanged, though the animation check
                    // below still runs.
                    val titleRes: Int? = when (status) {
                        0 -> R.string.preparando
                        1 -> R.string.preparando
                        2 -> R.string.preparacao
                        3 -> R.string.exercicio
                        4 -> R.string.exercicio
                        5 -> R.string.trocando_de_exercicio
                        6 -> R.string.repouso
                        7 -> R.string.repouso
                        8 -> R.string.descanso
                        9 -> R.string.amrap_digite_reps_feitas
                        11 -> 2132017474
                        else -> null
                    }
                    if (titleRes != null) {
                        viewBinding.subtitleText.text = activity.getString(titleRes)
                        viewBinding.pauseButton.visibility = View.GONE
                        viewBinding.add15Seconds.visibility = View.GONE
                        viewBinding.titleText.text = ""
                        viewBinding.textViewCurrentSeriesTime.visibility = View.GONE
                        viewBinding.imageViewTimerCurrentSeries.visibility = View.GONE
                    }
                    // isDialogPending makes the subtitle animate only on the first of a run of
                    // title-only broadcasts. A timed broadcast clears it, so the next title-only
                    // run animates once again.
                    if (!activity.isDialogPending) {
                        activity.isDialogPending = true
                        ViewAnimator.animate(viewBinding.subtitleText, 8, null)
                    }
                } else {
                    activity.isDialogPending = false
                    viewBinding.progressIndicator.setTrackColor(ColorResolver.getColor(activity, com.galdeVik.pedro.gymWorkoutPlan.R.color.md_theme_primary))
                    viewBinding.pauseButton.visibility = View.VISIBLE
                    viewBinding.add15Seconds.visibility = View.VISIBLE
                    // When the total equals the timer value, the bar restarts empty with the
                    // result_view track before the status branch sets its own max. E.g. total
                    // 30000 with timer 30000.
                    if (tempoTotal == tempoRestante) {
                        viewBinding.progressIndicator.setProgressCompat(0, false)
                        viewBinding.progressIndicator.setTrackColor(
                            ColorResolver.getColor(
                                activity,
                                com.galdeVik.pedro.gymWorkoutPlan.R.color.result_view
                            )
                        )
                    }
                    when (status) {
                        0 -> {
                            // max is taken from the Long total through toInt, so only totals
                            // within Int range map directly to bar units.
                            viewBinding.progressIndicator.max = tempoTotal.toInt()

                            if (tempoRestante < tempoTotal) {
                                // E.g. total 30000 and timer 10000 give timeLeft 30000 − 10000 −
                                // 500 = 19500. The 500 ms subtraction is applied for statuses 0,
                                // 2, 3 and 8 but not for 5 and 6.
                                val timeLeft = tempoTotal - tempoRestante - 500L
                                // The Job is kept in pendingDialogFragment so the next broadcast
                                // can cancel it before launching another. It runs on
                                // Dispatchers.IO in the activity's lifecycleScope, which also
                                // cancels it when the activity is destroyed. Statuses 2, 3, 5, 6
                                // and 8 store their Jobs the same way.
                                activity.pendingDialogFragment =
                                    activity.lifecycleScope.launch(
                                        context = Dispatchers.IO,
                                        block = ProgressTimerCoroutine(
                                            viewBinding,
                                            activity,
                                            timeLeft = timeLeft
                                        )
                                    )
                                // Both outcomes show the timer value through
                                // TimeFormatter.formatMillis. They differ only in whether a
                                // coroutine starts or the bar is reset.
                                viewBinding.subtitleText.text = TimeFormatter.formatMillis(tempoRestante)

                            } else {
                                // Reached when the timer value is equal to or above the total, so
                                // there is no time left to animate.
                                viewBinding.progressIndicator.setProgressCompat(0, false)
                                viewBinding.progressIndicator.setTrackColor(
                                    ColorResolver.getColor(
                                        activity,
                                        com.galdeVik.pedro.gymWorkoutPlan.R.color.result_view
                                    )
                                )
                                viewBinding.subtitleText.text = TimeFormatter.formatMillis(tempoRestante)
                            }

                            val titlePreTimer = R.string.preparando
                            viewBinding.titleText.text = activity.getString(titlePreTimer)
                        }

                        // Status 1 launches no coroutine. It shows a fixed wait message, hides
                        // both buttons, empties the bar, and shows the series timer as minutes and
                        // seconds.
                        1 -> {
                            val titlePostTimer = R.string.preparando
                            viewBinding.titleText.text = activity.getString(titlePostTimer)
                            viewBinding.subtitleText.text = activity.getString(R.string.aguarde)
                            viewBinding.pauseButton.visibility = View.GONE
                            viewBinding.add15Seconds.visibility = View.GONE
                            viewBinding.progressIndicator.setProgressCompat(0, false)
                            viewBinding.progressIndicator.setTrackColor(
                                ColorResolver.getColor(
                                    activity,
                                    com.galdeVik.pedro.gymWorkoutPlan.R.color.result_view
                                )
                            )
                            viewBinding.textViewCurrentSeriesTime.visibility = View.VISIBLE
                            viewBinding.imageViewTimerCurrentSeries.visibility = View.VISIBLE
                            // Integer division: 125000 ms gives 2 minutes and (125000 / 1000) % 60
                            // = 5 seconds, shown as 02:05. Minutes are not capped, so 3600000 ms
                            // shows 60:00.
                            val tempoTerminando = tempoRestante / 60000
                            val tempoTerminandoSegundos = (tempoRestante / 1000) % 60
                            viewBinding.textViewCurrentSeriesTime.text = String.format("%02d:%02d", tempoTerminando, tempoTerminandoSegundos)

                        }

                        // Status 2 sets max and launches ProgressLoopCoroutine, but leaves title
                        // and subtitle as the previous broadcast set them.
                        2 -> {
                            viewBinding.progressIndicator.max = tempoTotal.toInt()
                            activity.pendingDialogFragment =
                                activity.lifecycleScope.launch(
                                    context = Dispatchers.IO,
                                    block = ProgressLoopCoroutine(
                                        viewBinding,
                                        timeLeft = tempoTotal - tempoRestante - 500L
                                    )
                                )
                        }

                        // Unlike statuses 0 and 6, status 3 launches its coroutine without first
                        // comparing the timer to the total, and sets max only after the launch
                        // call.
                        3 -> {
                            activity.pendingDialogFragment =
                                activity.lifecycleScope.launch(
                                    context = Dispatchers.IO,
                                    block = ExecutionTimerCoroutine(
                                        viewBinding,
                                        activity,
                                        timeLeft = tempoTotal - tempoRestante - 500L
                                    )
                                )

                            viewBinding.progressIndicator.max = tempoTotal.toInt()
                            viewBinding.subtitleText.text = TimeFormatter.formatMillis(tempoRestante)
                            viewBinding.titleText.text = activity.getString(R.string.exercicio)
                        }

                        // Status 4 sets only the title. It launches no coroutine and sets no max.
                        4 -> {
                            viewBinding.titleText.text = activity.getString(R.string.restaurar_tempo_do_exercicio)
                        }

                        // Status 5 passes the full difference as timeLeft, without subtracting
                        // 500: total 20000 and timer 5000 give 15000.
                        5 -> {
                            viewBinding.progressIndicator.max = tempoTotal.toInt()
                            activity.pendingDialogFragment =
                                activity.lifecycleScope.launch(
                                    context = Dispatchers.IO,
                                    block = RepCounterCoroutine(
                                        viewBinding,
                                        timeLeft = tempoTotal - tempoRestante
                                    )
                                )
                            viewBinding.subtitleText.text = TimeFormatter.formatMillis(tempoRestante)
                        }

                        6 -> {
                            viewBinding.titleText.text = activity.resources.getString(com.galdeVik.pedro.gymWorkoutPlan.R.string.repouso)

                            val progressBar = viewBinding.progressIndicator
                            progressBar.max = tempoTotal.toInt()

                            // As with status 0, a coroutine starts only while the timer value is
                            // below the total. At or above it, the bar is emptied with the
                            // result_view track instead.
                            if (tempoRestante < tempoTotal) {
                                activity.pendingDialogFragment =
                                    activity.lifecycleScope.launch(
                                        context = Dispatchers.IO,
                                        block = CountdownLoopCoroutine(
                                            viewBinding,
                                            activity,
                                            timeLeft = tempoTotal - tempoRestante
                                        )
                                    )
                                viewBinding.subtitleText.text = TimeFormatter.formatMillis(tempoRestante)

                            } else {
                                progressBar.setProgressCompat(0, false)
                                viewBinding.progressIndicator.setTrackColor(
                                    ColorResolver.getColor(
                                        activity,
                                        com.galdeVik.pedro.gymWorkoutPlan.R.color.result_view
                                    )
                                )
                                viewBinding.subtitleText.text = TimeFormatter.formatMillis(tempoRestante)
                            }
                        }

                        // Status 7 changes only the text: no max, no coroutine.
                        7 -> {
                            viewBinding.titleText.text = activity.resources.getString(com.galdeVik.pedro.gymWorkoutPlan.R.string.repouso)
                            viewBinding.subtitleText.text = TimeFormatter.formatMillis(tempoRestante)
                        }

                        // Status 8 follows status 2 but with IntervalCounterCoroutine, and it also
                        // writes the timer into the subtitle.
                        8 -> {
                            viewBinding.progressIndicator.max = tempoTotal.toInt()
                            activity.pendingDialogFragment =
                                activity.lifecycleScope.launch(
                                    context = Dispatchers.IO,
                                    block = IntervalCounterCoroutine(
                                        viewBinding,
                                        timeLeft = tempoTotal - tempoRestante - 500L
                                    )
                                )
                            viewBinding.subtitleText.text = TimeFormatter.formatMillis(tempoRestante)
                        }

                        // Status 9 sets only the title label.
                        9 -> {
                            viewBinding.titleText.text = activity.getString(R.string.amrap_digite_reps_feitas)
                        }

                        // Status 11 repeats the status 1 layout with the next-series title.
                        11 -> {
                            viewBinding.titleText.text = activity.getString(R.string.proxima_serie)
                            viewBinding.subtitleText.text = activity.getString(R.string.aguarde)
                            viewBinding.pauseButton.visibility = View.GONE
                            viewBinding.add15Seconds.visibility = View.GONE
                            viewBinding.progressIndicator.setProgressCompat(0, false)
                            viewBinding.progressIndicator.setTrackColor(
                                ColorResolver.getColor(
                                    activity,
                                    com.galdeVik.pedro.gymWorkoutPlan.R.color.result_view
                                )
                            )
                            viewBinding.textViewCurrentSeriesTime.visibility = View.VISIBLE
                            viewBinding.imageViewTimerCurrentSeries.visibility = View.VISIBLE
                            val tempoTerminando = tempoRestante / 60000
                            val tempoTerminandoSegundos = (tempoRestante / 1000) % 60
                            viewBinding.textViewCurrentSeriesTime.text = String.format("%02d:%02d", tempoTerminando, tempoTerminandoSegundos)
                        }
                    }
                }
            }
        }
        //ALTERA ICONE DE PLAY PARA PAUSE
        val paused = intent.getBooleanExtra("isPause", false)
        // Runs for every broadcast, with or without a status. A missing isPause reads as false and
        // shows the pause icon.
        if (paused) {
            viewBinding.iconView.setImageResource(R.drawable.ic_play)
        } else {
            viewBinding.iconView.setImageResource(R.drawable.ic_pause)
        }

        //ATUALIZA EXERCICIOS
        if (intent.getSerializableExtra("updateUIMainExercise") is WorkoutExerciseModel) {
            val exercicio =
                intent.getSerializableExtra("updateUIMainExercise") as WorkoutExerciseModel

            // A negative anim, including the -1 default when the extra is absent, skips paging.
            // Only the list highlight and next-exercise card below are refreshed.
            val anim = intent.getIntExtra("updateUIMainExerciseAnim", -1)

            if (anim >= 0) {
                activity.workoutService?.let {
                    // While isAtLastExercise is set, one exercise broadcast is absorbed: the flag
                    // is cleared and no paging or index update happens.
                    if (!activity.isAtLastExercise) {

                        val exercisesList = it.exerciseModels
                        // indexOf relies on WorkoutExerciseModel equality and gives -1 when the
                        // exercise is not in the service list.
                        val estaNaPosicao = exercisesList.indexOf(exercicio)
                        // Each group is tested with contains on an exercise index, so one group
                        // can cover several exercises shown together on one pager page.
                        var superSeriePagerItems = MiscUtils.groupSuperSerieRanges(exercisesList)

                        var mesmaSuperSerie = false

                        if (activity.isTutorialShown) {
                            // The first group holding the previous index and the first holding the
                            // new index. When both are null they count as equal, so
                            // mesmaSuperSerie becomes true.
                            val groupLastPosition = superSeriePagerItems.mapNotNull { rangeToExercisesIndex ->
                                if (rangeToExercisesIndex.contains(activity.lastExerciseIndex)) rangeToExercisesIndex else null
                            }.firstOrNull()
                            val groupCurrentPosition = superSeriePagerItems.mapNotNull {
                                if (it.contains(estaNaPosicao)) it else null
                            }.firstOrNull()

                            if (groupLastPosition == groupCurrentPosition) {
                                mesmaSuperSerie = true
                                //ESTA EM MESMA SUPER SERIE
                            }

                            // Slides the pager only when no change is pending and either the
                            // exercise is in no group, or its index changed and it left the
                            // previous group. Otherwise the state is just updated. E.g. last index
                            // 2 and new index 3, both in a group covering 2 to 4, do not slide.
                            if (!it.hasPendingChange && (groupCurrentPosition == null || estaNaPosicao != activity.lastExerciseIndex && !mesmaSuperSerie)) {
                                activity.lifecycleScope.launch(
                                    context = Dispatchers.Main.immediate,
                                    block = PagerSlideCoroutine(
                                        activity,
                                        anim,
                                        superSeriePagerItems,
                                        exercicio,
                                        estaNaPosicao
                                    )
                                )
                            } else {
                                activity.updateExerciseState(exercicio)
                            }
                        } else {
                            // Before the tutorial flag is set, there is no slide. The state is
                            // updated at once and DelayedActivityUpdate is launched on
                            // Dispatchers.IO.
                            activity.updateExerciseState(exercicio)
                            activity.lifecycleScope.launch(
                                context = Dispatchers.IO,
                                block = DelayedActivityUpdate(activity)
                            )
                        }

                        // Recomputed from the service list rather than reusing estaNaPosicao. A
                        // missing service stores 0, and an exercise not in the list stores -1.
                        activity.lastExerciseIndex = activity.workoutService?.exerciseModels?.indexOf(exercicio) ?: 0
                        // Cleared after every handled exercise, so one pending change blocks at
                        // most one slide.
                        it.hasPendingChange = false

                    } else {
                        activity.isAtLastExercise = false
                    }
                }

            }

            this.target.let {
                // Moves the current-row marker. Both the old and the new row are redrawn so that
                // only one shows as current. Without a service, row 0 is chosen.
                val adapter = activity.exercisesListAdapter
                if (adapter != null) {
                    adapter.let {
                        val newPosition = activity.workoutService?.run {
                            this.currentExercisePosition
                        } ?: 0

                        val oldPosition = it.currentPosition

                        it.currentPosition = newPosition
                        it.notifyItemChanged(oldPosition)
                        it.notifyItemChanged(newPosition)
                    }
                }
            }

            // The next-exercise card and its title are made visible only while the service exists.
            // The next exercise is then handed to SuperSeriesLoader on Dispatchers.IO.
            if (intent.getSerializableExtra("updateUIResumeNextExercise") is WorkoutExerciseModel) {

                val nextExercise = intent.getSerializableExtra("updateUIResumeNextExercise")
                        as WorkoutExerciseModel

                if (activity.workoutService != null) {

                    viewBinding.cardviewNextExercise.visibility = View.VISIBLE
                    viewBinding.titleNext.visibility = View.VISIBLE
                    activity.lifecycleScope.launch(
                        context = Dispatchers.IO,
                        block = SuperSeriesLoader(activity, nextExercise)
                    )
                }
            }

        }

        // The cast to a list of exercises is unchecked. An empty list leaves the pager and its
        // adapter untouched.
        if (intent.getSerializableExtra("updateUISuperSerie") != null) {
            val superSerie: ArrayList<WorkoutExerciseModel> =
                intent.getSerializableExtra("updateUISuperSerie") as ArrayList<WorkoutExerciseModel>

            val superSeriePosition = intent.getIntExtra("currentSuperSeriePosition", -1)
            val serie = intent.getIntExtra("currentSeriePosition", -1)

            if (superSerie.isNotEmpty()) {
                val viewPager = viewBinding.pager
                // Equal side padding with clipping turned off lets neighbouring pages stay visible
                // past the padding. offscreenPageLimit 2 keeps two pages on each side attached.
                with(viewPager) {

                    clipToPadding = false
                    clipChildren = false
                    offscreenPageLimit = 2
                    offsetLeftAndRight(o_2.m(20))
                    setPadding(o_2.m(20), 0, o_2.m(20), 0)
                    overScrollMode = View.OVER_SCROLL_NEVER
                    getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
                }
                val pagerAdapter = activity.pagerAdapter
                val workoutDay = activity.workoutDay
                val exercisesList = pagerAdapter.exercisesList
                // The adapter's list is refilled in place, so the adapter keeps the same list
                // object.
                exercisesList.clear()
                exercisesList.addAll(superSerie)
                // Item ids follow the exercises' hash codes plus their super-series flag, as
                // ReplaceExerciseCoroutine gives them, so a page keeps its fragment between the two.
                val itemIds = pagerAdapter.itemIds
                itemIds.clear()
                // hashCode plus flag_super_serie gives the same exercise the same id on every
                // refill, as the existing comment requires. Exercises whose sums coincide would
                // share an id.
                itemIds.addAll(superSerie.map { it.hashCode().toLong() + it.flag_super_serie })
                pagerAdapter.workoutDay = workoutDay
                pagerAdapter.u()
                val stepAdapter = activity.pagerAdapter
                // nextPosition takes the super-series position and runningPosition the series
                // position. Both are -1 when absent from the broadcast.
                stepAdapter.nextPosition = superSeriePosition
                stepAdapter.runningPosition = serie
                activity.pagerAdapter.u()

                val postDelay = 200L
                // PostedAction runs 200 ms later on the pager's message queue, after the adapter
                // changes above, and receives the super-series position.
                viewBinding.pager.postDelayed(PostedAction(activity, superSeriePosition, 3), postDelay)

                if (!activity.isTutorialShown) {
                    activity.lifecycleScope.launch(
                        context = Dispatchers.IO,
                        block = DelayedActivityUpdate(activity)
                    )
                }
            }

        }

        val isTreinoIniciado = intent.getBooleanExtra("inicioDoTreino", false)
        // Set only on the first broadcast that reaches here; this method never resets it.
        if (activity.pausedAt == null) {
            activity.pausedAt = System.currentTimeMillis()
        }

        //ATUALIZA SUBTITLE COM QUANTIDADE TOTAL DE EXERCICIOS
        if (activity.workoutService?.currentExercisePosition != null) {
            // Second caption write, now 1-based: position 0 of 5 exercises reads 1 of 5. It
            // replaces the write made in the status block.
            activity.workoutService?.exerciseModels?.size?.let {
                viewBinding.captionThree.text =
                    activity.getString(
                        R.string.txt_exercicio_x_de_x,
                        (activity.workoutService!!.currentExercisePosition + 1).toString(),
                        activity.workoutService!!.exerciseModels.size.toString()
                    )

            }
        }

        val cta = viewBinding.ctaButtonNext
        val currentParams = cta.layoutParams as ViewGroup.MarginLayoutParams

        // A started workout or service status 11 hides cardTwo and gives the call-to-action 0 dp
        // start margin. Otherwise the card shows with 24 dp. E.g. at display density 2.0, 24 dp
        // becomes 48 px.
        val targetMarginInDp = if (isTreinoIniciado || activity.workoutService?.currentStatus == 11) {
            viewBinding.cardTwo.visibility = View.GONE
            0
        } else {
            viewBinding.cardTwo.visibility = View.VISIBLE
            24
        }
        val targetMarginInPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            targetMarginInDp.toFloat(),
            cta.context.resources.displayMetrics
        ).toInt()
        currentParams.marginStart = targetMarginInPx

        // Reassigning layoutParams makes the view request a new layout with the changed margin.
        cta.layoutParams = currentParams

        val currentSeriePosition = intent.getIntExtra("currentSeriePosition", -1)

        // ServiceCheckCoroutine runs on Dispatchers.Default only when a series position is present
        // and isBackgroundStarted is false.
        if (currentSeriePosition != -1 && !activity.isBackgroundStarted) {
            val currentIndice = intent.getIntExtra("currentSeriePosition", -1)

            activity.lifecycleScope.launch(
                context = Dispatchers.Default,
                block = ServiceCheckCoroutine(
                    activity,
                    currentIndice
                )
            )
        }
    }

    /**
     * For kind 0, target is used as a Context to unregister this receiver from LocalBroadcastManager.
     * Any failure is reported to CrashGuard instead of escaping finalize.
     */
    @Throws(Throwable::class)
    fun finalize() {
        if (kind == 0) {
            // With CrashGuard disabled for this instance, unregistering is skipped entirely. The
            // inner check and catch repeat the outer ones, so any failure is reported rather than
            // thrown.
            if (!CrashGuard.isDisabled(this)) {
                try {
                    if (!CrashGuard.isDisabled(this)) {
                        try {
                            // For the Context constructor, target is the application context, and
                            // LocalBroadcastManager.getInstance returns the process-wide manager
                            // this receiver was registered with.
                            val broadcastManager = LocalBroadcastManager.getInstance(target as Context)
                            broadcastManager.unregisterReceiver(this@WorkoutStatusReceiver)
                        } catch (th: Throwable) {
                            CrashGuard.report(this, th)
                        }
                    }
                } catch (th2: Throwable) {
                    CrashGuard.report(this, th2)
                }
            }
        }
    }

    /**
     * Every branch returns at its end. Branches 2, 3, 5, 6, 10, 11 and the default assert a
     * non-null intent and throw on null. Branches 0, 7 and 8 handle null, and 1, 4 and 9 never
     * read the intent.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        when (this.kind) {
            0 -> {
                if (!CrashGuard.isDisabled(this)) {
                    try {
                        val logger = EventLogger(context, null)
                        // String concatenation turns a null intent or missing event_name into
                        // "bf_null".
                        val eventName = "bf_" + intent?.getStringExtra("event_name")
                        val eventArgs = intent?.getBundleExtra("event_args")
                        val parameters = Bundle()
                        if (eventArgs != null) {
                            for (key in eventArgs.keySet()) {
                                // Each key is cleaned in three steps. Characters other than
                                // letters, digits, space, underscore and hyphen become hyphens.
                                // Then leading spaces and hyphens are dropped, then trailing ones.
                                // E.g. " total$time! " becomes " total-time- " and then
                                // "total-time".
                                val safeKey = Regex("[^0-9a-zA-Z _-]").replace(key, "-")
                                val trimmedStart = Regex("^[ -]*").replace(safeKey, "")
                                // Keys that clean to the same name overwrite each other in
                                // iteration order. A value that is not a String throws
                                // ClassCastException, and the catch below reports it to
                                // CrashGuard.
                                parameters.putString(Regex("[ -]*$").replace(trimmedStart, ""), eventArgs.get(key) as String?)
                            }
                        }
                        // The logger is built in every case, but the event is sent only while
                        // SdkStatus reports automatic logging enabled.
                        if (SdkStatus.isAutoLogEnabled()) {
                            logger.logEvent(eventName, parameters)
                        }
                    } catch (th: Throwable) {
                        CrashGuard.report(this, th)
                    }
                }
                return
            }
            1 -> {
                // Ignores the intent and hands a NetworkSyncTask for this holder, built with 2, to
                // NetworkSyncHolder's shared executor.
                val syncHolder = target as NetworkSyncHolder
                NetworkSyncHolder.executor.execute(NetworkSyncTask(syncHolder, 2))
                return
            }
            2 -> {
                // SYNC_SUCCEED and SYNC_FAILURE are handled alike: returnToMain is set, and the
                // activity goes back only while contentView is visible. Any other result is
                // ignored. A missing SYNC_RESULT throws at the second !!.
                val syncResult = intent!!.getStringExtra("SYNC_RESULT")
                val activity = this.target as UpdateDataBaseActivity
                if (syncResult!! == "SYNC_SUCCEED") {
                    activity.returnToMain = true
                    if (activity.contentView.visibility == View.VISIBLE) {
                        activity.onBackPressed()
                    }
                } else if (syncResult == "SYNC_FAILURE") {
                    activity.returnToMain = true
                    if (activity.contentView.visibility == View.VISIBLE) {
                        activity.onBackPressed()
                    }
                }
                return
            }
            3 -> {
                // Other actions are ignored. Target must be a TabsConnectivityHolder whose third
                // element is the LoginButton.
                if ("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED" == intent!!.action) {
                    val accessToken = intent.getParcelableExtra<Parcelable>("com.facebook.sdk.EXTRA_OLD_ACCESS_TOKEN") as AccessToken?
                    val accessToken2 = intent.getParcelableExtra<Parcelable>("com.facebook.sdk.EXTRA_NEW_ACCESS_TOKEN") as AccessToken?
                    val loginButton = (target as TabsConnectivityHolder).third as LoginButton
                    // setLoginText redraws the button's label for the new token.
                    loginButton.loginText = loginButton.loginText
                }
                return
            }
            // Any broadcast for kind 4 finishes the custom tab activity.
            4 -> {
                (target as CustomTabActivity).finish()
                return
            }
            5 -> {
                val activity = target as CustomTabMainActivity
                // CLEAR_TOP with SINGLE_TOP delivers the refresh action to an existing
                // CustomTabMainActivity on top of its task instead of creating a second one. The
                // received URL extra is copied across, and may be null.
                val createBaseIntent = Intent(activity, CustomTabMainActivity::class.java)
                createBaseIntent.action = "CustomTabMainActivity.action_refresh"
                createBaseIntent.putExtra("CustomTabMainActivity.extra_url", intent!!.getStringExtra("CustomTabMainActivity.extra_url"))
                createBaseIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity.startActivity(createBaseIntent)
                return
            }
            // The intent is passed unchanged to the IntentHandler.
            6 -> {
                (target as IntentHandler).handle(intent!!)
                return
            }
            7 -> {
                // The two known actions each queue one TaskRunnable, each behind its own
                // condition. Everything else, including a null intent or a null action, only logs
                // a message.
                val measurement = target as s0_2
                if (intent == null) {
                    val logger = measurement.u
                    s0_2.f(logger)
                    logger.v.a("App receiver called with null intent")
                } else {
                    val action = intent.action
                    if (action == null) {
                        val logger = measurement.u
                        s0_2.f(logger)
                        logger.v.a("App receiver called with null action")
                    } else {
                        when (action) {
                            "com.google.android.gms.measurement.TRIGGERS_AVAILABLE" -> {
                                if (measurement.i.f1(null, G_2.X0)) {
                                    val logger = measurement.u
                                    s0_2.f(logger)
                                    logger.A.a("App receiver notified triggers are available")
                                    val worker = measurement.v
                                    s0_2.f(worker)
                                    worker.c1(TaskRunnable(measurement, 24))
                                }
                            }

                            "com.google.android.gms.measurement.BATCHES_AVAILABLE" -> {
                                if (measurement.i.f1(null, G_2.S0)) {
                                    val logger = measurement.u
                                    s0_2.f(logger)
                                    logger.A.a("[sgtm] App Receiver notified batches are available")
                                    val worker = measurement.v
                                    s0_2.f(worker)
                                    worker.c1(TaskRunnable(this, 25))
                                }
                            }

                            else -> {
                                val logger = measurement.u
                                s0_2.f(logger)
                                logger.v.a("App receiver called with unknown action")
                            }
                        }
                    }
                }
                return
            }
            8 -> {
                // Airplane mode with a state extra sends message 10 with arg1 1 for on and 0 for
                // off; without the extra nothing is sent. Connectivity changes send message 9 with
                // the active NetworkInfo, which is null when no network is active. A null intent
                // or other action does nothing.
                if (intent != null) {
                    val action = intent.action
                    val dispatcher = target as com.squareup.picasso.j_2
                    if ("android.intent.action.AIRPLANE_MODE" == action) {
                        if (intent.hasExtra("state")) {
                            val a = if (intent.getBooleanExtra("state", false)) 1 else 0
                            val handler = dispatcher.h
                            handler.sendMessage(handler.obtainMessage(10, a, 0))
                        }
                    } else if ("android.net.conn.CONNECTIVITY_CHANGE" == action) {
                        val activeNetworkInfo = (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                        val handler = dispatcher.h
                        handler.sendMessage(handler.obtainMessage(9, activeNetworkInfo))
                    }
                }
                return
            }
            // Any broadcast for kind 9 reloads the catalog.
            9 -> {
                (target as CatalogLoader).reload()
                return
            }
            10 -> {
                // Reads the same status extras as updateWorkoutUi but draws them on
                // WorkoutAssistantActivity's views. Nothing is cancelled or launched; the
                // countdown is shown by animating countdownProgress.
                val runningMode = intent!!.getIntExtra("currentStatus", -1)
                val activity = target as WorkoutAssistantActivity
                if (runningMode != -1) {
                    val status = intent.getIntExtra("currentStatus", -1)
                    val tempoRestante = intent.getLongExtra("currentStatusTimer", 0L)
                    val showOnlyTitle = intent.getBooleanExtra("showOnlyStatusTitle", false)
                    val tempoTotal = intent.getLongExtra("totalStatusTimer", -1L)
                    // Status 10 hides the timer and elapsed views and shows a fixed label in
                    // statusView.
                    if (status == 10) {
                        activity.timerLayout.visibility = View.INVISIBLE
                        activity.statusView.visibility = View.VISIBLE
                        activity.readyLayout.visibility = View.GONE
                        activity.elapsedText.visibility = View.GONE
                        StatusTextHelper.setStatusText(activity, 2132023384, activity.statusView)
                    } else {
                        activity.timerLayout.visibility = View.VISIBLE
                        if (showOnlyTitle) {

                            // statusTitleShown is reset whenever the status changes, and by every
                            // timed broadcast, so the label animates once per new status rather
                            // than on every broadcast.
                            if (activity.lastStatus != status) {
                                activity.statusTitleShown = false
                                activity.lastStatus = status
                            }
                            activity.statusView.visibility = View.VISIBLE
                            activity.readyLayout.visibility = View.GONE
                            activity.elapsedText.visibility = View.GONE

                            // Statuses 0 and 1, 3 and 4, and 6 and 7 share a label. Any other
                            // value keeps the previous text but still shows statusView.
                            if (status == 0) {
                                StatusTextHelper.setStatusText(activity, R.string.preparando, activity.statusView)
                            } else if (status == 1) {
                                StatusTextHelper.setStatusText(activity, R.string.preparando, activity.statusView)
                            } else if (status == 4) {
                                StatusTextHelper.setStatusText(activity, R.string.exercicio, activity.statusView)
                            } else if (status == 3) {
                                StatusTextHelper.setStatusText(activity, R.string.exercicio, activity.statusView)
                            } else if (status == 7) {
                                StatusTextHelper.setStatusText(activity, R.string.repouso, activity.statusView)
                            } else if (status == 6) {
                                StatusTextHelper.setStatusText(activity, R.string.repouso, activity.statusView)
                            } else if (status == 8) {
                                StatusTextHelper.setStatusText(activity, R.string.descanso, activity.statusView)
                            } else if (status == 2) {
                                StatusTextHelper.setStatusText(activity, R.string.preparacao, activity.statusView)
                            } else if (status == 5) {
                                StatusTextHelper.setStatusText(activity, R.string.trocando_de_exercicio, activity.statusView)
                            } else if (status == 9) {
                                StatusTextHelper.setStatusText(activity, R.string.amrap_digite_reps_feitas, activity.statusView)
                            }
                            if (!activity.statusTitleShown) {
                                activity.statusTitleShown = true
                                ViewAnimator.animate(activity.statusView, 8, null)
                            }
                        } else {
                            activity.statusTitleShown = false
                            // Equal total and timer snap the progress to 0 without animation
                            // before the status branch animates it.
                            if (tempoTotal == tempoRestante) {
                                activity.countdownProgress.animateProgress(0.0f, 0L, false)
                            }

                            if (status == 0) {
                                activity.statusView.visibility = View.GONE
                                activity.readyLayout.visibility = View.VISIBLE
                                activity.countdownProgress.setProgressColor(activity.resources.getColor(R.color.dark_orange))
                                activity.countdownText.setTextColor(activity.resources.getColor(R.color.dark_orange))
                                // Animates over 2000 ms to total minus timer plus 1000. E.g. total
                                // 30000 and timer 10000 target 21000. animateProgress is called
                                // before setMax, and max comes from the Long total through toInt.
                                activity.countdownProgress.animateProgress((tempoTotal - tempoRestante + 1000L).toFloat(), 2000L, true)
                                activity.countdownProgress.setMax(tempoTotal.toInt())
                                activity.countdownText.text = TimeFormatter.formatMillis(tempoRestante)
                                StatusTextHelper.setStatusText(activity, R.string.preparando, activity.statusTitle)
                            } else if (status == 1) {
                                activity.statusView.visibility = View.VISIBLE
                                activity.readyLayout.visibility = View.GONE
                                StatusTextHelper.setStatusText(activity, R.string.preparando, activity.statusView)
                                activity.elapsedText.visibility = View.VISIBLE
                                activity.elapsedText.text = TimeFormatter.formatMillisShort(tempoRestante)
                            } else if (status == 2) {
                                activity.statusView.visibility = View.GONE
                                activity.readyLayout.visibility = View.VISIBLE
                                activity.countdownProgress.setProgressColor(activity.resources.getColor(2131099909))
                                activity.countdownProgress.animateProgress((tempoTotal - tempoRestante + 1000L).toFloat(), 2000L, true)
                                activity.countdownProgress.setMax(tempoTotal.toInt())
                                activity.countdownText.setTextColor(activity.resources.getColor(2131099909))
                                activity.countdownText.text = TimeFormatter.formatMillis(tempoRestante)
                                StatusTextHelper.setStatusText(activity, 2132023204, activity.statusTitle)
                            } else if (status == 4) {
                                activity.statusView.visibility = View.VISIBLE
                                activity.readyLayout.visibility = View.GONE
                                StatusTextHelper.setStatusText(activity, R.string.restaurar_tempo_do_exercicio, activity.statusView)
                            } else if (status == 3) {
                                activity.statusView.visibility = View.GONE
                                activity.readyLayout.visibility = View.VISIBLE
                                // Statuses 3 and 5 share one progress and text colour, and 6 and 8
                                // share another. Each countdown status sets its own title on
                                // statusTitle.
                                activity.countdownProgress.setProgressColor(activity.resources.getColor(2131099908))
                                activity.countdownProgress.animateProgress((tempoTotal - tempoRestante + 1000L).toFloat(), 2000L, true)
                                activity.countdownProgress.setMax(tempoTotal.toInt())
                                activity.countdownText.setTextColor(activity.resources.getColor(2131099908))
                                activity.countdownText.text = TimeFormatter.formatMillis(tempoRestante)
                                StatusTextHelper.setStatusText(activity, R.string.exercicio, activity.statusTitle)
                            } else if (status == 5) {
                                activity.statusView.visibility = View.GONE
                                activity.readyLayout.visibility = View.VISIBLE
                                activity.countdownProgress.setProgressColor(activity.resources.getColor(2131099908))
                                activity.countdownProgress.animateProgress((tempoTotal - tempoRestante + 1000L).toFloat(), 2000L, true)
                                activity.countdownProgress.setMax(tempoTotal.toInt())
                                activity.countdownText.setTextColor(activity.resources.getColor(2131099908))
                                activity.countdownText.text = TimeFormatter.formatMillis(tempoRestante)
                                StatusTextHelper.setStatusText(activity, R.string.restaurar_tempo_do_exercicio, activity.statusTitle)
                            } else if (status == 7) {
                                activity.statusView.visibility = View.VISIBLE
                                activity.readyLayout.visibility = View.GONE
                                StatusTextHelper.setStatusText(activity, R.string.repouso, activity.statusView)
                            } else if (status == 6) {
                                activity.statusView.visibility = View.GONE
                                activity.readyLayout.visibility = View.VISIBLE
                                activity.countdownProgress.setProgressColor(activity.resources.getColor(2131100401))
                                activity.countdownProgress.animateProgress((tempoTotal - tempoRestante + 1000L).toFloat(), 2000L, true)
                                activity.countdownProgress.setMax(tempoTotal.toInt())
                                activity.countdownText.setTextColor(activity.resources.getColor(2131100401))
                                activity.countdownText.text = TimeFormatter.formatMillis(tempoRestante)
                                StatusTextHelper.setStatusText(activity, R.string.repouso, activity.statusTitle)
                            } else if (status == 8) {
                                activity.statusView.visibility = View.GONE
                                activity.readyLayout.visibility = View.VISIBLE
                                activity.countdownProgress.setProgressColor(activity.resources.getColor(2131100401))
                                activity.countdownProgress.animateProgress((tempoTotal - tempoRestante + 1000L).toFloat(), 2000L, true)
                                activity.countdownProgress.setMax(tempoTotal.toInt())
                                activity.countdownText.setTextColor(activity.resources.getColor(2131100401))
                                activity.countdownText.text = TimeFormatter.formatMillis(tempoRestante)
                                StatusTextHelper.setStatusText(activity, 2132023205, activity.statusTitle)
                            } else if (status == 9) {
                                activity.statusView.visibility = View.VISIBLE
                                activity.readyLayout.visibility = View.GONE
                                StatusTextHelper.setStatusText(activity, R.string.amrap_digite_reps_feitas, activity.statusView)
                            }

                            // Refresh the summary only while its sheet is expanded and its handle shown
                            val workoutSummaryPanel = activity.summaryPanel
                            if (workoutSummaryPanel.behavior.state == 3 && workoutSummaryPanel.handleView.visibility == View.VISIBLE) {
                                val source = workoutSummaryPanel.session
                                if (source != null) {
                                    val sourceActivity = source.activity
                                    val service = sourceActivity.workoutService
                                    // Each time defaults to 0 without a service. The total shown
                                    // is their sum, e.g. 60000 + 300000 + 120000 = 480000 ms
                                    // before formatting.
                                    val readyTime = service?.countReadyTime ?: 0L
                                    val executionTime = service?.countExecutionTime ?: 0L
                                    val restTime = service?.countRestTime ?: 0L
                                    workoutSummaryPanel.totalTimeText.text = TimeFormatter.formatDuration(readyTime + executionTime + restTime)
                                    val exerciseIndex = source.getSelectedIndex()
                                    val service2 = sourceActivity.workoutService
                                    // Without a service, both positions fall back to -1 and the
                                    // superset list to an empty ArrayList.
                                    val currentSerie = service2?.currentSeriePosition ?: -1
                                    val totalSeries = service2?.getCurrentSupersetIndex() ?: -1
                                    val exercises = source.getExerciseModels()
                                    val service3 = sourceActivity.workoutService
                                    workoutSummaryPanel.renderTotals(
                                        exerciseIndex,
                                        currentSerie,
                                        totalSeries,
                                        exercises,
                                        service3?.supersetExercises ?: ArrayList<WorkoutExerciseModel>()
                                    )
                                }
                            }
                        }
                    }
                    // Here isPause is applied only to broadcasts that carry a status, whereas kind
                    // 11 applies it to every broadcast.
                    if (intent.getBooleanExtra("isPause", false)) {
                        activity.pauseIcon.visibility = View.VISIBLE
                    } else {
                        activity.pauseIcon.visibility = View.GONE
                    }
                }

                if (intent.getSerializableExtra("updateUIMainExercise") != null) {
                    // The nullable cast throws ClassCastException for any non-null extra that is
                    // not a WorkoutExerciseModel.
                    val bundleResumeNext = intent.getSerializableExtra("updateUIMainExercise") as WorkoutExerciseModel?
                    val anim = intent.getIntExtra("updateUIMainExerciseAnim", -1)

                    if (anim >= 0) {
                        // Both exercise views animate with the same code, and each listener
                        // receives the new exercise. The summary sheet is then refreshed and, when
                        // a session exists, given the session's exercise list.
                        ViewAnimator.animate(activity.mainExerciseView, anim, ExerciseListener(activity, bundleResumeNext))
                        ViewAnimator.animate(activity.mainExerciseDetailsView, anim, ExerciseDetailsListener(activity, bundleResumeNext))
                        activity.summaryPanel.refreshProgress()
                        val workoutSummaryPanel = activity.summaryPanel
                        val source = workoutSummaryPanel.session
                        if (source != null) {
                            val exercises = source.getExerciseModels()
                            workoutSummaryPanel.sheetBinding.setItems(exercises)
                            workoutSummaryPanel.sheetBinding.notifyDataSetChanged()
                        }
                    }

                    // Without a next-exercise extra, showResumeNext receives null.
                    if (intent.getSerializableExtra("updateUIResumeNextExercise") != null)
                        WorkoutAssistantActivity.showResumeNext(activity, intent.getSerializableExtra("updateUIResumeNextExercise") as WorkoutExerciseModel?)
                    else {
                        WorkoutAssistantActivity.showResumeNext(activity, null)
                    }
                }

                // The series position is forwarded only when present; -1 marks it absent.
                if (intent.getIntExtra("currentSeriePosition", -1) != -1) {
                    WorkoutAssistantActivity.updateSeriePosition(activity, intent.getIntExtra("currentSeriePosition", -1))
                }

                if (intent.getSerializableExtra("updateUISuperSerie") != null) {
                    val itemsMSS = intent.getSerializableExtra("updateUISuperSerie") as ArrayList<WorkoutExerciseModel?>
                    val exercisePosition = intent.getIntExtra("currentSuperSeriePosition", -1)
                    val runningPosition = intent.getIntExtra("currentSeriePosition", -1)

                    // An empty list hides the layout, but the adapter is still refilled and
                    // positioned.
                    if (itemsMSS.isEmpty()) {
                        activity.superSerieLayout.visibility = View.GONE
                    } else {
                        activity.superSerieLayout.visibility = View.VISIBLE
                    }
                    activity.superSerieExercises.clear()
                    activity.superSerieExercises.addAll(itemsMSS)
                    activity.superSerieAdapter.apply { this.currentPosition = exercisePosition; this.lastPosition = runningPosition; this.u() }
                    // Scrolls only with a layout manager and a non-negative position. The one
                    // smoothScroller object is retargeted on every call.
                    if (activity.superSerieRecycler.layoutManager != null && exercisePosition >= 0) {
                        activity.smoothScroller.targetPosition = exercisePosition
                        activity.superSerieRecycler.layoutManager!!.startSmoothScroll(activity.smoothScroller)
                    }
                }

                val isTreinoIniciado = intent.getBooleanExtra("inicioDoTreino", false)
                // Set once, by the first broadcast that reaches here.
                if (activity.startedAt == null) {
                    activity.startedAt = System.currentTimeMillis()
                }
                if (isTreinoIniciado) {
                    activity.previewLayout.visibility = View.INVISIBLE
                } else {
                    activity.previewLayout.visibility = View.VISIBLE
                }

                // A missing showNextExercisePreview extra passes false.
                WorkoutAssistantActivity.showNextPreview(activity, intent.getBooleanExtra("showNextExercisePreview", false))
                return
            }
            11 -> {
                // A null intent throws at the !! before updateWorkoutUi runs.
                updateWorkoutUi(context, intent!!)
                return
            }
            else -> {
                // A package.name that differs from this app's package, or is missing, is only
                // logged. For this app, an InstallState is built from the extras, with missing
                // numbers read as 0, and sent to every listener.
                val registry = target as ListenerRegistry
                if (!context.packageName.equals(intent!!.getStringExtra("package.name"))) {
                    registry.scanner.log("ListenerRegistryBroadcastReceiver received broadcast for third party app: %s", intent.getStringExtra("package.name"))
                } else {
                    registry.scanner.log("List of extras in received intent:")
                    // Reached only when package.name matched, which requires the intent to carry
                    // extras.
                    for (s in intent.extras!!.keySet()) {
                        registry.scanner.log("Key: %s; value: %s", s, intent.extras!!.get(s))
                    }
                    val scanner = registry.scanner
                    scanner.log("List of extras in received intent needed by fromUpdateIntent:")
                    scanner.log("Key: %s; value: %s", "install.status", intent.getIntExtra("install.status", 0))
                    scanner.log("Key: %s; value: %s", "error.code", intent.getIntExtra("error.code", 0))
                    // The five values are read again here and passed unchanged into the
                    // InstallState the listeners receive.
                    val installStatus = intent.getIntExtra("install.status", 0)
                    val bytesDownloaded = intent.getLongExtra("bytes.downloaded", 0L)
                    val totalBytesToDownload = intent.getLongExtra("total.bytes.to.download", 0L)
                    val errorCode = intent.getIntExtra("error.code", 0)
                    val packageName = intent.getStringExtra("package.name")
                    val installState = InstallState.zza(installStatus, bytesDownloaded, totalBytesToDownload, errorCode, packageName)
                    registry.scanner.log("ListenerRegistryBroadcastReceiver.onReceive: %s", installState)
                    // The listener set is copied and iterated while holding the registry's lock,
                    // so other threads using the same lock cannot change it mid-loop. Each entry
                    // must be an ExtraListener, or the cast throws.
                    synchronized(registry) {
                        for (listener in HashSet(registry.listeners)) {
                            (listener as ExtraListener).onUpdate(installState)
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * Same as the first constructor, with the arguments in the other order and no flag.
     */
    constructor(target: Any?, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }

    /**
     * Fixes kind 0 and keeps the application context rather than the passed one; finalize later
     * uses it to unregister.
     */
    constructor(context: Context) : super() {
        kind = 0
        target = context.applicationContext
    }

    companion object {

        /**
         * Exposed to Java as a static field; getInstance only reads it.
         */
        @JvmField
        var instance: WorkoutStatusReceiver? = null

        @JvmStatic
        fun getInstance(): WorkoutStatusReceiver? {
            // Returns null while CrashGuard reports the class disabled. Otherwise it returns the
            // field, and any Throwable is reported and turned into null.
            if (CrashGuard.isDisabled(WorkoutStatusReceiver::class.java)) {
                return null
            }
            return try {
                instance
            } catch (th: Throwable) {
                CrashGuard.report(WorkoutStatusReceiver::class.java, th)
                null
            }
        }
    }
}
