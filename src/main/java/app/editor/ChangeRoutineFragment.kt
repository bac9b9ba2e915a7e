/*
 * Shows a screen for changing the routine from the current workout day to the next one. The
 * fragment reads both EvroTixDay objects and two stage positions from its arguments, then pushes
 * them into a DayEditBinding. It also wires the toolbar and the call-to-action button to shared
 * dispatchers. onCreateView must run first, because onViewCreated reads binding with !!.
 */
package app.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.events2.AppEventTracker
import androidx.lifecycle.ViewModelLazy
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.viewModel.EvroTixViewModel
import app.phase.DayEditBinding
import app.phase.DayEditBindingImpl
import app.ui.actions.ClickDispatcher
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixDay
import databinding.DataBinding
import javax.inject.Inject

class ChangeRoutineFragment : HiltInjectedDialogFragment(){

    /**
     * Scoped to the activity's ViewModelStore, so it yields the same EvroTixViewModel instance
     * that the activity and other activity-scoped callers get.
     */
    val viewModelDelegate = ViewModelLazy<EvroTixViewModel>(
        EvroTixViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras },
    )

    /**
     * Filled only from the arguments. Without arguments, these stay unset and onViewCreated throws
     * when it reads them.
     */
    lateinit var customNextWorkoutDay: EvroTixDay
    lateinit var customActualWorkoutDay: EvroTixDay
    var currentStagePosition: Float = 0F
    var nextStagePosition: Int = -1
    var binding: DayEditBinding? = null
    @Inject
    lateinit var registerMetaEvents: AppEventTracker
    @Inject
    lateinit var registerFirebaseEvents: EventTracker
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val f = DataBinding.inflateInternal(layoutInflater, 2131558614, container, false, null) as DayEditBinding
        binding = f
        return f.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (registerFirebaseEvents as FirebaseEventLogger).registerSimpleEvent("change_routine_screen")
        registerMetaEvents.logScreenEvent("change_routine_screen")

        arguments?.let {
            // Both days must be present in the arguments: a missing key makes getSerializable
            // return null, and the non-null cast then throws.
            customNextWorkoutDay = it.getSerializable("customNextWorkoutDay") as EvroTixDay
            customActualWorkoutDay = it.getSerializable("customActualWorkoutDay") as EvroTixDay
            currentStagePosition = it.getFloat("currentStagePosition")
            nextStagePosition = it.getInt("nextStagePosition")
        }

        // Store the next day on the binding, mark it dirty and schedule a rebind
        val dayEditBinding = binding!! as DayEditBindingImpl
        dayEditBinding.startDay = customNextWorkoutDay
        synchronized(dayEditBinding) {
            dayEditBinding.dirtyFlags = dayEditBinding.dirtyFlags or 8L
        }
        dayEditBinding.G()
        dayEditBinding.g0()
        binding!!.endDay = customActualWorkoutDay

        // The float position is truncated, so 2.7 gives "2". The next position is shown plus one,
        // so the default -1 gives "0" and 3 gives "4".
        binding!!.startTag = currentStagePosition.toInt().toString()
        binding!!.endTag = nextStagePosition.plus(1).toString()

        binding!!.toolbar.setNavigationOnClickListener(ClickDispatcher(this,12))
        binding!!.ctaButton.setOnCompCtaClickListener(
            SwitchDelegate(this,1))
    }
}
