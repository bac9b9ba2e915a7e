/*
 * Shows a dialog offering to restart a tutorial, built from an inflated layout whose four required
 * text views are checked before a binding is made around the root and the first two texts. On
 * attach, the fragment wraps its context once and fills two event-tracker fields from a component
 * that is created lazily under a lock. Because onCreateView logs the screen through those
 * trackers, an onAttach overload must run first. Two buttons share one listener type, told apart
 * by the indices 0 and 1, and onStart widens the window to 95% of the screen.
 */
package app.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.billing2.AppHelpers
import app.analytics2.FirebaseEventLogger
import app.analytics2.EventTracker as FirebaseEventLoggerImpl
import app.binding2.TwoTextBinding
import app.di.SubComponent
import app.events2.AppEventTracker
import com.bumptech.glide.e_2
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import injection.ComponentManager
import injection.FragmentContextWrapper
import holders.GeneratedComponentHolder

class RestartTutorialDialogFragment : DialogFragment(), GeneratedComponentHolder {
    /**
     * Holds the views only between onCreateView and onDestroyView, so the `!!` reads below are
     * valid only in that window.
     */
    var _binding: TwoTextBinding? = null

    /**
     * Set only in injectIfNeeded; reading it before onAttach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    lateinit var registerMetaEvents: AppEventTracker
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built instance
     * made by another thread.
     */
    @Volatile
    var componentManager: ComponentManager? = null
    val componentLock = Any()
    /**
     * Both onAttach overloads can run for one attach, and this flag keeps injection to a single
     * pass.
     */
    var injected = false
    var contextWrapper2: FragmentContextWrapper? = null
    /**
     * When AppHelpers.isDisableFragmentGetContextFix returns true, getContext keeps returning the
     * wrapper even after super.getContext() has become null.
     */
    var baseContext = false
    /**
     * Builds the wrapper only once, so later attaches reuse the first one; onAttach(Activity)
     * checks that it still belongs to the same activity.
     */
    fun ensureContextWrapper() {
        if (contextWrapper2 == null) {
            contextWrapper2 = FragmentContextWrapper(super.getContext(), this)
            baseContext = AppHelpers.isDisableFragmentGetContextFix(super.getContext())
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = a_2.s(this, super.defaultViewModelProviderFactory)

    // The component manager is created once, guarded by componentLock
    override fun generatedComponent(): Any {
        // The outer check skips locking once the manager exists, and the inner check stops two
        // racing threads from each building a manager.
        if (componentManager == null) {
            synchronized(componentLock) { if (componentManager == null) { componentManager = ComponentManager(this) } }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Returns null only when there is no base context and baseContext is false; otherwise it
     * returns the wrapper, creating it on first use.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !baseContext) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper2
    }

    override fun getTheme(): Int {
        return 2132083185
    }

    /**
     * On a first attach the wrapper is still null, so the check passes; on a re-attach it fails
     * unless the wrapper resolves to this same activity.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val parentContext: FragmentContextWrapper? = contextWrapper2
        AppHelpers.checkState(
            parentContext == null || ComponentManager.findActivity(parentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContextWrapper()
        injectIfNeeded()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        injectIfNeeded()
    }

    /**
     * Clones the inflater around a fragment context wrapper, so views inflated through it see the
     * wrapped context rather than the bare one.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        val cloned: LayoutInflater =
            inflater.cloneInContext(
                FragmentContextWrapper(
                    inflater,
                    this
                )
            )
        return cloned
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each nested step sets missingId before its check, so the exception names the first
        // absent view: if the first two are found but 2131364124 is not, missingId stays
        // 2131364124.
        val view: View = inflater.inflate(
            2131558605,
            container,
            false
        )
        // Tracks which required child view is checked, for the error message
        var missingId = 2131362510
        val firstText = e_2.o(view, 2131362510) as MaterialTextView?
        if (firstText != null) {
            missingId = 2131362537
            val secondText = e_2.o(view, 2131362537) as MaterialTextView?
            if (secondText != null) {
                missingId = 2131364124
                if ((e_2.o(view, 2131364124) as MaterialTextView?) != null) {
                    missingId = 2131364320
                    if ((e_2.o(view, 2131364320) as MaterialTextView?) != null) {
                        _binding = TwoTextBinding(
                            view as ConstraintLayout, firstText, secondText, 0
                        )
                        (registerFirebaseEvents as FirebaseEventLoggerImpl).registerSimpleEvent("restart_tutorial_screen")
                        registerMetaEvents.logScreenEvent("restart_tutorial_screen")
                        _binding!!.primaryButton.setOnClickListener(TutorialResetClickListener(this, 0))
                        _binding!!.secondaryButton.setOnClickListener(TutorialResetClickListener(this, 1))
                        val root: ConstraintLayout = _binding!!.root
                        return root
                    }
                }
            }
        }
        // Reached only when one of the nested checks above found null.
        val resourceName: String = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStart() {
        super.onStart()
        // For example, a 1080 px wide display gives 1026 px; the height of -2 is WRAP_CONTENT.
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        val dialog: Dialog = dialog!!
        val window: Window? = dialog.window
        if (window != null) {
            window.setLayout(width, -2)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed, while the fragment itself may live
        // on.
        _binding = null
    }

    /**
     * The flag is set before the lookup, so a second call from the other onAttach overload does
     * nothing; the component must be a SubComponent, or the cast throws.
     */
    fun injectIfNeeded() {
        if (!injected) {
            injected = true
            val singletonComponent =
                (generatedComponent() as SubComponent).appComponent
            registerFirebaseEvents = singletonComponent.analyticsTracker.get() as FirebaseEventLogger
            registerMetaEvents = singletonComponent.eventRepository.get() as AppEventTracker
            val config = singletonComponent.remoteConfig.get() as FirebaseRemoteConfig
        }
    }
}
