/*
 * Shows a bottom sheet that lists the filter options for one filter type, with Hilt injection
 * wired in by hand. The onAttach overloads set up a context wrapper and the component, and
 * onCreateView binds the views. onViewCreated builds the adapter, writes a TypeFilterState for
 * typeFilter into the view model's filterState, then observes filterState to refill the list.
 * typeFilter must be set before onViewCreated. The adapter's secondary callback and the navigation
 * icon both dismiss the sheet.
 */
package app.exercise.detail

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.galdeVik.pedro.gymWorkoutPlan.R
import app.chronometer.ui.BottomSheetShowListener
import app.exercise.FilterType
import app.factory.CategoryFactory
import app.hilt.HiltUtils
import app.ui.adapters.MultiViewAdapter
import app.ui.layout.WorkoutListBinding
import app.ui.sheet.BottomSheetStateListener
import app.viewmodel.StateViewModel
import com.bumptech.glide.e_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import training.model.TypeFilterState
import kotlin.NoWhenBranchMatchedException

class FilterDialogFragment : BottomSheetDialogFragment(), GeneratedComponentManager<Any> {
    /**
     * Built once by initContextWrapper and returned by getContext.
     */
    private var contextWrapper: ContextWrapper? = null
    /**
     * Holds the result of HiltUtils.isFragmentGetContextFixDisabled; when true, getContext returns
     * the wrapper even while the superclass context is null.
     */
    private var contextChecked = false
    @Volatile
    private var componentManager: injection.ComponentManager? = null
    private val componentLock = Any()
    /**
     * Shared by both onAttach overloads, so the component lookup runs once per instance even if
     * both are called.
     */
    private var injected = false
    var binding: WorkoutListBinding? = null
    lateinit var adapter: MultiViewAdapter
    private val viewModel: StateViewModel by viewModels()
    /**
     * Picks the branch in onViewCreated by its ordinal; only ordinals 0 to 2 are handled, and any
     * other throws NoWhenBranchMatchedException.
     */
    var typeFilter = FilterType.DAYS_WEEK

    /**
     * Does nothing once a wrapper exists, so later attaches keep the first wrapper and flag.
     */
    private fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextChecked = HiltUtils.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = injection.ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Returns null only while no host context exists and the flag is off; otherwise it makes sure
     * the wrapper exists and returns it.
     */
    override fun getContext(): Context? {
        return if (super.getContext() == null && !contextChecked) null else {
            initContextWrapper()
            contextWrapper
        }
    }

    /**
     * The viewModels() delegate on viewModel reads this factory, so StateViewModel is created
     * through a_2.s with the superclass factory passed in.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = a_2.s(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!injected) {
            injected = true
            // The component has to be the injector; this fragment has no fields to inject
            (generatedComponent() as PremiumClickListener).javaClass
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.Theme_MaterialComponents_BottomSheetDialog)
        dialog.behavior.addBottomSheetCallback(BottomSheetStateListener(dialog, 2))
        dialog.setOnShowListener(BottomSheetShowListener(1))
        dialog.window?.setBackgroundDrawableResource(R.color.alpha_white)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Views are found by numeric IDs, and missingId is moved forward before each lookup so the
        // exception names the first view that is absent. Example: the AppBarLayout is found but
        // the RecyclerView lookup gives null, so the message uses the name of 2131363604.
        val view = layoutInflater.inflate(2131558512, container, false)
        var missingId = 2131361904
        if (e_2.o(view, 2131361904) as AppBarLayout? != null) {
            missingId = 2131363604
            val recyclerView = e_2.o(view, 2131363604) as RecyclerView?
            if (recyclerView != null) {
                missingId = 2131364603
                val toolbar = e_2.o(view, 2131364603) as MaterialToolbar?
                if (toolbar != null) {
                    val root = view as ConstraintLayout
                    binding = WorkoutListBinding(root, recyclerView, toolbar, 0)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Every inflater handed to this fragment is cloned with the component wrapper, so views it
     * inflates get that context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val original = super.onGetLayoutInflater(savedInstanceState)
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Closing dismisses the sheet, yet the item still goes to the superclass and its result is
        // returned.
        if (item.itemId == R.id.action_close) dismiss()
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter starts with an empty list; primary ends as typeFilter, the later of its two
        // assignments.
        val filterAdapter = MultiViewAdapter(3)
        filterAdapter.primary = FilterType.DAYS_WEEK
        filterAdapter.items = ArrayList()
        adapter = filterAdapter
        filterAdapter.primary = typeFilter
        binding!!.recyclerView.adapter = adapter

        // Replaces the current state with the filter options of the selected type
        val filterState = viewModel.filterState
        val viewModelContext = viewModel.context
        // Each branch builds its list from CategoryFactory(4) and uses its own title string.
        // Ordinal 0 uses create(7) to create(11) for five options, ordinal 1 uses 19 to 21, and
        // ordinal 2 uses 13 to 15. When filterState holds null, the state written is null too, so
        // the list stays empty.
        when (typeFilter.ordinal) {
            0 -> {
                val state = if (filterState.value != null) {
                    val factory = CategoryFactory(4)
                    val filters = arrayListOf(
                        factory.create(7),
                        factory.create(8),
                        factory.create(9),
                        factory.create(10),
                        factory.create(11)
                    )
                    TypeFilterState(filters, viewModelContext.getString(2132017539))
                } else {
                    null
                }
                filterState.k(state)
            }
            1 -> {
                val factory = CategoryFactory(4)
                val filters = arrayListOf(factory.create(19), factory.create(20), factory.create(21))
                filters.map { val id = it.value }
                val state = if (filterState.value != null) {
                    TypeFilterState(filters, viewModelContext.getString(2132017540))
                } else {
                    null
                }
                filterState.k(state)
            }
            2 -> {
                val state = if (filterState.value != null) {
                    val factory = CategoryFactory(4)
                    val filters = arrayListOf(factory.create(13), factory.create(14), factory.create(15))
                    TypeFilterState(filters, viewModelContext.getString(2132017541))
                } else {
                    null
                }
                filterState.k(state)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        binding!!.toolbar.setNavigationOnClickListener { dismiss() }

        // Any call of the secondary callback dismisses the sheet, whatever argument it receives.
        adapter.secondary = { _: Any? -> dismiss() }
        // The observer is tied to the view lifecycle. Each emission replaces every item, and a
        // null state leaves the list empty.
        viewModel.filterState.observe(viewLifecycleOwner) { state ->
            adapter.items.clear()
            if (state != null) adapter.items.addAll(state.listFilters)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Checks that a re-attach uses the same activity as the existing wrapper, then runs the same
     * setup as the Context overload.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapperActivity = contextWrapper
        HiltUtils.checkState(
            wrapperActivity == null || FragmentComponentManager.findActivity(wrapperActivity) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        if (!injected) {
            injected = true
            // The component has to be the injector; this fragment has no fields to inject
            (generatedComponent() as PremiumClickListener).javaClass
        }
    }
}
