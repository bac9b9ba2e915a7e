/*
 * Shows one catalog workout plan, chosen by an id from the intent, and lets the user copy it into
 * their own saved plans. onCreate checks and binds the inflated views, loads the catalog plan,
 * works out the lock state from shared preferences, logs screen and open events to both trackers
 * and starts a background thread. The static setupViews wires the click listeners and gives the
 * list its adapter, the shared items list and the lock flag. The static copyCatalogPlan writes the
 * plan, its days and its exercises to the database and then opens the day list. Both helpers read
 * catalogPlan, planId, binding and the trackers, so they need onCreate and initLayout to have run
 * first.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity

import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.base.BaseActivity
import app.catalog.ExerciseCatalog
import app.catalog.model.CategoryHeader
import app.catalog.model.ExerciseItem
import app.catalog.model.Layer
import app.billing2.AppHelpers
import app.db.DatabaseHelper
import app.di.ActivityComponent
import app.dispatch.TaskRunnable
import app.events2.AppEventTracker
import app.exercise.ExerciseEntry
import app.exercise.WorkoutAdapter
import app.exercise.detail.ExerciseDetailFragment
import app.hooks.ContextReadyListener
import app.path.ShapeList
import app.phase.BindingBuilder
import app.ui.click.ClickRouter
import app.util4.AppUtils
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList.WorkoutDayListActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import news.adapter.EndDialogListener
import java.util.ArrayList
import java.util.Calendar

class WorkoutDetailsActivity : BaseActivity() {
    lateinit var binding: BindingBuilder
    /**
     * Stays 0 until onCreate reads the intent extra; copyCatalogPlan stores it on the new plan.
     */
    var planId = 0
    lateinit var catalogPlan: Layer
    lateinit var analyticsTracker: EventTracker
    lateinit var firebaseAnalytics: AppEventTracker
    /**
     * Guards initLayout so the trackers are fetched from the component only once per instance.
     */
    var injected = false

    init {
        addOnContextAvailableListener(ContextReadyListener(this, 27))
    }

    // True while the catalog plan is shown locked to a non-premium user
    var isLocked = true
    /**
     * Starts empty here and is handed to the list adapter in setupViews.
     */
    val items = ArrayList<Any>()

    /**
     * onCreate and copyCatalogPlan cast and call both trackers, so this must have run before them
     * or the lateinit fields throw.
     */
    override fun initLayout() {
        if (!injected) {
            injected = true
            val appComponent = (generatedComponent() as ActivityComponent).appComponent
            analyticsTracker = appComponent.analyticsTracker.get() as EventTracker
            firebaseAnalytics = appComponent.preferenceRepository.get() as AppEventTracker
        }
    }

    /**
     * Opens the exercise detail dialog, passing the entry's workout as a serializable argument
     * under the "treinoExercicio" key.
     */
    fun showExerciseDetails(item: ExerciseEntry) {
        val detailFragment = ExerciseDetailFragment()
        val bundle = Bundle()
        bundle.putSerializable("treinoExercicio", item.workout)
        detailFragment.arguments = bundle
        detailFragment.show(supportFragmentManager, "")

    }


    /**
     * Request code 1 is the one onActivityResult checks for.
     */
    fun openLandingPage() {
        val intent = Intent(this, LandingPageActivity::class.java)
        startActivityForResult(intent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Recreating reruns onCreate, so the lock check sees any pro flag the landing page has
        // just stored. Cancelled results and other request codes leave the screen as it is.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            recreate()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppHelpers.applyStatusBarColor(this, 2131100968)

        val view = layoutInflater.inflate(2131558486, null, false)

        // Fails with the resource name of the first required view that is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The app bar and the scroll view are only checked for presence and are not kept.
        if ((com.bumptech.glide.e_2.o(view, 2131361904) as AppBarLayout?) == null) missingView(2131361904)
        val ctaButton = com.bumptech.glide.e_2.o(view, 2131362327) as CompCtaButtonDefault?
            ?: missingView(2131362327)
        val infoLayout = com.bumptech.glide.e_2.o(view, 2131362390) as ConstraintLayout?
            ?: missingView(2131362390)
        val headerImage = com.bumptech.glide.e_2.o(view, 2131362981) as AppCompatImageView?
            ?: missingView(2131362981)
        if ((com.bumptech.glide.e_2.o(view, 2131363466) as NestedScrollView?) == null) missingView(2131363466)
        val progressBar = com.bumptech.glide.e_2.o(view, 2131363570) as ProgressBar?
            ?: missingView(2131363570)
        val recyclerView = com.bumptech.glide.e_2.o(view, 2131363608) as RecyclerView?
            ?: missingView(2131363608)
        val firstTextView = com.bumptech.glide.e_2.o(view, 2131364001) as MaterialTextView?
            ?: missingView(2131364001)
        val secondTextView = com.bumptech.glide.e_2.o(view, 2131364255) as MaterialTextView?
            ?: missingView(2131364255)
        val thirdTextView = com.bumptech.glide.e_2.o(view, 2131364320) as MaterialTextView?
            ?: missingView(2131364320)
        val toolbar = com.bumptech.glide.e_2.o(view, 2131364598) as MaterialToolbar?
            ?: missingView(2131364598)
        val root = view as ConstraintLayout
        binding = BindingBuilder(
            root, ctaButton, infoLayout, headerImage, progressBar, recyclerView,
            firstTextView, secondTextView, thirdTextView, toolbar
        )
        setContentView(root)
        setSupportActionBar(binding.productId as MaterialToolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.title = ""
        }
        overridePendingTransition(2130771999, 2130772001)
        // Defaults to 0 when the extra is absent.
        planId = intent.getIntExtra("idPlanoTreino", 0)
        // The !! throws if the list has no plan for this id, so an unknown id ends onCreate here.
        catalogPlan = ShapeList(7).getAt(planId)!!
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val lockAllCatalogWorkouts = firebaseRemoteConfig.getBoolean("lock_all_catalog_workouts")

        if (lockAllCatalogWorkouts) {
            catalogPlan.isPremium
        }

        // Both handles open the same private preferences file, named after the package.
        val planosPrefs = getSharedPreferences(getPackageName(), MODE_PRIVATE)
        val prefsStudentCode = getSharedPreferences(getPackageName(), MODE_PRIVATE)
        val codeActivationDate = prefsStudentCode.getLong("data_codigo_ativacao", -1)
        // Unlocks when now is earlier than the stored time or when either pro flag is set. A
        // missing date gives -1, which now can never be earlier than, so only the flags count
        // then.
        if (Calendar.getInstance().timeInMillis < codeActivationDate ||
            planosPrefs.getBoolean("isLifetimePro", false) ||
            planosPrefs.getBoolean("isPRO", false)
        ) {
            isLocked = false
        } else {
            catalogPlan.isPremium
        }

        (analyticsTracker as FirebaseEventLogger).registerSimpleEvent("workout_details_screen")
        firebaseAnalytics.logScreenEvent("workout_details_screen")
        (analyticsTracker as FirebaseEventLogger).logEventWithParam(catalogPlan.id, "open_workout", "id_workout")
        firebaseAnalytics.logParamEvent( catalogPlan.id, "open_workout", "id_workout")
        (binding.autoMetadata as MaterialTextView).setText(catalogPlan.nameResId)
        (binding.eventMillis as MaterialTextView).setText(catalogPlan.detailsResId)

        // A plan with a details resource (not -1) gets its text cut to three lines with an
        // ellipsis, and the info layout is made visible.
        if (catalogPlan != null && catalogPlan.detailsResId != -1) {
            (binding.eventMillis as MaterialTextView).setMaxLines(3)
            (binding.eventMillis as MaterialTextView).setEllipsize(TextUtils.TruncateAt.END)
            (binding.encodedPayload as ConstraintLayout).setVisibility(View.VISIBLE)
        }

        (binding.plainBytes as RecyclerView).setVisibility(View.GONE)

        // Remote config picks the label on the call-to-action button.
        if (firebaseRemoteConfig.getBoolean("start_workout_by_explore")) {
            (binding.code as CompCtaButtonDefault).setButtonText(2132023508)
        } else {
            (binding.code as CompCtaButtonDefault).setButtonText(2132020681)
        }
        // Runs a TaskRunnable built with this activity on its own thread at normal priority, off
        // the main thread.
        val thread = Thread(TaskRunnable(this, 14))
        thread.priority = Thread.NORM_PRIORITY
        thread.start()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar's home arrow is handled here, by acting as back; other items go to the
        // superclass.
        if (item.itemId != android.R.id.home) {
            return super.onOptionsItemSelected(item)
        }
        onBackPressed()
        return true
    }

    companion object {
        @JvmStatic
        fun copyCatalogPlan(h: WorkoutDetailsActivity) {
            val db = DatabaseHelper(h)
            // Exercises that come before any header are given the id of this placeholder day,
            // which is never saved here.
            var newWorkoutDay: WorkoutDay = WorkoutDay.initNewWorkoutDay()

            // Criar novo plano de treino ----------------------------

            val newPlan = WorkoutPlan("", Calendar.getInstance().timeInMillis, h.getString(h.catalogPlan.nameResId), h.getString(h.catalogPlan.detailsResId), h.planId)
            // The saved id is written back to the plan because every day created below points at
            // it.
            newPlan.id = (db.saveWorkoutPlan(newPlan))

            // The list is flat: each CategoryHeader starts a day and the ExerciseItems after it
            // belong to that day. For example [Header A, Ex1, Ex2, Header B, Ex3] gives day A with
            // 2 exercises ordered 0 and 1, and day B with 1 exercise ordered 0.
            val catalogItems = ExerciseCatalog(h, 3).getExercisesByCategory(h.catalogPlan.id)
                .toMutableList()
            var orderExerciseCount = 0
            var count = 0
            while (count < catalogItems.size) {

                if (catalogItems[count] is CategoryHeader) {

                    // Cria um novo Dia Treino
                    val ch = catalogItems[count] as CategoryHeader
                    var countDays = 0
                    var countIndex = count + 1
                    // Counts the run of exercise items that follows the header; the run stops at
                    // the next header or at the end of the list. This count is stored as the day's
                    // exercise total.
                    while (countIndex < catalogItems.size
                        && catalogItems[countIndex] is ExerciseItem
                    ) {
                        countDays++
                        countIndex++
                    }
                    newWorkoutDay = WorkoutDay(
                        "",
                        newPlan.id,
                        ch.title,
                        countDays,
                        -1L,
                        Calendar.getInstance().timeInMillis,
                        AppUtils.nextRandomColorIndex(h.appContext!!), false, false, false, false, false, false, false
                    )

                    // A dayIndex from 0 to 6 marks that weekday on the day. Any other value leaves
                    // every weekday flag false and sets a color instead.
                    if (ch.dayIndex >= 0 && ch.dayIndex <= 6) {
                        newWorkoutDay.setWorkoutDayValue(ch.dayIndex, true)
                    } else {
                        newWorkoutDay.tag_app_color = (AppUtils.getDayColorResId(h))
                    }

                    // The id is written back so the exercises that follow are linked to this day.
                    newWorkoutDay.id = db.saveWorkoutDay(newWorkoutDay)
                    // Preparar a ordem
                    orderExerciseCount = 0
                } else if (catalogItems[count] is ExerciseItem) {
                    // Cria um novo Exercicio
                    val ei = catalogItems[count] as ExerciseItem
                    val exerciseId = ei.exerciseId
                    val exerciseNotesResId = ei.noteResId
                    // A note resource id of 0 or less gives empty notes.
                    val notes = if (exerciseNotesResId > 0) h.getString(exerciseNotesResId) else ""

                    // Rest is 60 unless the item uses custom rest, in which case it is -1.
                    val rest = if (!ei.isCustomRest) 60L else -1L
                    val series = ArrayList<WorkoutExerciseSerie>()
                    series.add(WorkoutExerciseSerie(ei.serie1, 0f))
                    series.add(WorkoutExerciseSerie(ei.serie2, 0f))
                    series.add(WorkoutExerciseSerie(ei.serie3, 0f))
                    series.add(WorkoutExerciseSerie(ei.serie4, 0f))
                    series.add(WorkoutExerciseSerie(ei.serie5, 0f))

                    // Trims the five series down to seriesCount. For example a count of 3 keeps
                    // serie1 to serie3, a count of 0 keeps none, and a count above 5 keeps all
                    // five.
                    while (series.size > ei.seriesCount) {
                        series.removeAt(series.size - 1)
                    }
                    val workoutExercise = WorkoutExercise(
                        "",
                        newWorkoutDay.id,
                        "",
                        exerciseId,
                        rest,
                        ei.exerciseType,
                        notes,
                        orderExerciseCount,
                        ei.sessionType,
                        WorkoutExerciseSerie.getJsonStringSeries(series), -1L
                    )
                    db.saveWorkoutExercise(workoutExercise)
                    // The order goes up only for exercises, so within each day the exercises are
                    // numbered 0, 1, 2 in list order.
                    orderExerciseCount++
                }
                count++
            }
            val intent =
                Intent(h, WorkoutDayListActivity::class.java)
            // Sends the new plan to the day list; the second extra asks that screen to recreate
            // the main activity.
            intent.putExtra("planoTreino", newPlan)
            intent.putExtra("flag_recreate_main_activity", true)

            h.startActivity(intent)
            (h.analyticsTracker as FirebaseEventLogger).logEventWithParam(newPlan.tag_app_workout, "choose_app_workout", "id_workout")
            h.firebaseAnalytics.logParamEvent( newPlan.tag_app_workout, "choose_app_workout", "id_workout")
            // A caller that started this screen for a result gets RESULT_OK, and this screen then
            // closes.
            h.setResult(Activity.RESULT_OK)
            h.finish()
        }

        @JvmStatic
        fun setupViews(h: WorkoutDetailsActivity) {
            (h.binding.encodedPayload as ConstraintLayout).setOnClickListener(ClickRouter(h, 3))
            (h.binding.code as CompCtaButtonDefault).setOnCompCtaClickListener(
                EndDialogListener(
                    h,
                    25
                )
            )

            // The list is built here rather than in onCreate, with the current items list and lock
            // state.
            val workoutAdapter = WorkoutAdapter(0)
            FirebaseRemoteConfig.getInstance()
            workoutAdapter.mode = 0
            workoutAdapter.secondaryActivity = h
            workoutAdapter.items = h.items
            workoutAdapter.activity = h
            // The adapter's isPremium takes the value of isLocked as it is at this moment.
            workoutAdapter.isPremium = h.isLocked
            (h.binding.plainBytes as RecyclerView).setVisibility(View.VISIBLE)
            (h.binding.plainBytes as RecyclerView).setLayoutManager(LinearLayoutManager(h))
            (h.binding.plainBytes as RecyclerView).setHasFixedSize(true)
            (h.binding.plainBytes as RecyclerView).setAdapter(workoutAdapter)
            (h.binding.encryptedBytes as ProgressBar).setVisibility(View.GONE)
        }
    }
}
