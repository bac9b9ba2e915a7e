/*
 * Shows the onboarding step where the user picks training days. onCreateView does nearly all the
 * work. It checks the views, builds the binding, drops placeholder days from the current profile,
 * fills a StatisticsAdapter with the seven days, registers the two DaysCallback observers and sets
 * the CTA listener. onViewCreated can only replace the title text. The OnboardingViewModel comes
 * from the host activity through DaysOwnerLambda, so the profile edited here is the one that other
 * steps in that activity see.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.e_2
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserProfile
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import app.billing2.AppHelpers
import app.core.TaskDispatcher
import androidx.lifecycle.ViewModelLazy
import app.lambdas.DispatchFunction
import app.onboarding.viewmodel.OnboardingViewModel
import app.statistics.StatisticsAdapter
import app.workout.ui3.TagTitleKey
import bindings.FragmentOnboardingBinding
import java.util.Calendar
import java.util.Locale

class WorkoutDaysFragment : Fragment() {
    lateinit var adapter: StatisticsAdapter
    lateinit var binding: FragmentOnboardingBinding
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * Store, factory and extras producers are passed in ViewModelLazy's parameter order, hence the
     * indices 0, 2, 1.
     */
    val viewModelLazy = ViewModelLazy(
        OnboardingViewModel::class,
        DaysOwnerLambda(this, 0) as () -> androidx.lifecycle.ViewModelStore,
        DaysOwnerLambda(this, 2) as () -> androidx.lifecycle.ViewModelProvider.Factory,
        DaysOwnerLambda(this, 1) as () -> androidx.lifecycle.viewmodel.CreationExtras
    )
    val viewModel: OnboardingViewModel
        get() = this.viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AppHelpers.applyStatusBarColor(activity, R.color.brand_charcoal)
        val fileBinding = (layoutInflater).inflate(R.layout.file_onboarding, null, false)
        // missingId is set before each lookup, so the exception names the first required ID whose
        // result is null.
        var missingId = R.id.btn_next_step
        val btnNextStepFragment = e_2.o(fileBinding, R.id.btn_next_step) as CompCtaButtonDefault?
        if (btnNextStepFragment != null) {
            missingId = R.id.listTrainingPeriod
            val listTrainingPeriod = e_2.o(fileBinding, R.id.listTrainingPeriod) as RecyclerView?
            if (listTrainingPeriod != null) {
                missingId = R.id.title_fragment
                val titleFragment = e_2.o(fileBinding, R.id.title_fragment) as MaterialTextView?
                if (titleFragment != null) {
                    fileBinding as RelativeLayout
                    binding = FragmentOnboardingBinding(fileBinding,
                        btnNextStepFragment,
                        listTrainingPeriod,
                        titleFragment, 2)
                    // setTextSize(float) uses sp; onViewCreated may later replace the title text
                    // but not this size.
                    val titleSize =
                        if (remoteConfig.getBoolean("show_bigger_tittle_hide_app_bar_name")) 24.0f else 16.0f
                    binding.titleView.setTextSize(titleSize)

                    val onboardingViewModel = viewModel
                    val keysToRemove = arrayListOf<String>()
                    val livedata = onboardingViewModel.userProfile
                    val value: UserProfile? = livedata.value
                    if (value != null) {
                        // Days still holding the -1 placeholder time are dropped from the profile
                        val mapWorkoutWeekTime = value.mapWorkoutWeekTime
                        for (entrySet in mapWorkoutWeekTime.entries) {
                            // The Long conversion truncates, so only values that become exactly -1
                            // are dropped. For {MONDAY: -1, TUESDAY: -2, FRIDAY: 3600} only MONDAY
                            // is removed, and a Double such as -0.5 becomes 0 and stays.
                            if ((entrySet.value as Number).toLong() > -2) {
                                if ((entrySet.value as Number).toLong() < 0)
                                    keysToRemove.add(entrySet.key)
                            }
                        }
                        // Keys are removed after the loop, so the entry set is not changed while
                        // it is being iterated.
                        for (item in keysToRemove)
                            value.mapWorkoutWeekTime.remove(item)
                        // Writing the same object back notifies this LiveData's observers of the
                        // pruned map; setValue has to run on the main thread.
                        livedata.setValue(value)
                    }
                    val calendar =
                        Calendar.getInstance(Locale.getDefault())
                    // Fields 11 and 12 are Calendar.HOUR_OF_DAY and MINUTE, so the calendar passed
                    // to DispatchFunction reads 19:00 today, with seconds and milliseconds taken
                    // from now.
                    calendar[11] = 19
                    calendar[12] = 0
                    // Days are listed Monday first whatever the locale, each keyed by its
                    // upper-case English name.
                    val dateOfWeekTags = ArrayList<TagTitleKey>()
                    dateOfWeekTags.add(TagTitleKey("MONDAY", R.string.monday))
                    dateOfWeekTags.add(TagTitleKey("TUESDAY", R.string.tuesday))
                    dateOfWeekTags.add(TagTitleKey("WEDNESDAY", R.string.wednesday))
                    dateOfWeekTags.add(TagTitleKey("THURSDAY", R.string.thursday))
                    dateOfWeekTags.add(TagTitleKey("FRIDAY", R.string.friday))
                    dateOfWeekTags.add(TagTitleKey("SATURDAY", R.string.saturday))
                    dateOfWeekTags.add(TagTitleKey("SUNDAY", R.string.sunday))
                    val shareCallbackLambda = DispatchFunction(18, this, calendar)
                    // adapter has to be assigned before the observers below are added, since
                    // DaysCallback index 0 reads fragment.adapter and the lateinit access would
                    // throw if it were unset.
                    adapter = StatisticsAdapter(dateOfWeekTags, shareCallbackLambda)
                    this.binding.recyclerView.setAdapter(this.adapter)

                    // Both observers are bound to the fragment view's lifecycle. They write into this
                    // fragment's adapter and binding.
                    this.viewModel.userProfileLive.observe(viewLifecycleOwner, ObserverAdapter(
                        4, DaysCallback(this, 0)))
                    // DaysCallback index 1 shows the disabled label when the value is true and the
                    // enabled label when it is false.
                    this.viewModel.stepValidityLive.observe(viewLifecycleOwner, ObserverAdapter(
                        4, DaysCallback(this, 1)))
                    (binding.ctaButton).setOnCompCtaClickListener(TaskDispatcher(this, 13))
                    return this.binding.rootView
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                fileBinding.resources.getResourceName(
                    missingId
                )
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only "V1" swaps the title; any other value keeps the layout's title.
        val flowVersion = remoteConfig.getString("inactivity_flow_version")
        if (flowVersion == "V1") {
            binding.titleView.setText(getString(R.string.onboarding_days_title_v1))
        }

    }



}
