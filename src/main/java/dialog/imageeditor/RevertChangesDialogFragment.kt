/*
 * Shows a confirmation dialog with a revert button and a cancel button, after logging the screen
 * name to two event trackers. On attach, the fragment wraps its base context once, lazily builds a
 * component manager under a lock, and pulls both trackers from the application component it
 * exposes; a flag keeps that injection to a single run. The trackers are lateinit, so
 * onCreateDialog relies on one of the onAttach overloads having run first. getContext and
 * onGetLayoutInflater hand out the wrapper instead of the raw context, and onAttach(Activity)
 * checks that a reattach targets the same activity.
 */
package dialog.imageeditor

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.galdeVik.pedro.gymWorkoutPlan.R
import app.billing2.AppHelpers
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.di.AppComponent
import app.di.SubComponent
import app.events2.AppEventTracker
import app.ixvovik.handlers.WorkoutShareCallback
import app.ui.dialogs.DismissClickListener
import app.ui.dialogs.MultiActionClickListener
import injection.ComponentManager
import injection.FragmentContextWrapper
import dialogbuilder.AlertDialogBuilder
import generated.GeneratedComponentHolder

class RevertChangesDialogFragment : DialogFragment(), GeneratedComponentHolder {

    /**
     * Created once by initializeComponentContext and returned from getContext; it stays non-null
     * after the first call, so later calls reuse it.
     */
    var componentContext: FragmentContextWrapper? = null

    /**
     * Starts false, so getContext returns null while detached, unless the helper reported the fix
     * as disabled when the wrapper was first built.
     */
    var disableGetContextFix = false

    @Volatile
    var componentManager: ComponentManager? = null

    /**
     * Reading it, or onRevert, before anything assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var workoutShareCallback: WorkoutShareCallback
    /** The name the share screen's click handler sets the callback under. */
    var onRevert: WorkoutShareCallback
        get() = workoutShareCallback
        set(value) { workoutShareCallback = value }

    lateinit var registerFirebaseEvents: EventTracker

    lateinit var registerMetaEvents: AppEventTracker

    val componentManagerLock = Any()

    var injected = false

    fun initializeComponentContext() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = FragmentContextWrapper(context, this)
            disableGetContextFix = AppHelpers.isContextFixDisabled(super.getContext())
        }
    }

    fun inject() {
        if (!injected) {
            injected = true
            val appComponent: app.di.AppComponent2 =
                ((generatedComponent() as imageeditor.ImageEditorCallback) as SubComponent).appComponent
            registerFirebaseEvents = appComponent.firebaseEventsProvider.get() as EventTracker
            registerMetaEvents = appComponent.metaEventsProvider.get() as AppEventTracker
        }
    }

    /**
     * Double-checked creation: the volatile field is read without the lock, then rechecked inside
     * it, so concurrent callers share one ComponentManager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = a_2.s(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        (registerFirebaseEvents as FirebaseEventLogger).logScreenEvent("revert_changes_image_editor_screen")
        registerMetaEvents.logScreenEvent("revert_changes_image_editor_screen")

        return AlertDialogBuilder(requireContext(), R.style.AlertNoInternetDialogStyle).apply {
            setTitle(R.string.revert_changes)
            // The message text is resolved through the builder's own context.
            val dialogParams = params
            dialogParams.message = dialogParams.context.getText(R.string.revert_changes_message)
            // The positive listener gets this fragment plus the value 4, while the cancel listener
            // gets only the value 4.
            setPositiveButton(R.string.revert, MultiActionClickListener(this@RevertChangesDialogFragment, 4))
            setNegativeButton(R.string.cancel, DismissClickListener(4))
        }.create()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // Passes when nothing was wrapped yet or when the wrapped context resolves to this same
        // activity; otherwise the state check fails with the given message.
        AppHelpers.checkState(
            contextWrapper == null || ComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }
}
