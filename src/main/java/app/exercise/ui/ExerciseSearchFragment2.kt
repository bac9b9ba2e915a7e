/*
 * Builds the exercise search screen as a Hilt fragment. Attaching wraps the host context and
 * injects the analytics, event and remote config dependencies once. onCreateView then inflates the
 * layout, checks that each required child view exists, builds the binding and view model, sets up
 * the muscle selector and uses remote config to choose between the bottom sheet and the floating
 * button. onViewCreated wires the search bar click and a back-press callback. The component
 * manager, context wrapper and injected flag are created lazily and shared, so onAttach must run
 * before getContext, injection or view creation rely on them.
 */
package app.exercise.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.billing2.AppHelpers.checkState
import app.billing2.AppHelpers.isDisableFragmentGetContextFix
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.backpress.BackPressCallback
import app.di.SubComponent
import app.events2.AppEventTracker
import app.exercise.detail.ViewClickHandler
import app.exercise2.ExerciseSearchViewModel
import injection.ComponentManager
import injection.FragmentContextWrapper
import app.hilt.internal.GeneratedComponentHolder
import app.holder.MultiHolder
import app.holder3.ActivityMoreSettingsBinding
import app.muscle.MuscleSelector
import com.bumptech.glide.e_2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.search.SearchBar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R

class ExerciseSearchFragment2 : Fragment(), GeneratedComponentHolder {
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    lateinit var registerMetaEvents: AppEventTracker

    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    var databaseEvents: com.google.firebase.database.android.e_2? = null

    lateinit var searchExerciseViewModel: ExerciseSearchViewModel

    lateinit var binding: ActivityMoreSettingsBinding

    /**
     * Created once by ensureComponentContext and handed out by getContext; stays null until the
     * fragment is first attached.
     */
    var componentContext: FragmentContextWrapper? = null

    /**
     * Set from the host context when the wrapper is made; when true, getContext returns the
     * wrapper even after the framework context has gone.
     */
    var disableGetContextFix: Boolean = false

    /**
     * Volatile so the double-checked creation in generatedComponent hands a fully built manager to
     * other threads.
     */
    @Volatile
    private var componentManager: ComponentManager? = null

    private val lock: Any = Any()

    /**
     * Guards injectFields, which both onAttach overloads call, so dependencies are assigned only
     * on the first attach.
     */
    private var injected: Boolean = false

    /**
     * Creates the component manager at most once: the unlocked null check skips locking after
     * creation, and the second check inside the lock stops two threads from both creating one.
     */
    override fun generatedComponent(): Any {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = ComponentManager(this)
                }
            }
        }
        return this.componentManager!!.generatedComponent()
    }

    /**
     * Returns null while detached unless the fix is disabled; otherwise returns the wrapper,
     * creating it first if needed, so callers get the component context rather than the raw host.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null
        }
        ensureComponentContext()
        return this.componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = a_2.s(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds the wrapper before injecting, so later getContext calls find it ready.
        ensureComponentContext()
        injectFields()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        var viewId: Int
        // Uses the fragment's own layoutInflater, which onGetLayoutInflater has already cloned
        // onto the wrapper context.
        val view: View = layoutInflater.inflate(2131559009, group, false)
        // viewId tracks the id being checked, so a missing child makes the nested checks fall
        // through to the throw that names it; the two text views are only checked for presence and
        // are not kept.
        viewId = R.id.bottomSheet
        val bottomSheet: MaterialCardView? = (e_2.o(view, R.id.bottomSheet) as MaterialCardView?)
        if (bottomSheet != null) {
            viewId = R.id.bottomSheetROOT
            val bottomSheetRoot: View? = e_2.o(view, R.id.bottomSheetROOT)
            if (bottomSheetRoot != null) {
                val bindFrameLayout = MultiHolder.bind(bottomSheetRoot)
                viewId = R.id.fab
                val extendedFloatingActionButton: ExtendedFloatingActionButton? = e_2.o(view, R.id.fab) as ExtendedFloatingActionButton?
                if (extendedFloatingActionButton != null) {
                    val constraintLayout2: ConstraintLayout = view as ConstraintLayout
                    viewId = R.id.search_bar
                    val searchBar: SearchBar? = e_2.o(view, R.id.search_bar) as SearchBar?
                    if (searchBar != null) {
                        viewId = R.id.tv_workout_exercise_muscle_selected
                        if (e_2.o(view, R.id.tv_workout_exercise_muscle_selected) as TextView? != null) {
                            viewId = R.id.txtTitle
                            if (e_2.o(view, R.id.txtTitle) as TextView? != null) {
                                this.binding = ActivityMoreSettingsBinding(constraintLayout2, bottomSheet, bindFrameLayout, extendedFloatingActionButton, searchBar, 19)
                                this.searchExerciseViewModel = ViewModelProvider(this).get(ExerciseSearchViewModel::class.java)
                                this.searchExerciseViewModel.visualizationType
                                val muscleSelector = MuscleSelector()
                                val context: Context? = getContext()
                                val rootlayoutMainSearch = (this.binding.root as ConstraintLayout)
                                // The cast needs getContext to return the wrapper, which holds
                                // once onAttach has run.
                                muscleSelector.setUp((context as FragmentContextWrapper), rootlayoutMainSearch, com.google.firebase.database.android.e_2(this, 18))
                                val requireActivity: Context = requireActivity()
                                // Night mode gets a dimmer image
                                val nightMode: Int? = requireActivity.resources.configuration?.let { it.uiMode and 48 }
                                // Only a value of exactly 32 gives the dimmer 0.5 alpha; null or
                                // any other value keeps 0.9.
                                if (nightMode == null || nightMode != 32) {
                                    (binding.holder.tertiary as AppCompatImageView).setAlpha(0.9f)
                                } else {
                                    (binding.holder.tertiary as AppCompatImageView).setAlpha(0.5f)
                                }
                                // Only the exact string V1 shows the bottom sheet and hides the
                                // button; any other value, including an unset key, does the
                                // reverse, so exactly one of the two is visible.
                                if (firebaseRemoteConfig.getString("rotate_button_muscle_screen_version") == "V1") {
                                    binding.bottomSheet.setVisibility(View.VISIBLE)
                                    binding.fab.setVisibility(View.GONE)
                                } else {
                                    binding.bottomSheet.setVisibility(View.GONE)
                                    binding.fab.setVisibility(View.VISIBLE)
                                }
                                (registerFirebaseEvents as EventTracker).registerSimpleEvent("search_exercise_screen")
                                registerMetaEvents.logScreenEvent("search_exercise_screen")
                                return (binding.root as ConstraintLayout)
                            }
                        }
                    }
                }
            }
        }
        // viewId holds the last id checked; for example, a missing search bar reports the resource
        // name of R.id.search_bar.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater: LayoutInflater = super.onGetLayoutInflater(bundle)
        // Cloning onto a wrapper makes views inflated by this fragment see the component context
        // instead of the bare host.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        this.binding.searchBar.setOnClickListener(ViewClickHandler(this, 7))
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
        // recreated views do not stack callbacks.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressCallback(this, 6))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val isOwnerActivity: Boolean
        val wrapper: FragmentContextWrapper? = this.componentContext
        // The check fails only when a wrapper from an earlier attach belongs to a different
        // activity; a first attach always passes because the wrapper is still null.
        if (wrapper == null || ComponentManager.findActivity(wrapper) === activity) {
            isOwnerActivity = true
        }
        else {
            isOwnerActivity = false
        }
        checkState(isOwnerActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureComponentContext()
        injectFields()
    }

    /**
     * Builds the wrapper only once, so the disable flag also reflects the context seen on the
     * first attach.
     */
    fun ensureComponentContext() {
        if (this.componentContext == null) {
            val context: Context? = super.getContext()
            this.componentContext = FragmentContextWrapper(context, this)
            this.disableGetContextFix = isDisableFragmentGetContextFix(super.getContext())
        }
    }

    /**
     * Pulls each dependency from the module's providers; later calls return at once because of the
     * injected flag.
     */
    fun injectFields() {
        if (!this.injected) {
            this.injected = true
            val appModule = ((generatedComponent() as Params) as SubComponent).appModule
            this.registerFirebaseEvents = appModule.analyticsTracker.get() as FirebaseEventLogger
            this.registerMetaEvents = appModule.preferenceRepository.get() as AppEventTracker
            this.firebaseRemoteConfig = appModule.remoteConfig.get() as FirebaseRemoteConfig
        }
    }
}
