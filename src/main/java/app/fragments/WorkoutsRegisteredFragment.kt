/*
 * Shows how many workouts the user registered. It reads a serialized WorkoutsRegisteredModel from
 * the fragment arguments, logs a screen event to two analytics trackers, loads an animated image
 * with Glide, and renders an HTML-formatted message with the count highlighted by a font tag. The
 * trackers are injected in onAttach through a ComponentManager created on first use, so onAttach
 * must run before onCreateView. Context lookups and inflation share one FragmentContextWrapper,
 * which is created the first time it is needed and kept for the fragment's lifetime.
 */
package app.fragments

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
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
import app.model5.WorkoutsRegisteredModel
import androidx.core.text.HtmlCompat
import app.util6.WorkoutUtils
import com.bumptech.glide.Glide
import com.galdeVik.pedro.gymWorkoutPlan.R

class WorkoutsRegisteredFragment : Fragment(), GeneratedComponentHolder {

    lateinit var workoutsRegisteredModel: WorkoutsRegisteredModel
    lateinit var registerFirebaseEvents: EventTracker
    lateinit var registerMetaEvents: AppEventTracker

    // Hilt injection plumbing
    var contextWrapper: FragmentContextWrapper? = null
    /**
     * Set on first injection so that a second onAttach call does not fetch the trackers again.
     */
    var injected = false
    var usesBaseContext = false
    /**
     * Read outside the lock in generatedComponent, so volatile makes a manager published by
     * another thread visible.
     */
    @Volatile var componentManager: ComponentManager? = null
    val componentLock = Any()

    /**
     * The wrapper and usesBaseContext are computed together, once, from the context present at
     * that moment.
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
     * Only the first caller builds the manager under componentLock, and later calls reuse it.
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
        // Returns null while detached unless usesBaseContext is set. Otherwise it returns the
        // wrapper, creating it if needed.
        if (super.getContext() == null && !usesBaseContext) return null
        ensureContextWrapper()
        return contextWrapper
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflaterView = inflater.inflate(R.layout.fragment_workouts_registered, container, false)

        // The cast to a non-null type throws if the argument is missing. The trackers used next
        // were injected in onAttach.
        workoutsRegisteredModel =
            arguments?.getSerializable("workoutsRegisteredModel") as WorkoutsRegisteredModel

        (registerFirebaseEvents as FirebaseEventLogger).registerSimpleEvent("workout_registered_screen")
        registerMetaEvents.logScreenEvent("workout_registered_screen")

        val img = inflaterView.findViewById<ImageView>(R.id.ic_workouts_registered)
        val workouts_registered_icon = R.drawable.workouts_registered_anim
        Glide.with(this)
            .load(workouts_registered_icon)
            .into(img)

        val title = inflaterView.findViewById<TextView>(R.id.content_text)
        // The count is passed together with opening and closing font tags, so only the number
        // takes that colour once the text is parsed as HTML.
        val message = getString(
            R.string.workouts_registered_content,
            WorkoutUtils.concatIntString(
                workoutsRegisteredModel.workoutCount,
                "<font color='#f57c00'>",
                "</font>"
            )
        )
        // Raw newlines are lost in HTML, so they become <br/>; API 24 and later use HtmlCompat,
        // older versions the single-argument Html.fromHtml.
        title.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            HtmlCompat.fromHtml(message.replace("\n", "<br/>"), HtmlCompat.FROM_HTML_MODE_LEGACY)
        else Html.fromHtml(message.replace("\n", "<br/>"))

        return inflaterView
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val superInflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get a FragmentContextWrapper around the inflater rather than the plain
        // context.
        return superInflater.cloneInContext(FragmentContextWrapper(superInflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return android.support.v4.media.session.a_2.s(this, super.defaultViewModelProviderFactory)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // Fails the check when a wrapper from an earlier attach belongs to a different activity,
        // because a wrapper is never replaced.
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
