/*
 * A dialog fragment that lists the widget types for the share screen, puts the current one first
 * and passes the chosen type back through widgetListAdapter. On attach it wraps its context and
 * fetches analytics trackers from the generated component. onCreateDialog builds the dialog, and
 * onCreateView binds four required views. onViewCreated logs the screen, fills the
 * WorkoutShareAdapter and wires the toolbar and save button. selectedWidgetType must be set before
 * the view is created, and widgetListAdapter before saving, for the choice to be delivered.
 */
package app.ixvovik.handlers

import R5.h_2
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing2.AppHelpers
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.collections.ListHelper
import app.databinding.WidgetPickerBinding
import app.di.SubComponent
import app.events2.AppEventTracker
import app.exercise.detail.ViewClickHandler
import app.exercise.listeners.SwitchedFunction0
import app.gallery.WidgetAdapterItem
import app.gallery.WidgetType
import app.gallery.WorkoutShareAdapter
import app.hilt.internal.GeneratedComponentHolder
import injection.ComponentManager
import injection.FragmentContextWrapper
import app.holder2.TaggedWrapper
import app.ui.actions.ScreenEventHandler
import app.ui.sheet.BaseDialogFragment
import app.util6.WorkoutUtils
import com.bumptech.glide.e_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import fitness.model.ShareWorkoutParamsModel

class WidgetPickerSheet : BaseDialogFragment(), GeneratedComponentHolder {

    /**
     * Returned by getContext; created once on first attach.
     */
    var componentContext: FragmentContextWrapper? = null

    /**
     * Result of AppHelpers.isDisableFragmentGetContextFix; when true, getContext still returns the
     * wrapper after the base context is gone.
     */
    var injected = false

    /**
     * Volatile for the double-checked lock in generatedComponent.
     */
    @Volatile var componentManager: ComponentManager? = null

    val componentLock = Any()

    /**
     * Makes injectOnce a no-op after its first call; both onAttach overloads call it.
     */
    var contextInjected = false

    var binding: WidgetPickerBinding? = null

    /**
     * Read in onViewCreated to build the first, preselected row; reading it while unset throws.
     */
    lateinit var selectedWidgetType: WidgetType

    /**
     * Receives the chosen WidgetType from saveSelection; while it is null, save only closes the
     * sheet.
     */
    var widgetListAdapter: ((Any?) -> Unit)? = null

    var widgetState: ShareWorkoutParamsModel? = null

    lateinit var registerFirebaseEvents: EventTracker

    lateinit var registerMetaEvents: AppEventTracker

    /**
     * Built on first access by SwitchedFunction0 kind 2; onViewCreated and saveSelection share
     * this instance.
     */
    val adapterLazy = lazy(SwitchedFunction0(this, 2))

    fun initContext() {
        if (componentContext == null) {
            componentContext = FragmentContextWrapper(super.getContext(), this)
            injected = AppHelpers.isDisableFragmentGetContextFix(super.getContext())
        }
    }

    // Pulls the analytics trackers from the generated component once.
    fun injectOnce() {
        if (!contextInjected) {
            contextInjected = true
            val entryPoint = (this.generatedComponent() as SubComponent).appModule
            registerFirebaseEvents = entryPoint.analyticsTracker.get() as EventTracker
            registerMetaEvents = entryPoint.preferenceRepository.get() as AppEventTracker
        }
    }

    /**
     * The outer check avoids the lock once the manager exists; the inner check stops two threads
     * from each creating a manager.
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
        // When detached and the flag is off, this returns no context, like a plain fragment.
        if (super.getContext() == null && !injected) {
            return null
        }
        initContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = android.support.v4.media.session.a_2.s(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This can also be reached through onAttach(Activity) in the same attach; the repeated
        // calls do nothing.
        initContext()
        injectOnce()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val sheet = h_2(requireContext(), 2132083000)
        val window = WorkoutUtils.dialogWindow(sheet, WorkoutUtils.checkDialog(sheet, "dialog", sheet, "dialog"))
        // The background is set only when the dialog has a window.
        if (window != null) {
            window.setBackgroundDrawableResource(2131100893)
        }
        return sheet
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val sheetInflater = getLayoutInflater()
        val root = sheetInflater.inflate(2131558528, container, false)
        // Holds the id being looked up, so a null result names that view in the exception; each
        // view found moves it on to the next id.
        var missingId = 2131361904
        val appBar = e_2.o(root, 2131361904) as AppBarLayout?
        if (appBar != null) {
            missingId = 2131362328
            val saveBtn = e_2.o(root, 2131362328) as CompCtaButtonDefault?
            if (saveBtn != null) {
                missingId = 2131363643
                val widgetList = e_2.o(root, 2131363643) as RecyclerView?
                if (widgetList != null) {
                    missingId = 2131364603
                    val toolbar = e_2.o(root, 2131364603) as MaterialToolbar?
                    if (toolbar != null) {
                        val layout = root as ConstraintLayout
                        binding = WidgetPickerBinding(layout, saveBtn, widgetList, toolbar, 0)
                        return layout
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(missingId)))
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated with this inflater receive the fragment's wrapper context.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (registerFirebaseEvents as FirebaseEventLogger).registerSimpleEvent("change_widget_screen")
        registerMetaEvents.logSimpleEvent("change_widget_screen")
        // All seven types start unselected, in this display order.
        val widgetListState = arrayListOf(WidgetAdapterItem(false, WidgetType.WIDGET_DEFAULT), WidgetAdapterItem(false, WidgetType.WIDGET_TRAINED_MUSCLES), WidgetAdapterItem(false, WidgetType.WIDGET_DATE_AND_NAME), WidgetAdapterItem(false, WidgetType.WIDGET_NAME_TIME_EXERCISES_AND_KCAL), WidgetAdapterItem(false, WidgetType.WIDGET_TIME_EXERCISES_KCAL_HORIZONTAL), WidgetAdapterItem(false, WidgetType.WIDGET_ALL_INFO), WidgetAdapterItem(false, WidgetType.WIDGET_TIME_EXERCISES_KCAL_VERTICAL))
        val widgetsList = binding!!.recycler
        widgetsList.setLayoutManager(LinearLayoutManager(requireContext(), 1, false))
        widgetsList.setAdapter(adapterLazy.value as WorkoutShareAdapter)
        // ScreenEventHandler kind 22 decides which of the seven rows remain; the selected row is
        // added only afterwards, so the filter never sees it.
        ListHelper.filterInPlace(widgetListState, ScreenEventHandler(this, 22))
        // The currently selected widget always comes first.
        widgetListState.add(0, WidgetAdapterItem(true, selectedWidgetType))
        val adapter = adapterLazy.value as WorkoutShareAdapter
        adapter.items.clear()
        adapter.items = widgetListState
        adapter.u()
        val padding = getResources().getDimensionPixelSize(2131166066)
        (binding!!.widgetList as RecyclerView).addItemDecoration(ActionButtonListener(padding), -1)
        binding!!.toolbar.setNavigationOnClickListener(ViewClickHandler(this, 6))
        (binding!!.saveBtn as CompCtaButtonDefault).setOnCompCtaClickListener { saveSelection() }
    }

    /** The save button: the selected widget's type goes to widgetListAdapter, then the sheet closes. */
    fun saveSelection() {
        // Takes the first row flagged as selected; if the flag hasn't moved, this is
        // selectedWidgetType at index 0.
        val selected = (adapterLazy.value as WorkoutShareAdapter).items.firstOrNull { it.isSelected }
        // With no selected row or no callback, nothing is delivered, but the sheet still closes.
        if (selected != null) widgetListAdapter?.invoke(selected.widgetType)
        dismiss()
    }

    override fun onAttach(context: Activity) {
        super.onAttach(context)
        // A second attach to an activity other than the wrapper's fails this check.
        AppHelpers.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == context, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initContext()
        injectOnce()
    }
}
