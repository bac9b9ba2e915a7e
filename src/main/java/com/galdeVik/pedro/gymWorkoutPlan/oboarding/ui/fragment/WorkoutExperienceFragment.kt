/*
 * Shows the workout experience choices in a list and keeps them in step with an
 * OnboardingViewModel shared by the host activity. A tap sends the entry's experience to the view
 * model. The stored profile is then observed and fed back to the adapter, so the highlighted row
 * follows the profile rather than the tap. The next button's enabled state comes from the view
 * model, and a click asks it to advance a step.
 */
package com.galdeVik.pedro.gymWorkoutPlan.oboarding.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import viewmodel.OnboardingViewModel
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserProfile
import databinding.WorkoutExperienceBinding
import extensions.setCtaEnabled
import adapters.ExperienceAdapter

class WorkoutExperienceFragment : Fragment() {

  /**
   * Scoped to the activity, so a choice made here is still there when other onboarding fragments
   * read the same view model.
   */
  private val viewModel by activityViewModels<OnboardingViewModel>()
  private lateinit var binding: WorkoutExperienceBinding
  private lateinit var adapter: ExperienceAdapter

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = WorkoutExperienceBinding.inflate(layoutInflater)

    adapter = ExperienceAdapter(
      initialSelectionKey = viewModel.initialSelectionKey()
    ) { entry -> viewModel.selectWorkoutExperience(entry.experience()) }
    binding.recyclerView.adapter = adapter

    // Observing with viewLifecycleOwner ends updates once the view is destroyed, so the callbacks
    // never touch a binding from an old view.
    viewModel.userProfile().observe(
      viewLifecycleOwner,
      ::onProfileChanged
    )
    viewModel.nextEnabled().observe(
      viewLifecycleOwner,
      ::onNextEnabledChanged
    )
    binding.ctaButtonNext.setOnClickListener(::onNextClicked)
    return binding.root
  }

  private fun onProfileChanged(profile: UserProfile) {
    adapter.setSelectedExperience(profile.workoutExperience)
  }

  private fun onNextEnabledChanged(enabled: Boolean) {
    binding.ctaButtonNext.setCtaEnabled(enabled)
  }

  private fun onNextClicked(view: View) {
    viewModel.goToNextStep()
  }
}
