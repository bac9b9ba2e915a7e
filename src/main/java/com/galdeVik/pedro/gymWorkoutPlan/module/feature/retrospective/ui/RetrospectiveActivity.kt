/*
 * Runs the retrospective stories from the view model's page data. onCreate inflates the layout
 * into Binding and logs the screen to both trackers, so firebaseEvents and metaEvents must already
 * be filled when it runs. It then gets RetrospectiveViewModel through a factory, adds one progress
 * bar per page, and watches currentPage so that showPage redraws the text or fragment on every
 * change. loadRetrospective resets every bar and starts from page 0. performSave captures the root
 * view into a bitmap and shares it. binding and viewModel are the state these methods share;
 * binding stays null until onCreate sets it.
 */
package com.galdeVik.pedro.gymWorkoutPlan.module.feature.retrospective.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.core.view.isGone
import app.analytics2.EventTracker
import app.braravik.WorkoutTouchListener
import app.db.DatabaseHelper
import app.events2.AppEventTracker
import app.fragments.ResumeRetrospectiveFragment
import app.fragments.WorkoutsRegisteredFragment
import app.model5.CaloriesBurnModel
import app.model5.DifferentsExercisesModel
import app.model5.FavoriteExerciseModel
import app.model5.MostMuscleUsedModel
import app.model5.ResumeModel
import app.model5.WorkoutsRegisteredModel
import app.path.ExerciseTaskDispatcher
import app.retrospective.RetrospectiveClickListener
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.storiesProgressView.StoriesProgressView
import com.galdeVik.pedro.gymWorkoutPlan.module.feature.retrospective.RetrospectiveViewModel
import com.google.firebase.firestore.core.a_2
import dranenia.BaseActivityInjector
import retrospective.RetrospectiveListener
import retrospective.RetrospectivePage
import retrospective.RetrospectiveRepository
import retrospective.RetrospectiveStoriesListener
import stories.StoryProgressBar

/**
 * The year's retrospective as stories: one page a story, a progress bar each along the top. A
 * bar that fills moves to the next page (app.path.ExerciseTaskDispatcher), holding the screen
 * pauses it (app.braravik.WorkoutTouchListener kind 2), and the buttons close, share or skip
 * (app.retrospective.RetrospectiveClickListener).
 */
class RetrospectiveActivity : BaseActivityInjector(6), RetrospectiveListener {
    /**
     * lateinit: reading either tracker before it is assigned throws
     * UninitializedPropertyAccessException, and onCreate reads both.
     */
    lateinit var firebaseEvents: EventTracker
    lateinit var metaEvents: AppEventTracker
    /**
     * These getters return the same instances as firebaseEvents and metaEvents under a second
     * name.
     */
    val registerFirebaseEvents get() = firebaseEvents
    val registerMetaEvents get() = metaEvents
    lateinit var viewModel: RetrospectiveViewModel
    /**
     * Null until onCreate assigns it; loadRetrospective, showPage and performSave dereference it
     * with !!, so they need onCreate to have run.
     */
    var binding: Binding? = null
    /** When the current hold began; a hold longer than holdThreshold ms is not a tap. */
    var touchDownTime = 0L
    val holdThreshold = 500L
    val permissionRequestCode = 104

    /**
     * Delegates to the inherited initLayout hook.
     */
    fun inject() = initLayout()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding finds every view once, right after inflation, and the field keeps it so later
        // methods reach the same views.
        val binding = Binding(layoutInflater.inflate(R.layout.activity_retrospective_stories, null))
        this.binding = binding
        setContentView(binding.root)
        // Both trackers get the same event name.
        firebaseEvents.registerSimpleEvent("retrospective_2022")
        metaEvents.logSimpleEvent("retrospective_2022")
        // A factory is needed because RetrospectiveViewModel takes constructor arguments;
        // ViewModelProvider only calls it when this activity has no stored instance yet, so a view
        // model kept across recreation is reused.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                RetrospectiveViewModel(application, RetrospectiveRepository(application, DatabaseHelper(this@RetrospectiveActivity))) as T
        }
        viewModel = ViewModelProvider(this, factory)[RetrospectiveViewModel::class.java]

        val progressView = binding.progressView
        progressView.storiesListener = RetrospectiveStoriesListener(this)
        // If the LiveData holds no value yet, every bar uses PAGE_DEFAULT_DURATION.
        val duration = viewModel.pageDurationMutableLiveData.value ?: RetrospectiveViewModel.PAGE_DEFAULT_DURATION
        // A null page count gives zero bars, and loadRetrospective then stops at its empty check.
        for (i in 0 until (viewModel.pageCountMutableLiveData.value ?: 0)) {
            val bar = StoryProgressBar(this, duration, ExerciseTaskDispatcher(progressView, i, 0))
            // Width 0 with weight 1 shares the row equally: with 6 pages each bar gets about a
            // sixth of the width, less its 4 px end margin (raw pixels, not dp).
            progressView.addView(bar, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f).apply { marginEnd = 4 })
            // The bar goes both into the view tree and into progressBars; loadRetrospective walks
            // only the list, so each bar needs both.
            progressView.progressBars.add(bar)
        }
        // Bound to this activity's lifecycle, so showPage only runs while the screen is started.
        viewModel.currentPage.observe(this) { showPage(it) }
        // pageContainer has both a touch and a click listener; the click only fires when
        // WorkoutTouchListener does not consume the touch.
        binding.pageContainer.setOnTouchListener(WorkoutTouchListener(this, 2))
        binding.pageContainer.setOnClickListener(RetrospectiveClickListener(this, 0))
        binding.nextButton.setOnClickListener(RetrospectiveClickListener(this, 1))
        binding.closeButton.setOnClickListener(RetrospectiveClickListener(this, 3))
        binding.shareButton.setOnClickListener(RetrospectiveClickListener(this, 4))
        // Posted to the root, so it runs after onCreate returns, on the main thread.
        binding.root.post(a_2(this, 10))
    }

    /** Starts the stories again from the first page. */
    fun loadRetrospective() {
        // Resets every bar before restarting, even ones that never ran.
        val progressView = binding!!.progressView
        for (bar in progressView.progressBars) {
            // The listener is removed before cancel so the cancelled animation cannot report an
            // end to the old listener.
            bar.fillAnimation?.setAnimationListener(null)
            bar.fillAnimation?.cancel()
            bar.progressView?.visibility = View.INVISIBLE
        }
        // With no bars there is nothing to start, but the old animations are still stopped above.
        if (progressView.progressBars.isEmpty()) return
        // Clears pause, skip and reverse state so the first bar starts as a fresh forward run.
        progressView.isPaused = false
        progressView.isSkipStart = false
        progressView.isReverseStart = false
        progressView.current = 0
        // The view model moves to page 0 before bar 0 starts, so the page and its bar stay in
        // step.
        viewModel.goToPage(0)
        progressView.progressBars[0].startProgress()
    }

    /**
     * Sets the text for the page's data type first, then puts in or removes the page's fragment.
     */
    private fun showPage(page: RetrospectivePage) {
        val year = viewModel.startYear
        // Each data type gets its own text, e.g. a FavoriteExerciseModel with name Squat and count
        // 12 shows "Squat" over "12x"; any other type shows the start year.
        binding!!.pageText.text = when (val data = page.data) {
            is WorkoutsRegisteredModel -> "${getString(R.string.workouts)}: ${data.workoutCount}"
            is CaloriesBurnModel -> "${getString(R.string.calories)}: ${data.caloriesCount}"
            is DifferentsExercisesModel -> "${getString(R.string.exercises)}: ${data.exercisesCount}"
            is FavoriteExerciseModel -> "${data.exerciseName}\n${data.exerciseCount}x"
            is MostMuscleUsedModel -> data.mostMuscleUsed
            is ResumeModel -> "${data.year}\n${getString(R.string.workouts)}: ${data.workoutCount}\n" +
                    "${getString(R.string.calories)}: ${data.caloriesCount}\n${data.exerciseName}\n${data.muscleName}"
            else -> year.toString()
        }
        // The registered-workouts and summary pages have fragments of their own, over the page.
        val fragment: Fragment? = when (val data = page.data) {
            is WorkoutsRegisteredModel -> WorkoutsRegisteredFragment().apply { arguments = bundleOf("workoutsRegisteredModel" to data) }
            is ResumeModel -> ResumeRetrospectiveFragment().apply { arguments = bundleOf("resumeModel" to data); listener = this@RetrospectiveActivity }
            else -> null
        }
        // The text hides when a fragment covers the page and shows again otherwise.
        binding!!.pageText.isGone = fragment != null
        // Read before the transaction so a page without its own fragment can remove the one left
        // by the previous page.
        val shown = supportFragmentManager.findFragmentById(R.id.retroPageContainer)
        if (fragment != null) supportFragmentManager.beginTransaction().replace(R.id.retroPageContainer, fragment).commit()
        else if (shown != null) supportFragmentManager.beginTransaction().remove(shown).commit()
    }

    /**
     * Closes the stories.
     */
    fun onBackClicked() = finish()

    /** Shares a capture of the current page (the bars are hidden for it). */
    fun performSave() {
        // The bitmap takes the root's current size; a root with zero width or height makes
        // createBitmap throw, so the screen must already be laid out.
        val root = binding!!.root
        val capture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(capture))
        // The bars are shown again right after drawing, before the outcome is known, so they
        // return whether or not sharing goes ahead.
        binding!!.progressView.isGone = false
        // A null URI leaves through the permission error.
        val uri = viewModel.getScreenshotUri(this, capture) ?: return showPermissionError()
        // The read grant lets whichever app is chosen open the content URI.
        val share = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A chooser with no title.
        startActivity(Intent.createChooser(share, null))
    }

    /**
     * Uses safe calls, unlike the other methods, so it also works when binding is null.
     */
    fun showPermissionError() {
        binding?.progressView?.isGone = false
        Toast.makeText(this, getString(R.string.dialog_permission_string_one), Toast.LENGTH_SHORT).show()
    }

    /**
     * Looks up each view by id once; storiesProgressView returns the same view as progressView.
     */
    class Binding(val root: View) {
        val pageContainer: FrameLayout = root.findViewById(R.id.retroPageContainer)
        val pageText: TextView = root.findViewById(R.id.retroPageText)
        val progressView: StoriesProgressView = root.findViewById(R.id.retroProgressView)
        val storiesProgressView get() = progressView
        val closeButton: Button = root.findViewById(R.id.retroClose)
        val shareButton: Button = root.findViewById(R.id.retroShare)
        val nextButton: Button = root.findViewById(R.id.retroNext)
    }
}
