/*
 * Shows the workout experience onboarding step as a selectable list. onCreateView only inflates
 * experience_fragment, looks up its three required views (throwing if one is absent) and builds
 * the binding. onViewCreated then creates the list adapter from the shared OnboardingViewModel
 * and, based on the show_cta_continue_onboarding Remote Config flag, chooses one of two setups.
 * With the flag on, it observes both the profile and step-validity LiveData and wires the continue
 * button. With it off, only step validity is observed and the button is removed from the layout.
 */
package com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import binding.ExperienceFragmentBinding
import com.bumptech.glide.e_2
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import app.billing2.AppHelpers
import app.dispatch4.ActionDispatcher
import app.onboarding.ObserverAdapter
import app.onboarding.WorkoutExperienceCallback
import app.onboarding.viewmodel.OnboardingViewModel
import app.workout.ui3.SelectableItemAdapter

class WorkoutExperienceFragment: Fragment() {

    /**
     * Assigned only in onViewCreated, on either branch.
     */
    lateinit var adapter: SelectableItemAdapter
    /**
     * Set in onCreateView, which runs before onViewCreated, so the accesses there find it
     * initialized.
     */
    lateinit var binding: ExperienceFragmentBinding
    val viewModel: OnboardingViewModel by activityViewModels()
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /** Called when the fragment's UI is created. */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AppHelpers.applyStatusBarColor(activity, R.color.white)
        // Inflated without a parent; the fragment manager attaches the returned root, and the
        // inflater argument is not used.
        val view = layoutInflater.inflate(R.layout.experience_fragment, null, false)

        // Returning Nothing lets each lookup below keep a non-null type after ?:.
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        val ctaButton = e_2.o(view, R.id.ctaButton) as CompCtaButtonDefault?
            ?: missingView(R.id.ctaButton)
        val recyclerView = e_2.o(view, R.id.recyclerView) as RecyclerView?
            ?: missingView(R.id.recyclerView)
        val titleText = e_2.o(view, R.id.titleText) as MaterialTextView?
            ?: missingView(R.id.titleText)
        // The cast requires experience_fragment's root to be a RelativeLayout, or it throws
        // ClassCastException.
        binding = ExperienceFragmentBinding(
                view as RelativeLayout,
                ctaButton,
                recyclerView,
                titleText,
                1)


        return binding.rootLayout
    }

    /**
     * Called after the view has been created. Sets up the RecyclerView, the LiveData
     * observers and, when enabled by remote config, the continue button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key reads as false, which selects the else branch.
        val showCtaContinueOnboarding = remoteConfig.getBoolean("show_cta_continue_onboarding")
        if (showCtaContinueOnboarding == true) {
            // The branches differ in the callback argument passed here, 2 versus 0 below.
            adapter = SelectableItemAdapter(
                viewModel.getExperienceOptions(),
                WorkoutExperienceCallback(this, 2),
                1
            )
            binding.recyclerView.adapter = adapter
            // Bound to the view lifecycle, so these observers are removed when the view is destroyed.
            viewModel.userProfileLive.observe(
                viewLifecycleOwner,
                ObserverAdapter(5, WorkoutExperienceCallback(this, 3))
            )
            viewModel.stepValidityLive.observe(
                viewLifecycleOwner,
                ObserverAdapter(5, WorkoutExperienceCallback(this, 4))
            )
            binding.ctaButton.setOnCompCtaClickListener(ActionDispatcher(this, 16))
        } else {
            adapter = SelectableItemAdapter(
                viewModel.getExperienceOptions(),
                WorkoutExperienceCallback(this, 0),
                1
            )
            binding.recyclerView.adapter = adapter
            viewModel.stepValidityLive.observe(
                viewLifecycleOwner,
                ObserverAdapter(5, WorkoutExperienceCallback(this, 1))
            )

            binding.recyclerView.adapter = adapter

            // GONE, unlike INVISIBLE, also frees the button's space in the RelativeLayout.
            binding.ctaButton.visibility = View.GONE
        }


        val showTittleBigger = remoteConfig.getBoolean("show_bigger_tittle_hide_app_bar_name")
        val title = if (showTittleBigger == true) 24f else 16f
        // Applied after either branch, so the title size depends only on its own flag and not on
        // the CTA flag.
        binding.titleText.textSize = title
    }

}
