/*
 * Shows a bottom sheet dialog with a form of text fields, logs the screen to two event trackers,
 * and wires its toolbar, action button and fields to listeners. Both onAttach overloads create the
 * context wrapper and fill the injected fields once through the generated component, so the
 * trackers are set before onViewCreated reads them. onCreateView inflates the layout with the
 * inflater from onGetLayoutInflater and builds the binding only when every required child is
 * present; otherwise it throws. The binding getter fails until onCreateView has stored the
 * binding.
 */
package app.dialogs

import app.ui.actions.ClickDispatcher
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import injection.ComponentManager
import app.di.SubComponent
import app.di.AppComponent2
import app.events2.AppEventTracker
import app.billing2.AppHelpers
import injection.GeneratedComponentHolder
import app.binding2.EditWorkoutDayBinding
import news.adapter.EndDialogListener
import app.ui.sheet.BaseDialogFragment
import app.util6.WorkoutUtils
import app.bmi2.SimpleTextWatcher

class ContactDialog : BaseDialogFragment(), GeneratedComponentHolder {
    /**
     * Created once by injectContext from the base context; getContext returns this object in place
     * of the base context.
     */
    var componentManager: qd.h_2? = null

    /**
     * Holds the AppHelpers.isDisableFragmentGetContextFix result; when true, getContext still
     * returns componentManager after the base context has gone null.
     */
    var injected = false

    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built
     * ComponentManager from any thread.
     */
    @Volatile var componentCache: ComponentManager? = null

    private var _binding: EditWorkoutDayBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has stored the binding.
     */
    val binding: EditWorkoutDayBinding
        get() = this._binding!!

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = android.support.v4.media.session.a_2.s(this, super.defaultViewModelProviderFactory)

    /**
     * Both trackers are assigned only by injectFields, so reading either before onAttach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var registerFirebaseEvents: EventTracker

    lateinit var registerMetaEvents: AppEventTracker
    fun injectContext() {
        // The null check means repeated calls from getContext and both onAttach overloads create
        // the wrapper only once.
        if (this.componentManager == null) {
            this.componentManager = qd.h_2(super.getContext(), this)
            this.injected = AppHelpers.isDisableFragmentGetContextFix(super.getContext())
        }
    }
    override fun generatedComponent(): Any? {
        // Double-checked: the outer check skips the lock on later calls, and the inner check keeps
        // two threads from each creating a ComponentManager.
        if (componentCache === null) {
            synchronized(lock) {
                if (componentCache === null) {
                    componentCache = ComponentManager(this)
                }
            }
        }
        return componentCache!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns null only when there is no base context and the flag is false; otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() === null && !injected) {
            return null
        }
        injectContext()
        return componentManager
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        injectContext()
        injectFields()
    }

    /**
     * Runs its body at most once, guarded by injectedOnce. It casts the generated component to
     * both DialogEntryPoint and SubComponent and pulls the two trackers from the app module's
     * providers; a component of another type fails with ClassCastException.
     */
    fun injectFields() {
        if (!injectedOnce) {
            injectedOnce = true
            val appComponent = (generatedComponent() as DialogEntryPoint)
            val appModule = (appComponent as SubComponent).appModule
            this.registerFirebaseEvents = (appModule.analyticsTracker.get() as EventTracker)
            this.registerMetaEvents = (appModule.preferenceRepository.get() as AppEventTracker)
        }
    }
    /**
     * Monitor used only by generatedComponent.
     */
    val lock: Any = Any()

    /**
     * Set before the fields are read, so the second onAttach overload does not inject again.
     */
    var injectedOnce: Boolean = false
    /**
     * Views inflated through getLayoutInflater, as onCreateView does, use this clone built from
     * the base inflater and this fragment.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(
                qd.h_2(layoutInflater, this)
        )
    }

    /**
     * Uses requireContext, so it throws if the fragment is not attached; the background resource
     * is applied only when setupBottomSheetWindow returns a non-null result.
     */
    override fun onCreateDialog(savedInstance: Bundle?): Dialog {
        val dialog: R5.h_2 =
                R5.h_2(requireContext(), 2132083000)
        val dialogConfig =
                WorkoutUtils.setupBottomSheetDialog(dialog, "dialog", dialog, "dialog")
        WorkoutUtils.setupBottomSheetWindow(dialog, dialogConfig)
                ?.setBackgroundDrawableResource(2131100893)
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflates through getLayoutInflater rather than the passed inflater, with attachToRoot
        // false, so the view is not added to container here.
        val view = getLayoutInflater().inflate(2131558498, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported.
        var missingId = 2131361904
        // Thirteen children are checked; five of them (the app bar, two input layouts and two text
        // views) are only tested for presence and are not passed to the binding.
        if ((com.bumptech.glide.e_2.o(view, 2131361904) as AppBarLayout?) != null) {
            missingId = 2131362496
            val ctaButton = com.bumptech.glide.e_2.o(view, 2131362496) as CompCtaButtonDefault?
            if (ctaButton != null) {
                missingId = 2131362634
                val editText1 = com.bumptech.glide.e_2.o(view, 2131362634) as TextInputEditText?
                if (editText1 != null) {
                    missingId = 2131362627
                    val inputLayout1 = com.bumptech.glide.e_2.o(view, 2131362627) as TextInputLayout?
                    if (inputLayout1 != null) {
                        missingId = 2131362629
                        if ((com.bumptech.glide.e_2.o(view, 2131362629) as TextInputLayout?) != null) {
                            missingId = 2131362635
                            val editText2 = com.bumptech.glide.e_2.o(view, 2131362635) as TextInputEditText?
                            if (editText2 != null) {
                                missingId = 2131362638
                                val editText3 = com.bumptech.glide.e_2.o(view, 2131362638) as TextInputEditText?
                                if (editText3 != null) {
                                    missingId = 2131362644
                                    val editText4 = com.bumptech.glide.e_2.o(view, 2131362644) as TextInputEditText?
                                    if (editText4 != null) {
                                        missingId = 2131364500
                                        val inputLayout2 = com.bumptech.glide.e_2.o(view, 2131364500) as TextInputLayout?
                                        if (inputLayout2 != null) {
                                            missingId = 2131364503
                                            if ((com.bumptech.glide.e_2.o(view, 2131364503) as TextInputLayout?) != null) {
                                                missingId = 2131364124
                                                if ((com.bumptech.glide.e_2.o(view, 2131364124) as MaterialTextView?) != null) {
                                                    missingId = 2131364286
                                                    if ((com.bumptech.glide.e_2.o(view, 2131364286) as MaterialTextView?) != null) {
                                                        missingId = 2131364603
                                                        val toolbar = com.bumptech.glide.e_2.o(view, 2131364603) as MaterialToolbar?
                                                        if (toolbar != null) {
                                                            // Throws ClassCastException if the layout's root is
                                                            // not a ConstraintLayout.
                                                            val root = view as ConstraintLayout
                                                            // Reached only when all thirteen lookups succeed, so
                                                            // every view passed in is non-null.
                                                            _binding = EditWorkoutDayBinding(
                                                                    root, ctaButton, editText1, inputLayout1,
                                                                    editText2, editText3, editText4, inputLayout2,
                                                                    toolbar
                                                            )
                                                            return root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the lookup for 2131362496 returns null, missingId still holds 2131362496 and
        // that resource's name goes into the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Dismisses on toolbar_button but still returns the superclass result rather than reporting
     * the item as handled here.
     */
    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        if (item.getItemId() == R.id.toolbar_button) {
            dismiss()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Relies on onAttach having injected the trackers and on onCreateView having stored the
     * binding. The Firebase tracker is cast to FirebaseEventLogger and throws if it is another
     * implementation. FocusChangeListener kind 0 toggles the first field's hint; if a layout has
     * no edit text, the safe calls attach nothing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (registerFirebaseEvents as FirebaseEventLogger).registerSimpleEvent("contact_screen")
        registerMetaEvents.logScreenEvent("contact_screen")
        (binding.toolbar as MaterialToolbar).setNavigationOnClickListener(ClickDispatcher(this, 13))
        (binding.ctaButton as CompCtaButtonDefault).setOnCompCtaClickListener(EndDialogListener(this, 6))
        (binding.layout as TextInputLayout).editText?.onFocusChangeListener = FocusChangeListener(this, 0)
        (binding.secondLayout as TextInputLayout).editText?.addTextChangedListener(SimpleTextWatcher(this, 1))
    }
    /**
     * Repeats the injection for the Activity overload; checkState rejects a second attach to a
     * different activity, while the null check and injectedOnce keep the repeated steps from
     * running twice.
     */
    override fun onAttach(activity: android.app.Activity) {
        super.onAttach(activity)
        val contextManager: qd.h_2? = this.componentManager
        AppHelpers.checkState(
                contextManager == null || ComponentManager.findActivity(contextManager) === activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        injectContext()
        injectFields()
    }
}
