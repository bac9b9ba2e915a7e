/*
 * Lets the user pick a birth date on day, month and year wheels and stores it on the
 * activity-scoped OnboardingViewModel profile. onCreateView inflates the layout and keeps the
 * binding. onViewCreated reorders the wheels for month-first locales, widens the divider margins,
 * sizes the title and restores any saved date. The wheel listener keeps bornDateMillis current,
 * and the continue click copies it into userProfile before calling loadSteps.
 */
package app.onboarding

import android.os.Bundle
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.billing2.AppHelpers.applyStatusBarColor
import app.onboarding.viewmodel.OnboardingViewModel
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.github.florent37.singledateandtimepicker.widget.WheelDayOfMonthPicker
import com.github.florent37.singledateandtimepicker.widget.WheelMonthPicker
import com.github.florent37.singledateandtimepicker.widget.WheelYearPicker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.databinding.FragmentBirthDateBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BirthDateFragment : Fragment() {
    val viewModel: OnboardingViewModel by activityViewModels()
    lateinit var binding: FragmentBirthDateBinding
    /**
     * Fallback when no date is stored: January 1 of 2000 at the current time of day, because only
     * day-of-year and year are changed on "now".
     */
    private var bornDateMillis: Long = Calendar.getInstance().apply { set(Calendar.DAY_OF_YEAR, 1); set(Calendar.YEAR, 2000) }.timeInMillis
    /**
     * True when the locale's numeric day+month pattern puts the month first (for example "MM/dd").
     * In that case the wheels are reordered to month, day, year.
     */
    private val isNumericMonth = DateFormat.getBestDateTimePattern(Locale.getDefault(), "ddMM").let { it.indexOf('M') < it.indexOf('d') }
    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        applyStatusBarColor(activity, R.color.background_primary)
        val binding = FragmentBirthDateBinding.inflate(layoutInflater, null, false)

        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isNumericMonth) {
            // Put the wheels in month, day, year order
            val monthPicker = view.findViewById<WheelMonthPicker>(R.id.dtpMonth)
            val dayPicker = view.findViewById<WheelDayOfMonthPicker>(R.id.dtpDay)
            val yearPicker = view.findViewById<WheelYearPicker>(R.id.dtpYear)

            // The cast requires the day wheel's parent to be a LinearLayout; re-adding the three
            // wheels in this order changes their on-screen order.
            val parent = dayPicker.parent as LinearLayout
            parent.removeAllViews()
            parent.addView(monthPicker)
            parent.addView(dayPicker)
            parent.addView(yearPicker)
        }

        val firstDivider = view.findViewById<View>(R.id.pickerDivider1)
        val secondDivider = view.findViewById<View>(R.id.pickerDivider2)

        // 20dp in pixels for this screen, for example 40px at density 2.0; toInt drops any
        // fraction.
        val sideMarginInPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics
        ).toInt()

        listOf(firstDivider, secondDivider).forEach { field ->
            val lp = field.layoutParams as RelativeLayout.LayoutParams
            // Only the side margins change; top and bottom are kept, and reassigning layoutParams
            // makes the view lay out again.
            lp.setMargins(sideMarginInPx, lp.topMargin, sideMarginInPx, lp.bottomMargin)
            field.layoutParams = lp
        }

        binding.tvTitle.setTextSize(
            if (remoteConfig.getBoolean("show_bigger_tittle_hide_app_bar_name")) {
                24f
            } else {
                16f
            }
        )

        // The emitted value is ignored; each emission lets the CTA recompute its own enabled
        // state.
        viewModel.stepValidityLive.observe(viewLifecycleOwner) {
            binding.ctaContinuePlan.validateEnabledState()
        }

        val today = Calendar.getInstance(Locale.getDefault()).time
        binding.dtpBirthDate.addOnDateChangedListener { _, date ->
            bornDateMillis = date.time
        }
        // Caps the picker at the current moment, so a future birth date cannot be picked.
        binding.dtpBirthDate.setMaxDate(today)
        binding.ctaContinuePlan.onCompCtaClickListener = {

            binding.ctaContinuePlan.displayLoading()

            lifecycleScope.launch() {
                // The profile is mutated in place, so the next line reassigns it to notify
                // observers; the 200 ms pause comes before loadSteps.
                viewModel.userProfile.value?.bornDate = bornDateMillis
                viewModel.userProfile.value = viewModel.userProfile.value
                delay(200)
                viewModel.loadSteps()
                binding.ctaContinuePlan.hideLoading()
            }
            Unit
        }
        viewModel.userProfileLive.value?.let {
            // -1 marks a profile with no birth date yet. Either way the shown date is written
            // back, so the profile holds a date even if the wheels never move.
            if (it.bornDate != -1L) {
                bornDateMillis = it.bornDate
                binding.dtpBirthDate.setDefaultDate(Date(it.bornDate))
            } else {
                binding.dtpBirthDate.setDefaultDate(Date(bornDateMillis))
            }
            viewModel.userProfile.value?.bornDate = bornDateMillis
            // Set the same value again so observers are notified
            viewModel.userProfile.value = viewModel.userProfile.value
        }
    }
}
