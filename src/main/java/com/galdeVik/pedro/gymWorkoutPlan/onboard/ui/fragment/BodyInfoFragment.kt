/*
 * Builds the onboarding screen for body details. onCreateView inflates summary_view and looks up
 * each required view by ID, throwing if any is absent. It wraps the views in a SummaryViewBinding,
 * then wires the gender dropdown, click listeners on the inputs and unit labels, the CTA button
 * and two LiveData observers on the activity-scoped OnboardingViewModel. applyUnitSystem records
 * the chosen unit system and recolors the metric and imperial labels and the hint to match. The
 * binding is only assigned in onCreateView, so applyUnitSystem must not run before the view
 * exists.
 */
package com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.fragment

import app.ui.actions.FunctionObserver
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.chronometer.ui.SelectionItemListener
import com.bumptech.glide.e_2
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import app.billing2.AppHelpers
import androidx.core.content.ContextCompat as ColorResolver
import app.core.TaskDispatcher
import app.onboarding.BodyInfoCallback
import app.onboarding.BodyInfoClickListener
import app.onboarding.DropdownDismissListener
import app.binding.SummaryViewBinding
import app.onboarding.viewmodel.OnboardingViewModel

class BodyInfoFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SummaryViewBinding
    /**
     * Scoped to the host activity, so this fragment and WorkoutExperienceFragment in the same
     * activity share one OnboardingViewModel instance.
     */
    val viewModel: OnboardingViewModel by activityViewModels()

    /**
     * Holds the last value passed to applyUnitSystem; the initial empty string matches neither
     * unit branch there.
     */
    var unitSystem = ""
    /**
     * The measurement fields start at -1 and are not written anywhere in this file.
     */
    var heightCm = -1.0
    var weightKg = -1.0
    var ageYears = -1
    var armCm = -1.0
    var chestCm = -1.0
    var hipCm = -1.0
    var waistCm = -1.0
    /**
     * Taken from the process-wide Firebase singleton when the fragment is constructed, so Firebase
     * must already be initialized by then.
     */
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /** Called when the fragment's UI is created. */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AppHelpers.applyStatusBarColor(activity, R.color.white)
        // Inflated without a parent, so the view is not attached here; the fragment manager
        // attaches the returned root. The inflater argument is not used.
        val view = layoutInflater.inflate(R.layout.summary_view, null, false)

        // Declared to return Nothing, so putting it on the right of ?: gives each lookup below a
        // non-null type. The message carries the resource entry name rather than the raw integer
        // ID.
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        val genderDropdown = e_2.o(view, R.id.genderDropdown) as MaterialAutoCompleteTextView?
            ?: missingView(R.id.genderDropdown)
        val ctaButton = e_2.o(view, R.id.ctaButton) as CompCtaButtonDefault?
            ?: missingView(R.id.ctaButton)
        val heightInput = e_2.o(view, R.id.heightInput) as TextInputEditText?
            ?: missingView(R.id.heightInput)
        val ageInput = e_2.o(view, R.id.ageInput) as TextInputEditText?
            ?: missingView(R.id.ageInput)
        val waistInput = e_2.o(view, R.id.waistInput) as TextInputEditText?
            ?: missingView(R.id.waistInput)
        val weightInput = e_2.o(view, R.id.weightInput) as TextInputEditText?
            ?: missingView(R.id.weightInput)
        // The container views are also checked, so removing any of them from the layout makes
        // onCreateView throw, even though none is passed into the binding.
        val heightContainer = e_2.o(view, R.id.heightContainer) as TextInputLayout?
            ?: missingView(R.id.heightContainer)
        val ageContainer = e_2.o(view, R.id.ageContainer) as TextInputLayout?
            ?: missingView(R.id.ageContainer)
        val waistContainer = e_2.o(view, R.id.waistContainer) as TextInputLayout?
            ?: missingView(R.id.waistContainer)
        val weightContainer = e_2.o(view, R.id.weightContainer) as TextInputLayout?
            ?: missingView(R.id.weightContainer)
        val hipContainer = e_2.o(view, R.id.hipContainer) as TextInputLayout?
            ?: missingView(R.id.hipContainer)
        val metricUnitLabel = e_2.o(view, R.id.metricUnitLabel) as MaterialTextView?
            ?: missingView(R.id.metricUnitLabel)
        val imperialUnitLabel = e_2.o(view, R.id.imperialUnitLabel) as MaterialTextView?
            ?: missingView(R.id.imperialUnitLabel)
        val metricSystemLabel = e_2.o(view, R.id.metricSystemLabel) as MaterialTextView?
            ?: missingView(R.id.metricSystemLabel)
        val imperialSystemLabel = e_2.o(view, R.id.imperialSystemLabel) as MaterialTextView?
            ?: missingView(R.id.imperialSystemLabel)
        val unitHintText = e_2.o(view, R.id.unitHintText) as MaterialTextView?
            ?: missingView(R.id.unitHintText)
        val titleText = e_2.o(view, R.id.titleText) as MaterialTextView?
            ?: missingView(R.id.titleText)

        // The cast requires summary_view's root to be a RelativeLayout; any other root type throws
        // ClassCastException.
        this.binding = SummaryViewBinding(
            view as RelativeLayout,
            genderDropdown,
            ctaButton,
            heightInput,
            ageInput,
            waistInput,
            weightInput,
            metricUnitLabel,
            imperialUnitLabel,
            metricSystemLabel,
            imperialSystemLabel,
            unitHintText,
            titleText,
            3
        )

        val genderOptions = ArrayMap<String, Int>()
        genderOptions["MALE"] = R.string.gender_male
        genderOptions["FEMALE"] = R.string.gender_female
        genderOptions["NOT_DECLARED"] = R.string.gender_not_declared
        // genders is filled in the map's iteration order, not insertion order, so each index
        // follows how the map orders its keys.
        val genders = ArrayList<String>()
        for (entry in genderOptions.entries) {
            genders.add(getString(entry.value))
        }
        // ArrayMap iterates in hash order, so the entries are reordered for display
        val genderAdapter = context?.let {
            // If the fragment is detached, context is null and a null adapter is set on the
            // dropdown. The three indices assume exactly three entries, so a key added to
            // genderOptions is not shown unless this array is extended.
            ArrayAdapter(
                it,
                R.layout.list_item_dropdown,
                arrayOf(genders[1], genders[2], genders[0]))
        }
        (binding.genderDropdown as MaterialAutoCompleteTextView).setAdapter(genderAdapter)

        (binding.genderDropdown as MaterialAutoCompleteTextView).onItemClickListener =
            SelectionItemListener(this, 2)
        (binding.genderDropdown as MaterialAutoCompleteTextView).setOnDismissListener(
            DropdownDismissListener(this, 0)
        )

        // Remote Config returns false for a missing key, so the title keeps 16 (scaled pixels, the
        // unit of TextView.textSize) unless the flag is true, which gives 24.
        val showTittleBigger = remoteConfig.getBoolean("show_bigger_tittle_hide_app_bar_name")
        val title = if (showTittleBigger == true) 24f else 16f
        (binding.titleText as MaterialTextView).textSize = title
        (binding.heightInput as TextInputEditText).setOnClickListener(BodyInfoClickListener(this, 2))
        (binding.ageInput as TextInputEditText).setOnClickListener(BodyInfoClickListener(this, 3))
        (binding.waistInput as TextInputEditText).setOnClickListener(BodyInfoClickListener(this, 4))
        (binding.weightInput as TextInputEditText).setOnClickListener(BodyInfoClickListener(this, 5))

        (binding.metricUnitLabel as MaterialTextView).setOnClickListener(BodyInfoClickListener(this, 6))
        (binding.metricSystemLabel as MaterialTextView).setOnClickListener(BodyInfoClickListener(this, 7))
        (binding.imperialUnitLabel as MaterialTextView).setOnClickListener(BodyInfoClickListener(this, 0))
        (binding.imperialSystemLabel as MaterialTextView).setOnClickListener(BodyInfoClickListener(this, 1))

        (binding.ctaButton as CompCtaButtonDefault).setOnCompCtaClickListener(TaskDispatcher(this, 9))

        // The view lifecycle is the owner, so these observers are removed when this view is
        // destroyed.
        viewModel.userProfileLive.observe(
            viewLifecycleOwner,
            FunctionObserver(28, BodyInfoCallback(this, 0))
        )
        viewModel.stepValidityLive.observe(
            viewLifecycleOwner,
            FunctionObserver(28, BodyInfoCallback(this, 1))
        )

        // Returns the same view that was inflated above, now held by the binding.
        return binding.rootLayout as RelativeLayout
    }

    /**
     * Stores the value even when no context is attached, but recolors only when one is. For
     * "UNITY_METRICO" the metric labels take theme_primary and the imperial labels
     * theme_onBackground, with the kg/cm hint. "UNITY_IMPERIAL" swaps the two colors and shows the
     * lb/inches hint. Any other string leaves colors and hint as they were.
     */
    fun applyUnitSystem(unitSystem: String) {
        this.unitSystem = unitSystem
        context?.let { ctx ->
            fun setTextColors(activeColor: Int, inactiveColor: Int) {
                (binding.metricUnitLabel as MaterialTextView).setTextColor(activeColor)
                (binding.imperialUnitLabel as MaterialTextView).setTextColor(inactiveColor)
                (binding.metricSystemLabel as MaterialTextView).setTextColor(activeColor)
                (binding.imperialSystemLabel as MaterialTextView).setTextColor(inactiveColor)
            }

            // The match is exact and case-sensitive, so a different spelling or case falls through
            // both branches.
            if (unitSystem == "UNITY_METRICO") {
                setTextColors(
                    ColorResolver.getColor(ctx, R.color.theme_primary),
                    ColorResolver.getColor(ctx, R.color.theme_onBackground)
                )
                (binding.unitHintText as MaterialTextView).setText(R.string.hint_unit_kgcm)
            } else if (unitSystem == "UNITY_IMPERIAL") {
                setTextColors(
                    ColorResolver.getColor(ctx, R.color.theme_onBackground),
                    ColorResolver.getColor(ctx, R.color.theme_primary)
                )
                (binding.unitHintText as MaterialTextView).setText(
                    R.string.hint_unit_lb_inches
                )
            }
        }
    }

}
