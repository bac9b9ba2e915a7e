/*
 * Shows a bottom-sheet dialog holding an app bar and a toolbar, whose navigation click goes to a
 * ClickDispatcher with the code 16. onCreateDialog builds the sheet with a style resource, passes
 * it through the WorkoutUtils setup calls and sets a window background. onCreateView checks that
 * both required views exist before it stores a LayoutBinding, and onViewCreated then reads the
 * toolbar back from that binding. Attaching wraps the context once and only checks that the lazily
 * created component has the ToolbarDialogInjector type, without reading any field from it.
 */
package app.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.billing2.AppHelpers
import app.analytics.LayoutBinding
import app.ui.actions.ClickDispatcher
import app.ui.sheet.BaseDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import app.util6.WorkoutUtils
import com.bumptech.glide.e_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import injection.ComponentManager
import injection.FragmentContextWrapper
import holders.GeneratedComponentHolder

class ToolbarDialogFragment : BaseDialogFragment(), GeneratedComponentHolder {
    /**
     * Set in onCreateView and read in onViewCreated, which the fragment lifecycle runs right after
     * it.
     */
    var _binding: LayoutBinding? = null
    /**
     * Volatile makes the double-checked creation in generatedComponent see a complete manager.
     */
    @Volatile
    var componentManager: ComponentManager? = null
    val componentLock = Any()
    /**
     * Set before the cast, so the second onAttach overload skips it; a component of another type
     * throws ClassCastException.
     */
    var injected = false
    var contextWrapper2: FragmentContextWrapper? = null
    /**
     * Holds AppHelpers.isDisableFragmentGetContextFix; when true, getContext keeps returning the
     * wrapper even without a base context.
     */
    var baseContext = false
    /**
     * Runs from getContext and both onAttach overloads, and only the first call creates the
     * wrapper.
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
        // The unlocked check is a fast path; the check under componentLock decides which thread
        // actually creates the manager.
        if (componentManager == null) {
            synchronized(componentLock) { if (componentManager == null) { componentManager = ComponentManager(this) } }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Returns null only while both the base context is missing and baseContext is false.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !baseContext) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper2
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A null wrapper means a first attach, which passes; otherwise the existing wrapper must
        // resolve to this same activity.
        val parentContext: FragmentContextWrapper? = contextWrapper2
        AppHelpers.checkState(
            parentContext == null || ComponentManager.findActivity(parentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContextWrapper()
        if (!injected) {
            injected = true
            generatedComponent() as ToolbarDialogInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        if (!injected) {
            injected = true
            generatedComponent() as ToolbarDialogInjector
        }
    }

    /**
     * The clone carries a FragmentContextWrapper, and onCreateView inflates through it by way of
     * the layoutInflater property.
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
        // Uses the fragment's own layoutInflater, which comes from onGetLayoutInflater above,
        // rather than the inflater parameter.
        val inflanter: LayoutInflater = layoutInflater
        val view: View = inflanter.inflate(
            2131558513,
            container,
            false
        )
        // Tracks which required child view is checked, for the error message
        var missingId = 2131361904
        if ((e_2.o(view, 2131361904) as AppBarLayout?) != null) {
            missingId = 2131364603
            val toolbar = e_2.o(view, 2131364603) as MaterialToolbar?
            if (toolbar != null) {
                val root = view as ConstraintLayout
                // The binding keeps the root and the toolbar, and onViewCreated reads the toolbar
                // back through secondary.
                _binding = LayoutBinding(3, root, toolbar)
                return root
            }
        }
        val resourceName: String = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Valid only because onCreateView has already stored the binding; without it this `!!`
        // throws.
        val toolbar: MaterialToolbar = _binding!!.secondary
        toolbar.setNavigationOnClickListener(ClickDispatcher(this, 16))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireContext throws if the fragment is not attached, which cannot happen this late in
        // the lifecycle.
        val dialog = SheetDialog(requireContext(), 2132083000)
        // The inner call's result is passed to the outer call, whose returned window may be null.
        val window: Window? = WorkoutUtils.setupBottomSheetWindow(
            dialog,
            WorkoutUtils.setupBottomSheetDialog(
                dialog,
                "dialog",
                dialog,
                "dialog"
            )
        )
        if (window != null) {
            window.setBackgroundDrawableResource(2131100893)
        }
        return dialog
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item is passed on without dismissing; in both cases the result is whatever the
        // superclass returns.
        if (item.itemId == 2131362813) {
            dismiss()
        }
        return super.onOptionsItemSelected(item)
    }
}
