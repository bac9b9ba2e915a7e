/*
 * Shows the onboarding purpose question: it inflates and checks its layout by hand, lists the view
 * model's target muscle options, and writes each pick into the shared OnboardingViewModel's
 * profile. The remote config flag show_cta_continue_onboarding selects one of two modes. In the
 * first, a CTA label follows step validity. In the second there is no CTA, and a pick leads to
 * loadSteps. Two more flags set the title size and text.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.core.TaskDispatcher
import app.databinding.FragmentOnboardingBinding
import app.onboarding.viewmodel.OnboardingViewModel
import app.statistics.StatisticsAdapter
import app.billing2.AppHelpers.applyStatusBarColor
import com.galdeVik.pedro.gymWorkoutPlan.R
import app.workout.ui3.TagTitleKey
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserProfile
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault

class OnboardingPromptFragment : Fragment() {
    lateinit var binding: FragmentOnboardingBinding
    lateinit var adapter: StatisticsAdapter
    val viewModel: OnboardingViewModel by activityViewModels()

    /**
     * Read once at construction; getInstance returns the shared default FirebaseRemoteConfig.
     */
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        applyStatusBarColor(activity, R.color.white)

        // Inflated with no parent, so the root's XML layout parameters aren't resolved against a
        // container.
        val inflate = layoutInflater.inflate(R.layout.fragment_onboarding, null, false)
        // missingViewId moves ahead before each lookup, so the throw names the first view that
        // came back null; e.g. CTA found and list null gives recycler_view_first_time.
        var missingViewId = R.id.button_fc_cta
        (com.bumptech.glide.e_2.o(inflate, R.id.button_fc_cta) as CompCtaButtonDefault?)?.let {nonNullCta ->
            missingViewId = R.id.recycler_view_first_time
            (com.bumptech.glide.e_2.o(inflate, R.id.recycler_view_first_time) as RecyclerView?)?.let{nonNullList->
                missingViewId = R.id.purpose_title
                (com.bumptech.glide.e_2.o(inflate, R.id.purpose_title) as MaterialTextView?)?.let{nonNullTittle->
                    binding= FragmentOnboardingBinding(inflate as RelativeLayout, nonNullCta, nonNullList, nonNullTittle, 1)
                    // Returning from inside the innermost let is the only way past the throw
                    // below, and it needs all three views.
                    return binding.root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(missingViewId)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (remoteConfig.getBoolean(
                "show_cta_continue_onboarding"
            )
        ) {
            // A pick writes its tag into the current profile and sets the same object back so
            // observers are notified; when the profile is null, the pick is ignored.
            adapter = StatisticsAdapter(viewModel.getTargetMuscleOptions(),{ selectedTitle: TagTitleKey ->
                val liveData = viewModel.userProfile
                val userProfile = liveData.value
                if (userProfile != null) {
                    userProfile.targetMuscle = selectedTitle.tag
                    liveData.setValue(userProfile)
                }
            })
            binding.recyclerViewFirstTime.adapter = adapter
            viewModel.userProfileLive.observe(
                viewLifecycleOwner,
                ObserverAdapter(2, { userProfile: UserProfile ->
                    adapter.selection = (userProfile.targetMuscle)
                    adapter.refresh()
                    Unit })
            )

            viewModel.stepValidityLive.observe(
                viewLifecycleOwner,
                ObserverAdapter(2, { isEnabled: Boolean ->
                    if (isEnabled) {
                        binding.buttonFcCta.setCtaText(R.string.continue_text)
                    } else {
                        binding.buttonFcCta.setCtaText(R.string.insert_info_answers)
                    }
                    Unit })
            )

            binding.buttonFcCta.setOnCompCtaClickListener(TaskDispatcher(this, 12))

        } else {
            adapter = StatisticsAdapter(viewModel.getTargetMuscleOptions(), { selectedTitle: TagTitleKey ->
                val liveData = viewModel.userProfile
                val userProfile = liveData.value
                if (userProfile != null) {
                    userProfile.targetMuscle = selectedTitle.tag
                    liveData.setValue(userProfile)
                }
                // Records that a pick happened, so the next validity update can advance the flow.
                viewModel.flowStarted = true
            })

            binding.recyclerViewFirstTime.adapter = adapter
            viewModel.stepValidityLive.observe(
                viewLifecycleOwner, ObserverAdapter(
                    2,
                    { isEnabled: Boolean ->
                        if (viewModel.flowStarted) {
                            viewModel.loadSteps()
                        }
                        viewModel.flowStarted = false
                        Unit
                    })
            )
            binding.recyclerViewFirstTime.adapter = adapter
            // This mode has no CTA; progress comes through the validity observer instead.
            binding.buttonFcCta.visibility = View.GONE
        }
        // 24sp with the bigger-title flag, 16sp otherwise; only the exact value V1 swaps in
        // variant B text.
        val fontSize =
            if (remoteConfig.getBoolean("show_bigger_tittle_hide_app_bar_name")) {
                24.0f
            } else {
                16.0f
            }
        binding.purposeTitle.setTextSize(fontSize)
        if (remoteConfig.getString("inactivity_flow_version") == "V1") {
            binding.purposeTitle.setText(getString(R.string.bubble_tittle_variant_b))
        }
    }
}
