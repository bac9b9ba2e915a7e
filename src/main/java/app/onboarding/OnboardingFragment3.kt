/*
 * Shows a selectable list of gender options from an onboarding view model scoped to the host
 * activity. It wires the list, the continue button and the view model observers to callbacks in
 * this fragment. Two remote config flags, read when the view is created, decide whether the
 * continue button appears with its listener and extra observer, and how large the title text is.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import app.billing2.AppHelpers
import app.databinding.ExperienceFragmentBinding
import app.handlers.ActionHandler
import app.listeners.CtaClickListener
import app.onboarding.viewmodel.OnboardingViewModel
import app.workout.ui3.SelectableItemAdapter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R

class OnboardingFragment3: Fragment() {
    lateinit var binding: ExperienceFragmentBinding
    lateinit var adapter: SelectableItemAdapter
    /**
     * Store, factory and extras all come from the host activity, so the instance outlives this
     * fragment's view and is shared with sibling fragments scoped the same way. It is created on
     * first access, which must happen while attached because requireActivity throws otherwise.
     */
    val viewModel: OnboardingViewModel by ViewModelLazy(
        OnboardingViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory }, { requireActivity().defaultViewModelCreationExtras })
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AppHelpers.applyStatusBarColor(this.activity, R.color.white)
        // Inflated without a parent, and binding is set before the root is returned. This observer
        // is owned by the view lifecycle, so it ends with this view.
        return ExperienceFragmentBinding.inflate(this.layoutInflater, null, false)
            .also{ this.binding = it }.root.also{viewModel.userProfileLive.observe(this.viewLifecycleOwner, ObserverAdapter(ActionHandler(27)))}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Remote config decides whether the continue button is shown
        if (remoteConfig.getBoolean("show_cta_continue_onboarding")) {
            adapter = SelectableItemAdapter(viewModel.getGenderOptions(), GenderCallback(this, 0), 0)
            binding.recyclerView.adapter = adapter
            binding.ctaButton.setOnCompCtaClickListener(CtaClickListener(this, 10))
            viewModel.userProfileLive.observe(this.viewLifecycleOwner, ObserverAdapter(GenderCallback(this, 1)))
            viewModel.stepValidityLive.observe(this.viewLifecycleOwner, ObserverAdapter(GenderCallback(this, 2)))
        }else{
            // With the flag off, the adapter and validity observer get their own callback type
            // numbers, and the button is removed from layout by GONE.
            adapter = SelectableItemAdapter(viewModel.getGenderOptions(), GenderCallback(this, 3), 0)
            binding.recyclerView.adapter = adapter
            viewModel.stepValidityLive.observe(this.viewLifecycleOwner, ObserverAdapter(GenderCallback(this, 4)))
            binding.recyclerView.adapter = adapter
            binding.ctaButton.visibility = View.GONE
        }
        // This applies in both branches: 24 with the flag on, 16 otherwise.
        binding.titleView.setTextSize(if (remoteConfig.getBoolean("show_bigger_tittle_hide_app_bar_name")) 24f else 16f)
    }
}
