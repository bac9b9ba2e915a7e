/*
 * Shows a summary screen of a user's training. It reads a serialized ResumeModel from the fragment
 * arguments, logs a screen event to two analytics trackers, loads an animated image with Glide,
 * and fills text views with the model's workout count, calories, exercise and muscle. The two
 * trackers are injected during onAttach through a ComponentManager that is built on first use, and
 * this must happen before onCreateView reads them. Context requests and layout inflation both go
 * through a FragmentContextWrapper that is created on first need. The back and registered-workouts
 * buttons share RetrospectiveClickListener, which passes each click to the host through listener.
 */
package app.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.component.GeneratedComponentHolder
import app.di.SubComponent as FragmentComponentImpl
import app.events2.AppEventTracker
import app.billing2.AppHelpers
import injection.ComponentManager
import injection.FragmentContextWrapper
import app.model5.ResumeModel
import retrospective.RetrospectiveListener
import com.bumptech.glide.Glide
import com.galdeVik.pedro.gymWorkoutPlan.R

class ResumeRetrospectiveFragment : Fragment(), GeneratedComponentHolder {

    lateinit var resumeModel: ResumeModel
    /**
     * Must be set before either button is clicked, because the click listener casts it to
     * RetrospectiveActivity and calls it.
     */
    lateinit var listener: RetrospectiveListener
    lateinit var registerFirebaseEvents: EventTracker
    lateinit var registerMetaEvents: AppEventTracker

    // Hilt injection plumbing
    var contextWrapper: FragmentContextWrapper? = null
    /**
     * Guards injectFragment so the providers are read once, even though both onAttach overloads
     * call it.
     */
    var injected = false
    var usesBaseContext = false
    /**
     * Volatile so that the unsynchronized first null check in generatedComponent sees a manager
     * built by another thread.
     */
    @Volatile var componentManager: ComponentManager? = null
    val componentLock = Any()

    /**
     * Builds the wrapper only once and later attaches reuse it, which is why onAttach(Activity)
     * checks that the activity is unchanged.
     */
    fun ensureContextWrapper() {
        if (contextWrapper == null) {
            val base = super.getContext()
            contextWrapper = FragmentContextWrapper(base, this)
            usesBaseContext = AppHelpers.isDisableFragmentGetContextFix(super.getContext())
        }
    }

    fun injectFragment() {
        if (!injected) {
            injected = true
            val singletonComponent = (generatedComponent() as FragmentComponentImpl).singletonComponent
            registerFirebaseEvents = singletonComponent.registerFirebaseEventsProvider.get() as EventTracker
            registerMetaEvents = singletonComponent.registerMetaEventsProvider.get() as AppEventTracker
        }
    }

    /**
     * Double-checked locking: only the first caller creates the ComponentManager and every later
     * caller reuses it.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Before attach, super.getContext() is null, so null is returned unless usesBaseContext
        // was set. Otherwise the wrapper is returned, created if needed.
        if (super.getContext() == null && !usesBaseContext) return null
        ensureContextWrapper()
        return contextWrapper
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflaterView = inflater.inflate(R.layout.fragment_resume_retrospective, container, false)

        // Throws if the arguments lack a resumeModel entry, because the cast is to a non-null
        // type.
        resumeModel = arguments?.getSerializable("resumeModel") as ResumeModel

        (registerFirebaseEvents as FirebaseEventLogger).registerSimpleEvent("resume_retrospective_screen")
        registerMetaEvents.logScreenEvent("resume_retrospective_screen")

        val img = inflaterView.findViewById<ImageView>(R.id.ic_icon)

        Glide.with(this).load(R.drawable.resume_retrospective_anim).into(img)

        val title = inflaterView.findViewById<TextView>(R.id.title)
        title.text = getString(R.string.registered_workouts_title, 2022.toString())

        val workoutsRegisteredText = inflaterView.findViewById<TextView>(R.id.workoutsRegisteredText)
        workoutsRegisteredText.text =
            getString(R.string.workouts_registered_workouts, resumeModel.workoutCount.toString())

        val mostCaloriesBurnedText = inflaterView.findViewById<TextView>(R.id.caloriesText)
        mostCaloriesBurnedText.text =
            getString(R.string.workouts_registered_burned, resumeModel.caloriesCount.toString())

        val mostWorkedExerciseText = inflaterView.findViewById<TextView>(R.id.prsText)
        mostWorkedExerciseText.text =
            getString(R.string.workouts_registered_worked_exercises, resumeModel.exerciseName)

        val mostWorkedMuscleText = inflaterView.findViewById<TextView>(R.id.muscleText)
        mostWorkedMuscleText.text =
            getString(R.string.workouts_registered_worked, resumeModel.muscleName)

        val btnBack = inflaterView.findViewById<View>(R.id.back_icon)
        // Action 0 reaches onBackClicked on the host. Action 1 takes the listener's other branch
        // and restarts the stories through loadRetrospective.
        btnBack.setOnClickListener(RetrospectiveClickListener(this, 0))

        val btnRegisteredWorkouts = inflaterView.findViewById<View>(R.id.registered_icon)
        btnRegisteredWorkouts.setOnClickListener(RetrospectiveClickListener(this, 1))

        return inflaterView
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val superInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated with this clone see a FragmentContextWrapper built around the inflater
        // instead of the bare context.
        return superInflater.cloneInContext(FragmentContextWrapper(superInflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return android.support.v4.media.session.a_2.s(this, super.defaultViewModelProviderFactory)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // checkState gets false when an earlier attach made a wrapper whose activity differs from
        // this one, because the wrapper is never rebuilt.
        AppHelpers.checkState(
            contextWrapper == null || ComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContextWrapper()
        injectFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        injectFragment()
    }
}
