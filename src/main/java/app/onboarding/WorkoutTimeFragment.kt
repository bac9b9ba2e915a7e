/*
 * Lets the user set workout times, either one time for every listed day or a separate time per
 * day. The fragment binds its views by hand and reads two remote-config keys, one for the header
 * size and one for its text. It observes the activity-scoped OnboardingViewModel: the profile's
 * per-day time map fills the list adapter, step validity sets the button label, and a customize
 * flag switches between the single picker and the per-day list. Row taps open a MaterialTimePicker
 * dialog. The CTA writes the times back through updateWorkoutTime and then calls loadSteps.
 */
package app.onboarding

import dranenia.ExploreAdapter
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.billing2.AppHelpers
import app.holder3.ItemBinding
import app.onboarding.viewmodel.OnboardingViewModel
import app.workout.ui3.TagHourModel
import com.google.android.material.card.MaterialCardView
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import java.util.Calendar
import java.util.Locale

class WorkoutTimeFragment : Fragment() {
    /**
     * Scoped to the host activity, so any fragment of that activity asking for this type gets the
     * same instance and the same profile.
     */
    val viewModel: OnboardingViewModel by activityViewModels()
    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    lateinit var binding: WorkoutTimeBinding
    private lateinit var adapter: ExploreAdapter

    /**
     * Holds the days that have a stored time, in Monday-to-Sunday order; the profile observer
     * rebuilds it on every emission, and the CTA handler and the initial picker setup read it.
     */
    private val selectedTimes = ArrayList<TagHourModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AppHelpers.applyStatusBarColor(activity, R.color.color_surface_200_to_vertical_100)

        // Binds the layout's views by id; the first id not found is reported
        val rootView = layoutInflater.inflate(2131558683, null, false)
        var missingId = 2131362082
        // return@bind null leaves only this run block, not onCreateView; that null then reaches
        // the elvis throw below, which names missingId.
        binding = run bind@{
            // This first view is only checked for presence; it is not passed to the binding.
            if (ViewBindings.findChildViewById<MaterialCardView>(rootView, missingId) == null) {
                return@bind null
            }
            missingId = 2131362506
            val ctaButton = ViewBindings.findChildViewById<CompCtaButtonDefault>(rootView, missingId)
                ?: return@bind null
            missingId = 2131363608
            val hoursList = ViewBindings.findChildViewById<RecyclerView>(rootView, missingId)
                ?: return@bind null
            missingId = 2131363848
            val customizeSwitch = ViewBindings.findChildViewById<MaterialSwitch>(rootView, missingId)
                ?: return@bind null
            missingId = 2131364043
            val singleTimeLabel = ViewBindings.findChildViewById<MaterialTextView>(rootView, missingId)
                ?: return@bind null
            missingId = 2131364359
            val titleView = ViewBindings.findChildViewById<TextView>(rootView, missingId)
                ?: return@bind null
            missingId = 2131364583
            val timePicker = ViewBindings.findChildViewById<TimePicker>(rootView, missingId)
                ?: return@bind null
            WorkoutTimeBinding(
                rootView as RelativeLayout,
                ctaButton,
                hoursList,
                customizeSwitch,
                singleTimeLabel,
                titleView,
                timePicker
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )

        // If the flag is true the header is 24sp; if it is false or unset the header is 16sp.
        val defaultHeaderTextSize =
            if (remoteConfig.getBoolean("show_bigger_tittle_hide_app_bar_name")) {
                24f
            } else {
                16f
            }
        binding.target.textSize = defaultHeaderTextSize

        // Runs when a list item is clicked: the item must be a TagHourModel, since any other type
        // throws on the cast, and the dialog opens preset to that day's stored time.
        adapter = ExploreAdapter { view ->
            val model = view as TagHourModel

            val is24Hour = DateFormat.is24HourFormat(context)

            // Hour and minute come from the stored millis in the default time zone; for example, a
            // value at 18:30 local time opens the dialog at hour 18 and minute 30.
            val calendar = Calendar.getInstance().apply { timeInMillis = model.hour }
            val hour = calendar.get(Calendar.HOUR_OF_DAY)

            val calendar2 = Calendar.getInstance().apply { timeInMillis = model.hour }

            val timePickerDialog = MaterialTimePicker.Builder()
                .setTimeFormat(
                    if (is24Hour) {
                        TimeFormat.CLOCK_24H
                    } else {
                        TimeFormat.CLOCK_12H
                    }
                )
                .setHour(hour)
                .setMinute(calendar2.get(Calendar.MINUTE))
                .setTitleText(getString(R.string.select_workout_time))
                .setTheme(R.style.HealthPickerOverlayTheme)
                .build()

            timePickerDialog.show(childFragmentManager, "")

            // Registered after show; it is called only when the positive button is pressed, so
            // cancelling the dialog never reaches it.
            val timePickerCallback =
                TimePickerCallback(
                    this@WorkoutTimeFragment,
                    model,
                    timePickerDialog,
                    is24Hour
                )
            timePickerDialog.addOnPositiveButtonClickListener(timePickerCallback)
        }

        binding.extra.adapter = adapter

        // The inline picker follows the device's 12/24-hour setting, the same way the dialog does.
        if (DateFormat.is24HourFormat(context)) {
            binding.helper.setIs24HourView(true)
        } else {
            binding.helper.setIs24HourView(false)
        }

        // Entries are added in a fixed Monday-to-Sunday order, and only for keys present in the
        // map; for example, keys FRIDAY and MONDAY give MONDAY then FRIDAY, and keys outside these
        // seven names are skipped.
        viewModel.userProfileLive.observe(viewLifecycleOwner) { userProfile ->
            selectedTimes.clear()

            userProfile.mapWorkoutWeekTime["MONDAY"]?.let {
                selectedTimes.add(TagHourModel("MONDAY", it))
            }
            userProfile.mapWorkoutWeekTime["TUESDAY"]?.let {
                selectedTimes.add(TagHourModel("TUESDAY", it))
            }
            userProfile.mapWorkoutWeekTime["WEDNESDAY"]?.let {
                selectedTimes.add(TagHourModel("WEDNESDAY", it))
            }
            userProfile.mapWorkoutWeekTime["THURSDAY"]?.let {
                selectedTimes.add(TagHourModel("THURSDAY", it))
            }
            userProfile.mapWorkoutWeekTime["FRIDAY"]?.let {
                selectedTimes.add(TagHourModel("FRIDAY", it))
            }
            userProfile.mapWorkoutWeekTime["SATURDAY"]?.let {
                selectedTimes.add(TagHourModel("SATURDAY", it))
            }
            userProfile.mapWorkoutWeekTime["SUNDAY"]?.let {
                selectedTimes.add(TagHourModel("SUNDAY", it))
            }

            // The adapter's items are replaced in full and every row is redrawn, since the list
            // can change length between emissions.
            adapter.items.clear()
            adapter.items.addAll(selectedTimes)
            adapter.notifyDataSetChanged()
        }

        // A valid step shows Next and an invalid one shows Skip; the CTA handler below advances in
        // both cases.
        viewModel.stepValidityLive.observe(viewLifecycleOwner) { isStepValid ->
            if (isStepValid) {
                binding.container.setButtonText(R.string.next)
            } else {
                binding.container.setButtonText(R.string.skip)
            }
        }

        // True shows the per-day list in extra and hides buffer and the single picker in helper;
        // false does the reverse.
        viewModel.profileUpdatesLive.observe(viewLifecycleOwner) { areUpdatesCustomized ->
            if (areUpdatesCustomized) {
                binding.buffer.visibility = View.GONE
                binding.helper.visibility = View.GONE
                binding.extra.visibility = View.VISIBLE
            } else {
                binding.buffer.visibility = View.VISIBLE
                binding.helper.visibility = View.VISIBLE
                binding.extra.visibility = View.GONE
            }
            // Sets the switch from the view model, so it matches the stored flag rather than only
            // the last tap.
            binding.scratch.isChecked = areUpdatesCustomized
        }

        // isChecked already holds the toggled state when this runs, so the view model receives the
        // new value and the observer above applies it.
        binding.scratch.setOnClickListener {
            viewModel.setProfileUpdatesValue(binding.scratch.isChecked)
        }

        binding.container.setOnCompCtaClickListener {
            // If the step is invalid nothing is saved, but loadSteps below still runs.
            if (viewModel.getStepValidity()) {
                // Gives today's date with the picker's hour and minute; seconds and milliseconds
                // stay those of the moment of the tap, so a tap at 09:15:42 with 18:30 picked
                // gives today at 18:30:42.
                val selectedHour = Calendar.getInstance(Locale.getDefault()).apply {
                    set(Calendar.HOUR_OF_DAY, binding.helper.hour)
                    set(Calendar.MINUTE, binding.helper.minute)
                }

                val isCustomized = binding.scratch.isChecked
                // Customized mode saves each row's own time back to its day.
                if (isCustomized) {
                    // A copy: each update re-posts the profile, whose observer refills selectedTimes.
                    selectedTimes.toList().forEach { item ->
                        updateWorkoutTime(item.hour, item.tag)
                    }
                } else {
                    // In single-time mode the one time goes to each chosen day (the map's keys are
                    // the training days the plan is made for).
                    selectedTimes.toList().forEach { item ->
                        updateWorkoutTime(selectedHour.timeInMillis, item.tag)
                    }
                }
            }

            // Runs whether or not the step was valid.
            viewModel.loadSteps()
        }

        // selectedTimes is filled only by the profile observer; while it is empty, the picker
        // keeps its own starting time.
        val defaultHour = selectedTimes.firstOrNull()
        val hour = defaultHour?.hour

        if (hour != null) {
            val selectedHour = Calendar.getInstance(Locale.getDefault()).apply {
                timeInMillis = hour
            }
            // Seeds the single picker from the first listed day, so single-time mode opens at that
            // day's time.
            binding.helper.hour = selectedHour.get(Calendar.HOUR_OF_DAY)
            binding.helper.minute = selectedHour.get(Calendar.MINUTE)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the exact value V1 replaces the header text; any other value keeps the layout's
        // text.
        val inactivity = remoteConfig.getString("inactivity_flow_version")

        if (inactivity == "V1") {
            binding.target.text = getString(R.string.ask_sub_title_notification)
        }
    }

    /**
     * Writes one day's time into the live profile's map in place, then assigns the same object
     * back as the value so observers are notified; for example, ("FRIDAY", t) replaces Friday's
     * entry or adds it.
     */
    fun updateWorkoutTime(timeMillis: Long, tag: String) {
        val userProfileData = viewModel.userProfile
        val profile = userProfileData.value

        // If no profile is loaded, the change is dropped.
        if (profile != null) {
            profile.mapWorkoutWeekTime[tag] = timeMillis
            userProfileData.value = profile
        }
    }
}
