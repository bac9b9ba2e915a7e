/*
 * Builds one radio button per notification option at runtime and keeps each option's tag in a list
 * at the same index as its button. The profileLive observer sets the switch and the checked button
 * from the stored frequency, and both listeners write a new frequency back only when it differs
 * from the stored one. Because of that check, changes made by the observer do not loop back into
 * the view model.
 */
package com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.viewModels
import app.base.LocalizedActivity
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.onboard.viewModel.WorkoutNotificationViewModel
import com.google.android.material.materialswitch.MaterialSwitch

/**
 * Onboarding step for workout reminders: a switch and the frequency options. The continue button
 * saves the profile and closes with RESULT_OK. Switching off picks "NEVER_NOTIFICATION", switching
 * on "MEDIUM_NOTIFICATION".
 */
class WorkoutNotificationActivity : LocalizedActivity() {
    val viewModel: WorkoutNotificationViewModel by viewModels()

    // This screen has no injected fields; the injector still calls it.
    fun inject() {}

    /**
     * The screen needs nothing injected, so this only forwards to inject.
     */
    override fun initLayout() = inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_workout_notification)
        val switch = findViewById<MaterialSwitch>(R.id.notificationSwitch)
        val options = findViewById<RadioGroup>(R.id.notificationOptions)
        // tags[i] belongs to the radio button at child index i; the listeners map a button back to
        // its tag through this index.
        val tags = ArrayList<String>()
        for (option in viewModel.getNotificationOptions()) {
            val button = RadioButton(this)
            // A generated id lets the observer select the button through RadioGroup.check.
            button.id = View.generateViewId()
            button.text = getString(option.resTitle) + "\n" + getString(option.resDescription)
            options.addView(button)
            tags.add(option.tag)
        }
        viewModel.profileLive.observe(this) { profile ->
            switch.isChecked = profile.notificationFrequency != "NEVER_NOTIFICATION"
            // A frequency that is not among the options gives -1, and then no button is checked.
            val index = tags.indexOf(profile.notificationFrequency)
            if (index >= 0) options.check(options.getChildAt(index).id)
        }
        options.setOnCheckedChangeListener { group, checkedId ->
            val index = group.indexOfChild(group.findViewById(checkedId))
            // When the observer checks a button, this listener runs too; the comparison keeps the
            // same tag from being written back.
            if (index >= 0 && tags[index] != viewModel.profileLive.value?.notificationFrequency) {
                viewModel.setNotificationFrequency(tags[index])
            }
        }
        // Example: profile NEVER_NOTIFICATION unchecks the switch, the listener computes
        // NEVER_NOTIFICATION, finds it equal and writes nothing.
        switch.setOnCheckedChangeListener { _, isChecked ->
            val tag = if (isChecked) "MEDIUM_NOTIFICATION" else "NEVER_NOTIFICATION"
            if (tag != viewModel.profileLive.value?.notificationFrequency) viewModel.setNotificationFrequency(tag)
        }
        findViewById<View>(R.id.actionButton).setOnClickListener {
            // Saves first, then reports success and closes.
            viewModel.saveProfile()
            setResult(RESULT_OK)
            finish()
        }
    }
}
