/*
 * A bottom-sheet dialog that shows muscle items in two four-column grids and passes the user's
 * choice back through a callback. onCreateDialog builds the styled dialog, onCreateView inflates
 * the layout and requires every listed view, and onViewCreated fills both adapters from items and
 * the view model, then wires the buttons. Each button ends by dismissing the sheet. Both onAttach
 * overloads create the context wrapper first and then run inject, which resolves the component
 * once through a(). Set items and callback before the view is created, since onViewCreated reads
 * them there.
 */
package app.equipment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.e_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault

import app.freestyle2.MuscleFocusViewModel
import app.holder3.ItemBinding
import app.util6.WorkoutUtils
import app.workout5.WorkoutAdapter

class PurchaseDialogFragment : R5.i_2(), sd.b_2 {
    /**
     * Called with the primary adapter's current selection when the CTA is tapped. When it is null,
     * the tap only dismisses the sheet.
     */
    var callback: ((Any?) -> Unit)? = null

    /** The callers' name for [callback]: it gets the chosen muscles. */
    var applyClickListener: ((Any?) -> Unit)?
        get() = callback
        set(value) { callback = value }

    /** The muscles chosen when the sheet opens (the session's current focus). */
    var selectedMuscles: List<Any?>?
        get() = primaryAdapter.getSelectedItems()
        set(value) = primaryAdapter.select(value.orEmpty())

    /**
     * Set only by onCreateView after every required view is found. onViewCreated dereferences it
     * with !!, so it relies on that success.
     */
    private var binding: ItemBinding? = null

    /**
     * Copied into both adapters in onViewCreated. Assigning it later does not reach the grids.
     */
    var items: List<Any?> = emptyList()
    /**
     * Lazy, so selectedMuscles can be read or set before the view exists.
     */
    val primaryAdapter by lazy { WorkoutAdapter() }
    val secondaryAdapter by lazy { WorkoutAdapter() }

    val viewModel: MuscleFocusViewModel by viewModels()

    /**
     * Returns null while there is no base context and the flag is still false. Otherwise it makes
     * sure the wrapper exists and returns the wrapper instead of the raw context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextFixEnabled) {
            return null
        }
        injectIfNeeded()
        return contextWrapper
    }


    /**
     * Passes this fragment and the default factory through a_2.s. viewModels() uses the result.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return android.support.v4.media.session.a_2.s(this, super.defaultViewModelProviderFactory)
    }

    private var contextWrapper: qd.h_2? = null

    private var contextFixEnabled = false

    private var injected = false

    /**
     * Builds the wrapper once from the raw context and computes contextFixEnabled at the same
     * moment. Later calls change neither value.
     */
    private fun injectIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = qd.h_2(super.getContext(), this)
            contextFixEnabled = V2.f_2.t(super.getContext())
        }
    }

    /**
     * Resolves this fragment's injector on the first attach only.
     */
    protected fun inject() {
        // Either onAttach overload can run this, so the flag makes repeated calls do nothing.
        if (!injected) {
            injected = true
            // The returned component is only cast, not kept. A component of another type throws
            // ClassCastException here.
            a() as PurchaseDialogFragmentInjector
        }
    }


    /**
     * Volatile so that the unlocked first read sees a fully built manager.
     */
    @Volatile
    private var componentCache: qd.f_2? = null
    private val componentLock = Any()


    /**
     * Returns the generated component, creating its manager on first use.
     */
    override fun a(): Any {
        // Double-checked locking. The outer check skips the lock once a manager exists, and the
        // inner check stops two threads from each creating one.
        if (componentCache == null) {
            synchronized(componentLock) {
                if (componentCache == null) {
                    componentCache = createComponentManager()
                }
            }
        }
        // Every call delegates to the cached manager's a().
        return componentCache!!.a()
    }

    protected fun createComponentManager(): qd.f_2 {
        return qd.f_2(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectIfNeeded()
        inject()
    }

    /**
     * Before injecting, it asserts that an existing wrapper was built for this same activity.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper: qd.h_2? = contextWrapper
        V2.f_2.g(
            contextWrapper == null || qd.f_2.c(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        injectIfNeeded()
        inject()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireContext throws if the fragment is not attached.
        val dialog = R5.h_2(requireContext(), R.style.BaseBottomSheetDialog)
        val window: Window? = WorkoutUtils.setupBottomSheetWindow(
            dialog, WorkoutUtils.prepareDialog(dialog, "dialog", dialog, "dialog"))
        // setupBottomSheetWindow may yield no window, in which case the background is left unset.
        window?.setBackgroundDrawableResource(2131100893)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Uses the fragment's layoutInflater, which onGetLayoutInflater wraps, rather than the
        // inflater passed in.
        val view = layoutInflater.inflate(2131558714, container, false)
        // Tracks the view being looked up so a missing one can be reported by name.
        var missingId = 2131361904
        // missingId is updated before each lookup, so the error names the first view that is
        // absent. Some views are only checked for presence and are not kept in the binding.
        if (e_2.o(view, 2131361904) as AppBarLayout? != null) {
            missingId = 2131362501
            val ctaButton = e_2.o(view, 2131362501) as CompCtaButtonDefault?
            if (ctaButton != null) {
                missingId = 2131362598
                val divider = e_2.o(view, 2131362598) as View?
                if (divider != null) {
                    missingId = 2131362898
                    if (e_2.o(view, 2131362898) as AppCompatImageView? != null) {
                        missingId = 2131363470
                        if (e_2.o(view, 2131363470) as NestedScrollView? != null) {
                            missingId = 2131363616
                            val firstList = e_2.o(view, 2131363616) as RecyclerView?
                            if (firstList != null) {
                                missingId = 2131363633
                                val secondList = e_2.o(view, 2131363633) as RecyclerView?
                                if (secondList != null) {
                                    missingId = 2131363962
                                    val buffer = e_2.o(view, 2131363962) as MaterialTextView?
                                    if (buffer != null) {
                                        missingId = 2131364055
                                        if (e_2.o(view, 2131364055) as MaterialTextView? != null) {
                                            missingId = 2131364118
                                            if (e_2.o(view, 2131364118) as MaterialTextView? != null) {
                                                missingId = 2131364417
                                                if (e_2.o(view, 2131364417) as MaterialTextView? != null) {
                                                    missingId = 2131364603
                                                    val toolbar = e_2.o(view, 2131364603) as MaterialToolbar?
                                                    if (toolbar != null) {
                                                        // The inflated root must be a ConstraintLayout, or
                                                        // this cast throws.
                                                        val root = view as ConstraintLayout
                                                        binding = ItemBinding(root, ctaButton, divider, firstList,
                                                            secondList, buffer, toolbar)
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
        // Reached when any lookup returns null. The readable resource name of missingId goes into
        // the exception.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated for this fragment receive the wrapper as their context.
        return layoutInflater.cloneInContext(qd.h_2(layoutInflater, this))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!!.scratch as RecyclerView).run {
            adapter = primaryAdapter
            // Four columns, so for example ten items lay out as rows of 4, 4 and 2.
            layoutManager = GridLayoutManager(this@PurchaseDialogFragment.context, 4)
            primaryAdapter.items = items
            primaryAdapter.fatiguedTags = viewModel.getFatiguedMuscleTags()
        }

        (binding!!.extra as RecyclerView).run {
            adapter = secondaryAdapter
            layoutManager = GridLayoutManager(this@PurchaseDialogFragment.context, 4)
            secondaryAdapter.items = items
            secondaryAdapter.fatiguedTags = viewModel.getFatiguedMuscleTags()
        }

        // Only the primary adapter follows muscleTags, and null emissions are ignored. Both
        // observers stop when the view lifecycle ends.
        viewModel.muscleTags.observe(viewLifecycleOwner) { muscleTags ->
            if (muscleTags == null) return@observe
            primaryAdapter.updateList(muscleTags)
        }

        // Only Error events produce a short toast. Every other event is dropped.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is MuscleFocusViewModel.Event.Error -> Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
                else -> Unit
            }
        }

        (binding!!.target as CompCtaButtonDefault).setOnCompCtaClickListener {
            // Sends the selection and then dismisses, even when callback is null.
            callback?.invoke(primaryAdapter.getSelectedItems())
            dismiss()
        }

        (binding!!.buffer as MaterialTextView).setOnClickListener {
            primaryAdapter.run {
                // Acts as a toggle through onSelectedClick, not through callback. It sends an
                // empty list when everything is selected and all items otherwise.
                onSelectedClick?.invoke(if (isAllSelected()) emptyList() else getAllItems())
            }
            dismiss()
        }

        (binding!!.helper as MaterialToolbar).setNavigationOnClickListener {
            dismiss()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The info item dismisses the sheet, but the result still comes from the superclass.
            R.id.info -> dismiss()
        }
        return super.onOptionsItemSelected(item)
    }
}
