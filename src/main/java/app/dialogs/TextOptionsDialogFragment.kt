/*
 * Shows a dialog whose layout must contain four text views and an image view, and it fails with a
 * NullPointerException that names the first one missing. Attaching wraps the context once and, a
 * single time only, resolves an analytics tracker through a lazily created component. After the
 * checks pass, the binding keeps the root and the first two texts, and two listeners of one type,
 * with indices 0 and 1, go on the first text and on the binding's titleText. onStart sets the
 * window to 95% of the screen width and wraps its height.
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
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.billing2.AppHelpers
import app.analytics2.FirebaseEventLogger
import app.binding2.ProgressTextBinding
import app.di.SubComponent
import com.bumptech.glide.e_2
import com.google.android.material.textview.MaterialTextView
import injection.ComponentManager
import injection.FragmentContextWrapper
import holders.GeneratedComponentHolder

class TextOptionsDialogFragment : DialogFragment(), GeneratedComponentHolder {
    /**
     * Non-null only from onCreateView until onDestroyView; the `!!` uses in onCreateView depend on
     * it having just been assigned.
     */
    var _binding: ProgressTextBinding? = null
    /**
     * Volatile pairs with the locked re-check in generatedComponent, so no thread reads a
     * half-built manager.
     */
    @Volatile
    var componentManager: ComponentManager? = null
    val componentLock = Any()
    /**
     * Shared by both onAttach overloads, so whichever runs first does the component lookup and the
     * other skips it.
     */
    var injected = false
    var contextWrapper2: FragmentContextWrapper? = null
    /**
     * Caches AppHelpers.isDisableFragmentGetContextFix; when true, getContext still returns the
     * wrapper after the base context is gone.
     */
    var baseContext = false
    /**
     * The wrapper is made once, from the context current at that moment, and never rebuilt.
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
        // Locking happens only while the manager is still null, and the second check inside the
        // lock keeps creation to one instance.
        if (componentManager == null) {
            synchronized(componentLock) { if (componentManager == null) { componentManager = ComponentManager(this) } }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * If the wrapper already exists but the base context is now null, this still returns the old
     * wrapper whenever baseContext is true.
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

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The state check only matters when a wrapper already exists, and it requires that the
        // wrapper resolve to the activity now attaching.
        val parentContext: FragmentContextWrapper? = contextWrapper2
        AppHelpers.checkState(
            parentContext == null || ComponentManager.findActivity(parentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContextWrapper()
        // The component must be both a MarkerInterface and a SubComponent, or the casts throw
        // ClassCastException.
        if (!injected) {
            injected = true
            val logger = ((generatedComponent() as MarkerInterface) as SubComponent).constraintViewM
                .analyticsTracker.get() as FirebaseEventLogger
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        if (!injected) {
            injected = true
            val logger = ((generatedComponent() as MarkerInterface) as SubComponent).constraintViewM
                .analyticsTracker.get() as FirebaseEventLogger
        }
    }

    /**
     * Inflation through the returned inflater uses a FragmentContextWrapper built from the
     * original inflater.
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
        // Five lookups are nested, and missingId moves one step ahead before each, so if only
        // 2131362932 fails the error names 2131362932.
        val view: View = inflater.inflate(
            2131558600,
            container,
            false
        )
        // Tracks which required child view is checked, for the error message
        var missingId = 2131362510
        val firstText = e_2.o(view, 2131362510) as MaterialTextView?
        if (firstText != null) {
            missingId = 2131362543
            val secondText = e_2.o(view, 2131362543) as MaterialTextView?
            if (secondText != null) {
                missingId = 2131362932
                if ((e_2.o(view, 2131362932) as AppCompatImageView?) != null) {
                    missingId = 2131364124
                    if ((e_2.o(view, 2131364124) as MaterialTextView?) != null) {
                        missingId = 2131364320
                        if ((e_2.o(view, 2131364320) as MaterialTextView?) != null) {
                            // Only the root and the first two texts go into the binding; the image
                            // and the last two texts are only required to exist.
                            _binding = ProgressTextBinding(view as ConstraintLayout, firstText, secondText)
                            // Both listeners are one type, told apart by the index 0 or 1.
                            firstText.setOnClickListener(DialogButtonListener(this, 0))
                            _binding!!.titleText.setOnClickListener(DialogButtonListener(this, 1))
                            val root: ConstraintLayout = _binding!!.rootLayout
                            return root
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID into its resource name for the message, and it runs only
        // after a failed check.
        val resourceName: String = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStart() {
        super.onStart()
        // With a 720 px wide display the dialog is 684 px wide, since the product is truncated by
        // toInt.
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        // Assumes the fragment shows as a dialog here; a null dialog throws at this line.
        val dialog: Dialog = dialog!!
        val window: Window? = dialog.window
        if (window != null) {
            window.setLayout(width, -2)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
