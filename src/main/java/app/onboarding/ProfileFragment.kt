package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.billing2.AppHelpers
import app.databinding.ActivityMoreSettingsBinding
import app.onboarding.viewmodel.OnboardingViewModel
import app.workout.ui3.PairListAdapter
import com.galdeVik.pedro.gymWorkoutPlan.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileFragment : Fragment() {

    lateinit var binding: ActivityMoreSettingsBinding

    /**
     * Lazy, so the adapter is built on first use; a tapped day opens the rename dialog.
     */
    val adapter = lazy { PairListAdapter(WorkoutDayHandler(this, 2)) }
    val viewModel = activityViewModels<OnboardingViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AppHelpers.applyStatusBarColor(activity, R.color.bg_6b6e77_85)
        // attachToRoot is false because the fragment manager adds the view itself.
        binding = ActivityMoreSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter.value
        // The onboarding host swaps its steps itself and has no NavController: back is its step
        // back (OnboardingActivityModule.onBackPressed), and the CTA's loadSteps shows the next step.
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }

        binding.ctaButton.setOnCompCtaClickListener {
            viewModel.value.loadSteps()
        }

        viewModel.value.workoutCreationStateLive.observe(viewLifecycleOwner, ObserverAdapter(WorkoutDayHandler(this, 0)))
    }
}
