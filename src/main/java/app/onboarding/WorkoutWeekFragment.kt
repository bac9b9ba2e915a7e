/*
 * Onboarding screen where the user picks one option from the view model's step list, shown in a
 * single-selection SelectableItemAdapter. onAttach fills the injected fields before any view work.
 * onViewCreated clears the profile's week-time map and then wires one of two flows chosen by
 * remote config. Every callback is a WorkoutWeekListener whose type code picks its behaviour.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.analytics2.FirebaseEventLogger
import app.billing2.AppHelpers.applyStatusBarColor
import app.events2.AppEventTracker
import app.onboarding.viewmodel.OnboardingViewModel
import app.workout.ui3.SelectableItemAdapter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.databinding.FragmentCalendarBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WorkoutWeekFragment : Fragment() {
    val viewModel: OnboardingViewModel by activityViewModels()
    lateinit var binding: FragmentCalendarBinding
    lateinit var adapter: SelectableItemAdapter
    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig
    @Inject
    lateinit var logger: AppEventTracker
    @Inject
    lateinit var remoteStore: FirebaseEventLogger


    /** The @Inject fields, from the host's component (no annotation processor runs). */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // onAttach runs before onCreateView and onViewCreated, so remoteConfig is set before the
        // config checks read it; reading a lateinit field before it is set would throw.
        val root = (injection.f_2(this).a() as app.di.SubComponent).appModule
        remoteConfig = root.remoteConfig.get() as FirebaseRemoteConfig
        logger = root.preferenceRepository.get() as AppEventTracker
        remoteStore = root.analyticsTracker.get() as FirebaseEventLogger
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        applyStatusBarColor(activity, R.color.background_primary)
        val binding = FragmentCalendarBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Earlier week-time choices are dropped each time the view is created, and reassigning the
        // same profile notifies its observers. Nothing happens when the profile is null.
        viewModel.userProfile.value?.apply {
            mapWorkoutWeekTime.clear()
            viewModel.userProfile.value = this
        }
        // With the flag on, a selection stores the choice and updates validity. The creation tag
        // is mirrored back into the adapter's selection, validity swaps the button text, and the
        // continue button calls loadSteps.
        if (remoteConfig.getBoolean("show_cta_continue_onboarding")) {
            adapter = SelectableItemAdapter(
                items = viewModel.getWakelessSteps(), onSelectionChange = WorkoutWeekListener(this, 0), selectionType = 1
            )
            binding.rvSourceActions.adapter = adapter
            viewModel.creationTypeTag.observe(viewLifecycleOwner,
                Observer(WorkoutWeekListener(this, 1))
            )
            viewModel.stepValidityLive.observe(viewLifecycleOwner,
                Observer(WorkoutWeekListener(this, 2))
            )
            binding.ctaContinuePlan.onCompCtaClickListener = {

                lifecycleScope.launch {
                    viewModel.loadSteps()
                }
                Unit
            }
            updateTitleSize()
        } else {
            // With the flag off, the button is hidden and a selection sets flowStarted. A validity
            // emission while flowStarted is set calls loadSteps once and clears it, so picking an
            // option advances the flow.
            adapter = SelectableItemAdapter(
                items = viewModel.getWakelessSteps(), onSelectionChange = WorkoutWeekListener(this, 3), selectionType = 1
            )
            binding.rvSourceActions.adapter = adapter
            viewModel.stepValidityLive.observe(viewLifecycleOwner,
                Observer(WorkoutWeekListener(this, 4))
            )

            binding.rvSourceActions.adapter = adapter
            binding.ctaContinuePlan.isVisible = false

        }
        updateTitleSize()

    }

    fun updateTitleSize() {
        // 24 with the remote flag on, 16 otherwise; FirebaseRemoteConfig reads a missing key as
        // false, which gives 16.
        val tittleSize = if (remoteConfig.getBoolean("show_bigger_tittle_hide_app_bar_name")) {
            24f
        } else {
            16f
        }
        binding.tvTitle.setTextSize(tittleSize)
    }
}
