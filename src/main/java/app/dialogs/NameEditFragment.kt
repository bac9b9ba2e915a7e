/*
 * Shows a bottom sheet dialog that edits one name field backed by a ProfileViewModel, and runs
 * onConfirm before closing on a confirm event. The view model comes from a ViewModelLazy whose
 * store, extras and factory producers share one owner provider. Injection follows the same pattern
 * as the contact dialog: a context wrapper, a double-checked generated component and a one-time
 * step in onAttach. onViewCreated wires the toolbar, action button and text watcher, then routes
 * view model events and uiState to ViewStateCallback kinds 0 and 1.
 */
package app.dialogs

import app.ui.actions.ClickDispatcher
import app.ui.actions.FunctionObserver
import app.ui.actions.ViewModelStoreLambda
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import callbacks.ConfirmCallback
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import injection.ComponentManager
import app.editor.SwitchDelegate
import factories.FactoryProducer
import app.billing2.AppHelpers
import app.holder3.ViewModelLazy
import injection.GeneratedComponentHolder
import laziness.LazyMode
import laziness.LazyProvider
import app.auth.ProfileViewModel
import providers.ProviderLambda
import app.dialogs.DialogEntryPoint as PremiumClickListener
import app.ui.sheet.BaseDialogFragment
import app.util6.WorkoutUtils
import app.bmi2.SimpleTextWatcher

class NameEditFragment : BaseDialogFragment(), GeneratedComponentHolder {
    var componentManager: qd.h_2? = null

    var injected = false

    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built
     * ComponentManager.
     */
    @Volatile var componentCache: ComponentManager? = null

    /**
     * Holds the inflated views; reading binding before onCreateView stores it throws
     * NullPointerException.
     */
    private var _binding: ViewModelLazy? = null
    val binding: ViewModelLazy
        get() = this._binding!!

    val viewModelLazy: ViewModelLazy

    /**
     * The same ownerLazy instance goes to the store, extras and factory producers, so all three
     * work from one owner provider.
     */
    init {
        val ownerProducer = ProviderLambda(this, 17)
        val ownerLazy = LazyProvider.create(LazyMode.NONE, ProviderLambda(ownerProducer, 18))
        val storeProducer = ViewModelStoreLambda(ownerLazy, 2)
        val extrasProducer = ViewModelStoreLambda(ownerLazy, 3)
        val factoryProducer = FactoryProducer(12, this, ownerLazy)
        viewModelLazy = ViewModelLazy(ProfileViewModel::class, storeProducer, factoryProducer, extrasProducer)
    }
    /**
     * Read through viewModelLazy on each access; the cast throws ClassCastException if another
     * type comes back.
     */
    val viewModel: ProfileViewModel
        get() = viewModelLazy.value as ProfileViewModel
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = android.support.v4.media.session.a_2.s(this, super.defaultViewModelProviderFactory)
    fun injectContext() {
        // The null check makes repeated calls create the wrapper only once.
        if (this.componentManager == null) {
            this.componentManager = qd.h_2(super.getContext(), this)
            this.injected = AppHelpers.isDisableFragmentGetContextFix(super.getContext())
        }
    }
    override fun generatedComponent(): Any? {
        // Double-checked: the outer check skips the lock once the cache is set, and the inner
        // check stops two threads from each building one.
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
        // Returns null only with no base context and the flag false; otherwise it returns the
        // wrapper.
        if (super.getContext() === null && !injected) {
            return null
        }
        injectContext()
        return componentManager
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        injectContext()
        // Runs at most once; the generated component is only cast, under the PremiumClickListener
        // alias of DialogEntryPoint, and nothing is stored from it.
        if (!this.injectedOnce) {
            injectedOnce = true
            (generatedComponent() as PremiumClickListener)
        }
    }

    val lock: Any = Any()

    var injectedOnce: Boolean = false
    /**
     * onCreateView inflates through this clone, built from the base inflater and this fragment.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(
                qd.h_2(layoutInflater, this)
        )
    }

    /**
     * Invoked by ViewStateCallback kind 0 just before dismiss; if it is null, the confirmation is
     * skipped and the dialog still closes.
     */
    var onConfirm: ConfirmCallback? = null

    /**
     * Uses requireContext, so it throws when not attached; the background resource is set only if
     * setupBottomSheetWindow returns non-null.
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
        // Inflates through getLayoutInflater with attachToRoot false, so the view is not added to
        // container here.
        val view = getLayoutInflater().inflate(2131558500, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported.
        var missingId = 2131361904
        // Six children are checked; the app bar and one text view are only tested for presence,
        // and the other four go into the binding with the root.
        if ((com.bumptech.glide.e_2.o(view, 2131361904) as AppBarLayout?) != null) {
            missingId = 2131362495
            val ctaButton = com.bumptech.glide.e_2.o(view, 2131362495) as CompCtaButtonDefault?
            if (ctaButton != null) {
                missingId = 2131362638
                val nameEditText = com.bumptech.glide.e_2.o(view, 2131362638) as TextInputEditText?
                if (nameEditText != null) {
                    missingId = 2131364503
                    val layout = com.bumptech.glide.e_2.o(view, 2131364503) as TextInputLayout?
                    if (layout != null) {
                        missingId = 2131364326
                        if ((com.bumptech.glide.e_2.o(view, 2131364326) as MaterialTextView?) != null) {
                            missingId = 2131364603
                            val toolbar = com.bumptech.glide.e_2.o(view, 2131364603) as MaterialToolbar?
                            if (toolbar != null) {
                                val root = view as ConstraintLayout
                                // Reached only when all six lookups succeed, so every view passed
                                // in is non-null.
                                _binding = ViewModelLazy(root, ctaButton, nameEditText, layout, toolbar, 3)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Example: if 2131364326 is missing, missingId holds 2131364326 when this runs and that
        // resource's name is in the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Dismisses on toolbar_button but still returns the superclass result.
     */
    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        if (item.getItemId() == R.id.toolbar_button) {
            dismiss()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.toolbar as MaterialToolbar).setNavigationOnClickListener(ClickDispatcher(this, 14))
        (binding.ctaButton as CompCtaButtonDefault).setOnCompCtaClickListener(SwitchDelegate(this, 2))
        // The watcher is attached before uiState is observed, so text set from each FormState also
        // passes through SimpleTextWatcher(this, 2).
        val nameEditText: TextView = binding.nameEditText as TextInputEditText
        nameEditText.addTextChangedListener(SimpleTextWatcher(this, 2))
        // Events go to ViewStateCallback kind 0, which confirms and dismisses; uiState goes to
        // kind 1, which redraws the form. Both are given this fragment, not viewLifecycleOwner.
        this.viewModel.events.e(
                this,
                FunctionObserver(12, ViewStateCallback(this, 0))
        )
        this.viewModel.uiState.observe(
                this,
                FunctionObserver(12, ViewStateCallback(this, 1))
        )
    }
    /**
     * Repeats the attach steps for the Activity overload; checkState rejects a second attach to a
     * different activity, and the guards keep the wrapper and cast from repeating.
     */
    override fun onAttach(activity: android.app.Activity) {
        super.onAttach(activity)
        val contextManager: qd.h_2? = this.componentManager
        AppHelpers.checkState(
                contextManager == null || ComponentManager.findActivity(contextManager) === activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        injectContext()
        if (!this.injectedOnce) {
            injectedOnce = true
            (generatedComponent() as PremiumClickListener)
        }
    }
}
