/*
 * Shows and edits the body-info step of onboarding: gender, birth date, weight, goal weight and
 * height, in metric or imperial units. All values live in the activity-scoped OnboardingViewModel.
 * Each profile emission re-renders every field, and user input goes back only through view-model
 * setters, so the screen always redraws from the profile and not from the pickers. Number pickers
 * report a whole part and a tenths part, which toDecimal joins into a Float. The unit last applied
 * is cached in unityType so that click handlers know which picker to open, and the view model's
 * ctaEnabled and save drive the next button.
 */
package com.galdeVik.pedro.gymWorkoutPlan.oboarding.ui.fragment

import onboarding.OnboardingViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserProfile
import utils.DateUtils
import resources.ColorRes
import resources.StringRes
import databinding.FragmentBodyInfoBinding
import extensions.setCtaEnabled
import dialogs.BornDatePickerDialog
import dialogs.DoublePickerDialog

class BodyInfoFragment: Fragment() {

    private lateinit var binding: FragmentBodyInfoBinding
    /**
     * Scoped to the hosting activity by activityViewModels, so the profile and CTA state here are
     * the same instances the activity's other fragments get.
     */
    private val viewModel: OnboardingViewModel by activityViewModels()
    /**
     * Set only by applyUnityColors. It stays empty until the first profile emission, and while it
     * is empty neither branch of the height or weight pickers matches, so no dialog opens.
     */
    private var unityType: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter, and
        // without attaching to the container.
        binding = FragmentBodyInfoBinding.inflate(layoutInflater)
        // The spinner and click listeners are set up before observing, so the first profile
        // delivery finds them in place.
        setupGenderSpinner()
        bindClickListeners()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. LiveData
        // also replays the current profile to a new observer, so fields are filled as soon as one
        // is set.
        viewModel.profile.observe(viewLifecycleOwner) { profile ->
            bindGender(profile)
            bindBornDate(profile)
            bindWeight(profile)
            bindWeightGoal(profile)
            bindHeight(profile)
            // An empty unit is painted as metric, matching the bind methods, which also read the
            // metric fields when the unit is "".
            if(profile.unityType == "") {
                applyUnityColors("UNITY_METRICO")
            }
            else {
                applyUnityColors(profile.unityType)
            }
        }
        viewModel.ctaEnabled.observe(viewLifecycleOwner) { enabled ->
            binding.ctaButtonNext.setCtaEnabled(enabled)
        }
        return binding.root
    }

    /**
     * Any gender other than the two known keys, including an unset one, shows blank text.
     */
    private fun bindGender(profile: UserProfile){
        when(profile.gender){
            "MALE" -> binding.spinnerGender.setText(StringRes.male)

            "FEMALE" -> binding.spinnerGender.setText(StringRes.female)
            else -> binding.spinnerGender.setText("")
        }
    }
    private fun bindBornDate(profile: UserProfile) {
        val ctx = context ?:return
        // -1 marks an unset birth date, which shows the hint in the inactive color.
        if(profile.bornDate == -1L) {
            binding.txtBornDate.setText(StringRes.bornDateHint)
            binding.txtBornDate.setTextColor(ContextCompat.getColor(ctx, ColorRes.textInactive))
        }
        else {
            // The age is recomputed against the current clock on every emission, not stored.
            binding.txtBornDate.text = ctx.getString(StringRes.ageFormat, DateUtils.calculateAge(profile.bornDate, System.currentTimeMillis()))
            binding.txtBornDate.setTextColor(ContextCompat.getColor(ctx, ColorRes.textActive))
        }
    }

    private fun bindHeight(profile: UserProfile){
        val ctx = context ?:return
        // The metric or empty unit reads heightCm, and the imperial unit reads heightFt and
        // heightIn. A negative value means unset and shows the hint, while zero counts as set. Any
        // other unit string leaves the text as it was.
        if(profile.unityType == "UNITY_METRICO" || profile.unityType == "") {
            if(profile.heightCm < 0) {
                binding.txtHeight.setText(StringRes.heightHint)
                binding.txtHeight.setTextColor(ContextCompat.getColor(ctx, ColorRes.textInactive))
            }
            else {
                binding.txtHeight.text = profile.heightCm.toString()
                binding.txtHeight.setTextColor(ContextCompat.getColor(ctx, ColorRes.textActive))
            }
        }
        else if(profile.unityType == "UNITY_IMPERIAL") {
            if(profile.heightFt < 0) {
                binding.txtHeight.setText(StringRes.heightHint)
                binding.txtHeight.setTextColor(ContextCompat.getColor(ctx, ColorRes.textInactive))
            }
            else {
                // Only heightFt decides between hint and value. heightIn is formatted as it is,
                // without its own check.
                binding.txtHeight.text = getString(
                    StringRes.heightFtInFormat,
                    profile.heightFt,
                    profile.heightIn
                )
                binding.txtHeight.setTextColor(ContextCompat.getColor(ctx, ColorRes.textActive))
            }
        }
    }

    private fun bindWeightGoal(profile: UserProfile) {
        val ctx = context ?:return
        // Follows the same unit and sign rules as bindHeight, using weightGoalKg or weightGoalLbs.
        if(profile.unityType == "UNITY_METRICO" || profile.unityType == "") {
            if(profile.weightGoalKg < 0) {
                binding.txtWeightGoal.setText(StringRes.weightGoalHint)
                binding.txtWeightGoal.setTextColor(ContextCompat.getColor(ctx, ColorRes.textInactive))
            }
            else {
                binding.txtWeightGoal.text = profile.weightGoalKg.toString()
                binding.txtWeightGoal.setTextColor(ContextCompat.getColor(ctx, ColorRes.textActive))
            }
        }
        else if(profile.unityType == "UNITY_IMPERIAL") {
            if(profile.weightGoalLbs < 0) {
                binding.txtWeightGoal.setText(StringRes.weightGoalHint)
                binding.txtWeightGoal.setTextColor(ContextCompat.getColor(ctx, ColorRes.textInactive))
            }
            else {
                binding.txtWeightGoal.text = profile.weightGoalLbs.toString()
                binding.txtWeightGoal.setTextColor(ContextCompat.getColor(ctx, ColorRes.textActive))
            }
        }
    }

    private fun bindWeight(profile: UserProfile) {
        val ctx = context ?:return
        // Follows the same unit and sign rules as bindHeight, using weightKg or weightLbs.
        if(profile.unityType == "UNITY_METRICO" || profile.unityType == "") {
            if(profile.weightKg < 0) {
                binding.txtWeight.setText(StringRes.weightHint)
                binding.txtWeight.setTextColor(ContextCompat.getColor(ctx, ColorRes.textInactive))
            }
            else {
                binding.txtWeight.text = profile.weightKg.toString()
                binding.txtWeight.setTextColor(ContextCompat.getColor(ctx, ColorRes.textActive))
            }
        }
        else if(profile.unityType == "UNITY_IMPERIAL") {
            if(profile.weightLbs < 0) {
                binding.txtWeight.setText(StringRes.weightHint)
                binding.txtWeight.setTextColor(ContextCompat.getColor(ctx, ColorRes.textInactive))
            }
            else {
                binding.txtWeight.text = profile.weightLbs.toString()
                binding.txtWeight.setTextColor(ContextCompat.getColor(ctx, ColorRes.textActive))
            }
        }
    }

    private fun applyUnityColors(unity: String) {
        // unityType is stored before the context check, so the pickers follow the new unit even
        // when the colors cannot be painted. A unit string that is neither value leaves the colors
        // unchanged.
        unityType = unity
        val ctx = context ?: return
        if(unity == "UNITY_METRICO") {
            binding.txtKg.setTextColor(ContextCompat.getColor(ctx, ColorRes.textActive))
            binding.txtLb.setTextColor(ContextCompat.getColor(ctx, ColorRes.textInactive))
            binding.txtMetric.setTextColor(ContextCompat.getColor(ctx, ColorRes.textActive))
            binding.txtImperial.setTextColor(ContextCompat.getColor(ctx, ColorRes.textInactive))
            binding.txtUnity.setText(StringRes.metricUnit)
        }
        else if(unity == "UNITY_IMPERIAL") {
            binding.txtKg.setTextColor(ContextCompat.getColor(ctx, ColorRes.textInactive))
            binding.txtLb.setTextColor(ContextCompat.getColor(ctx, ColorRes.textActive))
            binding.txtMetric.setTextColor(ContextCompat.getColor(ctx, ColorRes.textInactive))
            binding.txtImperial.setTextColor(ContextCompat.getColor(ctx, ColorRes.textActive))
            binding.txtUnity.setText(StringRes.imperialUnit)
        }
    }

    private fun bindClickListeners() {
        binding.txtBornDate.setOnClickListener {
            showBornDatePicker()
        }
        binding.txtWeight.setOnClickListener {
            showWeightGoalPicker()
        }
        binding.txtHeight.setOnClickListener {
            showHeightPicker()
        }
        binding.txtWeightGoal.setOnClickListener {
            showWeightPicker()
        }
        // The unit labels only tell the view model. The resulting profile emission repaints the
        // labels and rebinds the values in the chosen unit.
        binding.txtKg.setOnClickListener {
            viewModel.setUnity("UNITY_METRICO")
        }
        binding.txtMetric.setOnClickListener {
            viewModel.setUnity("UNITY_METRICO")
        }
        binding.txtLb.setOnClickListener {
            viewModel.setUnity("UNITY_IMPERIAL")
        }
        binding.txtImperial.setOnClickListener {
            viewModel.setUnity("UNITY_IMPERIAL")
        }
        binding.ctaButtonNext.setOnClickListener {
            viewModel.save()
        }
    }

    private fun setupGenderSpinner() {
        // The labels keep the map's entry order, so spinner positions line up with keyAt indexes.
        val items = viewModel.getGenderOptions().entries.map {
            getString(it.value)
        }
        // An empty first item lets the spinner start with nothing visibly chosen.
        val baseItems = arrayListOf("")
        baseItems.addAll(items)
        binding.spinnerGender.setItems(baseItems)
        binding.spinnerGender.setHint(StringRes.genderHint)
        binding.spinnerGender.setOnItemSelectedListener { _, position, _, _ ->
            // The first pick removes the empty placeholder item, shifting positions by one
            if(binding.spinnerGender.getItems<Any>()[0] == ""){
                // With the list ["", Male, Female], picking position 2 swaps in [Male, Female],
                // reselects index 1 and sends keyAt(1).
                binding.spinnerGender.setItems(items)
                binding.spinnerGender.setSelectedIndex(position-1)
                viewModel.setGender(viewModel.getGenderOptions().keyAt(position-1))
            }
            else{
                // Once the placeholder is gone, spinner positions equal option indexes directly.
                viewModel.setGender(viewModel.getGenderOptions().keyAt(position))
            }
        }
    }

    private fun showBornDatePicker() {
        val ctx = activity ?:return
        // The current birth date is passed so the dialog can open on it, and the chosen millis go
        // straight to the view model.
        BornDatePickerDialog.newInstance(::setBornDateValue, viewModel.getBornDate())
            .show(ctx.supportFragmentManager, "DoublePickerDialog")
    }

    private fun showHeightPicker() {
        val ctx = activity ?:return
        if(unityType == "UNITY_IMPERIAL") {
            // Feet and inches come back as two ints and skip toDecimal.
            DoublePickerDialog.newInstance(::setHeightFtInValue, "HEIGHT_FT_IN")
                .show(ctx.supportFragmentManager, "DoublePickerDialog")
        }
        else if(unityType == "UNITY_METRICO") {
            // The centimetre picker yields whole and tenths parts. For example, 175 and 8 give
            // 175.8, which setHeightCmValue then cuts to 175.
            DoublePickerDialog.newInstance({ natural, decimal -> setHeightCmValue(toDecimal(natural, decimal)) }, "HEIGHT_CM")
                .show(ctx.supportFragmentManager, "DoublePickerDialog")
        }
    }

    private fun showWeightGoalPicker() {
        val ctx = activity ?:return
        if(unityType == "UNITY_IMPERIAL") {
            DoublePickerDialog.newInstance({ natural, decimal -> setWeightGoalLbsValue(toDecimal(natural, decimal)) }, "WEIGHT_LB")
                .show(ctx.supportFragmentManager, "DoublePickerDialog")
        }
        else if(unityType == "UNITY_METRICO") {
            DoublePickerDialog.newInstance({ natural, decimal -> setWeightGoalKgValue(toDecimal(natural, decimal)) }, "WEIGHT_KG")
                .show(ctx.supportFragmentManager, "DoublePickerDialog")
        }
    }

    private fun showWeightPicker() {
        val ctx = activity ?:return
        if(unityType == "UNITY_IMPERIAL") {
            DoublePickerDialog.newInstance({ natural, decimal -> setWeightLbsValue(toDecimal(natural, decimal)) }, "WEIGHT_LB", true)
                .show(ctx.supportFragmentManager, "DoublePickerDialog")
        }
        else if(unityType == "UNITY_METRICO") {
            DoublePickerDialog.newInstance({ natural, decimal -> setWeightKgValue(toDecimal(natural, decimal)) }, "WEIGHT_KG", true)
                .show(ctx.supportFragmentManager, "DoublePickerDialog")
        }
    }

    private fun setHeightCmValue(value: Float) {
        // toInt truncates toward zero and drops the tenths.
        viewModel.setHeightCm(value.toInt())
    }
    /**
     * Passes feet and inches through unchanged. No carry between them is done here.
     */
    private fun setHeightFtInValue(ft: Int, In: Int) {
        viewModel.setHeightFtIn(ft, In)
    }
    private fun setBornDateValue(millis: Long) {
        viewModel.setBornDate(millis)
    }
    private fun setWeightKgValue(value: Float) {
        viewModel.setWeightKg(value)
    }
    private fun setWeightLbsValue(value: Float) {
        viewModel.setWeightLbs(value)
    }
    private fun setWeightGoalKgValue(value: Float) {
        viewModel.setWeightGoalKg(value)
    }
    private fun setWeightGoalLbsValue(value: Float) {
        viewModel.setWeightGoalLbs(value)
    }

    private fun toDecimal(natural: Int, decimal: Int): Float {
        // decimal counts tenths, so natural 72 and decimal 5 give 72.5.
        return natural + (decimal.toFloat() / 10)
    }
}
