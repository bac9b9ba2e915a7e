/*
 * Shows seven reminders, each with a switch, a time label and a clickable row, together with an
 * on/off card, a status text and a frequency label. onCreate checks that the inflated layout holds
 * every required view, binds it and loads ReminderSettings through MultiRoleHolder. It then
 * attaches a click listener to each row and to the card, a change listener to each switch, and
 * calls refreshSwitches. refreshSwitches first calls refreshLabels, which derives every label, row
 * dimming and status color from settings, and then sets the switches. The companion functions take
 * the activity as an argument, and those that read its settings field need onCreate's bind block
 * to have run first.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Reminders

import app.dispatch.TaskRunnable

import androidx.core.widget.ImageViewCompat

import reminders.ReminderSettings

import base.BaseActivity
import app.ui.dialogs.ReminderFrequencyDialog
import app.exercise.listeners.ActivityInjector
import dranenia.ResultCallback
import app.reminders.ui.ReminderSwitchListener
import app.reminders.ui.ReminderTimeClickListener
import app.reminders.ui.ReminderTimeSetListener
import app.di.AppComponent
import app.analytics.MultiRoleHolder
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.events2.AppEventTracker
import bindings.FragmentBodyInfoBinding
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.StatusBarUtils as StatusBarHelper

import com.galdeVik.pedro.gymWorkoutPlan.R

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import com.bumptech.glide.e_2

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.l_2

import java.util.Calendar

class ReminderActivity : BaseActivity() {
    @JvmField var pendingRequest: Int = -1
    /**
     * Each view field stays null until onCreate's bind block finds it after setContentView. The
     * methods below dereference them with !!, so calling those methods earlier throws.
     */
    var reminder1Switch: MaterialSwitch? = null
    var reminder2Switch: MaterialSwitch? = null
    var reminder3Switch: MaterialSwitch? = null
    var reminder4Switch: MaterialSwitch? = null
    var reminder5Switch: MaterialSwitch? = null
    var reminder6Switch: MaterialSwitch? = null
    var reminder7Switch: MaterialSwitch? = null
    var reminder1Row: View? = null
    var reminder2Row: View? = null
    var reminder3Row: View? = null
    var reminder4Row: View? = null
    var reminder5Row: View? = null
    var reminder6Row: View? = null
    var reminder7Row: View? = null
    var frequencyText: TextView? = null

    /**
     * Makes initLayout run its lookups once; later calls do nothing.
     */
    var injected:Boolean = false

    var binding: FragmentBodyInfoBinding? = null
    /**
     * Set in initLayout. onCreate casts it to FirebaseEventLogger, so it must hold that type
     * before the layout is bound.
     */
    var analytics: EventTracker? = null
    lateinit var eventTracker : AppEventTracker
    var reminder1Time: TextView? = null
    var reminder2Time: TextView? = null
    var reminder3Time: TextView? = null
    var reminder4Time: TextView? = null
    var reminder5Time: TextView? = null
    var reminder6Time: TextView? = null
    var reminder7Time: TextView? = null




    /**
     * Starts true and is false only while refreshSwitches copies settings into the switches.
     */
    var suppressListeners: Boolean = true
    /**
     * True between onResume and onPause; showFrequencyDialog shows nothing while it is false.
     */
    @JvmField var isResumed = false
    /**
     * Loaded in onCreate's bind block. refreshLabels and the companion functions read it, and
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var settings: ReminderSettings

    /**
     * Registering in the constructor puts the listener in place before the context becomes
     * available, which happens before onCreate.
     */
    init {
        addOnContextAvailableListener(ActivityInjector(this, 6))
    }

    /**
     * Both values come from providers on the app module and are cast, so a provider of another
     * type fails here.
     */
    override fun initLayout(){
        if(!injected){
            injected = true
            val roleHolderEntryPoint = this@ReminderActivity.generatedComponent() as AppComponent
            val roleHolderModule = roleHolderEntryPoint.appModule
            analytics = roleHolderModule.analyticsTracker.get() as EventTracker
            eventTracker = roleHolderModule.preferenceRepository.get() as AppEventTracker
        }
    }

    /**
     * Labels and dimming are refreshed first. Then each switch is set from its enabled flag, with
     * suppressListeners false for that stretch.
     */
    fun refreshSwitches() {
        refreshLabels()
        suppressListeners = false

        reminder1Switch!!.isChecked = settings.enabled1

        reminder2Switch!!.isChecked = settings.enabled2

        reminder3Switch!!.isChecked = settings.enabled3

        reminder4Switch!!.isChecked = settings.enabled4

        reminder5Switch!!.isChecked = settings.enabled5

        reminder6Switch!!.isChecked = settings.enabled6

        reminder7Switch!!.isChecked = settings.enabled7

        suppressListeners = true
    }

    /**
     * For each of the seven reminders, the time label uses e_2.N of the stored time when the
     * device is in 24-hour format; otherwise e_2.O's value fills the format string 2132017925. A
     * disabled reminder's row drops to 0.4 alpha and an enabled one returns to 1, so a row
     * re-enabled after dimming is restored.
     */
    fun refreshLabels() {
        if (DateFormat.is24HourFormat(this)) {
            reminder1Time!!.text = e_2.N(settings.time1)
        } else {
            reminder1Time!!.text = getString(2132017925, e_2.O(settings.time1))
        }
        if(!settings.enabled1){
            reminder1Row!!.alpha = .4f
        } else {
            reminder1Row!!.alpha = 1f
        }

        if (DateFormat.is24HourFormat(this)) {
            reminder2Time!!.text = e_2.N(settings.time2)
        } else {
            reminder2Time!!.text = getString(2132017925, e_2.O(settings.time2))
        }
        if(!settings.enabled2){
            reminder2Row!!.alpha = .4f
        } else {
            reminder2Row!!.alpha = 1f
        }

        if (DateFormat.is24HourFormat(this)) {
            reminder3Time!!.text = e_2.N(settings.time3)
        } else {
            reminder3Time!!.text = getString(2132017925, e_2.O(settings.time3))
        }
        if(!settings.enabled3){
            reminder3Row!!.alpha = .4f
        } else {
            reminder3Row!!.alpha = 1f
        }

        if (DateFormat.is24HourFormat(this)) {
            reminder4Time!!.text = e_2.N(settings.time4)
        } else {
            reminder4Time!!.text = getString(2132017925, e_2.O(settings.time4))
        }
        if(!settings.enabled4){
            reminder4Row!!.alpha = .4f
        } else {
            reminder4Row!!.alpha = 1f
        }

        if (DateFormat.is24HourFormat(this)) {
            reminder5Time!!.text = e_2.N(settings.time5)
        } else {
            reminder5Time!!.text = getString(2132017925, e_2.O(settings.time5))
        }
        if(!settings.enabled5){
            reminder5Row!!.alpha = .4f
        } else {
            reminder5Row!!.alpha = 1f
        }

        if (DateFormat.is24HourFormat(this)) {
            reminder6Time!!.text = e_2.N(settings.time6)
        } else {
            reminder6Time!!.text = getString(2132017925, e_2.O(settings.time6))
        }
        if(!settings.enabled6){
            reminder6Row!!.alpha = .4f
        } else {
            reminder6Row!!.alpha = 1f
        }

        if (DateFormat.is24HourFormat(this)) {
            reminder7Time!!.text = e_2.N(settings.time7)
        } else {
            reminder7Time!!.text = getString(2132017925, e_2.O(settings.time7))
        }
        if(!settings.enabled7){
            reminder7Row!!.alpha = .4f
        } else {
            reminder7Row!!.alpha = 1f
        }

        // The icon tint and status text color take one of two colors depending on isEnabled. While
        // enabled, frequencies 1, 2 and 3 each pick a status string; any other frequency, such as
        // 0, leaves whatever text the view already shows.
        if(settings.isEnabled()) {
            ImageViewCompat.setImageTintList(findViewById<ImageView>(R.id.off_icon), resources.getColorStateList(2131099909))
            findViewById<TextView>(R.id.switch_status_text).setTextColor(resources.getColor(2131099909))

            val freq: Int = settings.frequency
            if (freq == 1) {
                findViewById<TextView>(R.id.switch_status_text).setText(getString(2132020662))
            } else if (freq == 2) {
                findViewById<TextView>(R.id.switch_status_text).setText(getString(2132020663))
            } else if (freq == 3) {
                findViewById<TextView>(R.id.switch_status_text).setText(getString(2132020661))
            }
        } else {
            ImageViewCompat.setImageTintList(findViewById<ImageView>(R.id.off_icon), resources.getColorStateList(2131099910))
            findViewById<TextView>(R.id.switch_status_text).setTextColor(resources.getColor(2131099910))

            findViewById<TextView>(R.id.switch_status_text).setText(getString(2132020654))
        }

        // The extra text view is hidden first and shown again only for frequency 2. Example:
        // frequency 3 hides it and sets frequencyText to 2132020685, while a value outside 0 to 3
        // hides it and leaves frequencyText unchanged.
        binding!!.textView.visibility = View.GONE
        val frequency: Int = settings.frequency
        if(frequency == 0){
            frequencyText!!.setText(2132022373)
        } else if(frequency == 1){
            frequencyText!!.setText(2132020715)
        } else if(frequency == 2){
            binding!!.textView.visibility = View.VISIBLE
            frequencyText!!.setText(2132020913)
        } else if(frequency == 3){
            frequencyText!!.setText(2132020685)
        }
    }

    /**
     * The transition must be overridden right after finish for it to apply to this exit.
     */
    override fun finish() {
        super.finish()
        this.overridePendingTransition(2130772011, 2130772003)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.overridePendingTransition(2130771999, 2130772001)

        StatusBarHelper.applyStatusBarColor(this, 2131100966)

        val view = layoutInflater.inflate(2131558451, null, false)
        // missingId always holds the ID about to be checked, so when a lookup returns null and
        // leaves the block, the throw after it names that view. Example: with on_off_card absent,
        // the AppBarLayout check passes, missingId becomes R.id.on_off_card, and the message names
        // that resource.
        var missingId = 2131361904
        // Every required child view must exist before the layout is bound
        run bind@{
            if (e_2.o<AppBarLayout>(view, 2131361904) == null) return@bind
            missingId = R.id.on_off_card
            if (e_2.o<MaterialCardView>(view, R.id.on_off_card) == null) return@bind
            missingId = 2131362343
            if (e_2.o<ConstraintLayout>(view, 2131362343) == null) return@bind
            missingId = R.id.off_icon
            if (e_2.o<AppCompatImageView>(view, R.id.off_icon) == null) return@bind
            missingId = R.id.reminder7Row
            if (e_2.o<ConstraintLayout>(view, R.id.reminder7Row) == null) return@bind
            missingId = R.id.reminder3Row
            if (e_2.o<ConstraintLayout>(view, R.id.reminder3Row) == null) return@bind
            missingId = R.id.reminder4Row
            if (e_2.o<ConstraintLayout>(view, R.id.reminder4Row) == null) return@bind
            missingId = R.id.reminder6Row
            if (e_2.o<ConstraintLayout>(view, R.id.reminder6Row) == null) return@bind
            missingId = R.id.reminder1Row
            if (e_2.o<ConstraintLayout>(view, R.id.reminder1Row) == null) return@bind
            missingId = R.id.reminder5Row
            if (e_2.o<ConstraintLayout>(view, R.id.reminder5Row) == null) return@bind
            missingId = R.id.reminder2Row
            if (e_2.o<ConstraintLayout>(view, R.id.reminder2Row) == null) return@bind
            missingId = 2131363466
            if (e_2.o<NestedScrollView>(view, 2131363466) == null) return@bind
            missingId = R.id.reminder7Switch
            if (e_2.o<MaterialSwitch>(view, R.id.reminder7Switch) == null) return@bind
            missingId = R.id.reminder3Switch
            if (e_2.o<MaterialSwitch>(view, R.id.reminder3Switch) == null) return@bind
            missingId = R.id.reminder4Switch
            if (e_2.o<MaterialSwitch>(view, R.id.reminder4Switch) == null) return@bind
            missingId = R.id.reminder6Switch
            if (e_2.o<MaterialSwitch>(view, R.id.reminder6Switch) == null) return@bind
            missingId = R.id.reminder1Switch
            if (e_2.o<MaterialSwitch>(view, R.id.reminder1Switch) == null) return@bind
            missingId = R.id.reminder5Switch
            if (e_2.o<MaterialSwitch>(view, R.id.reminder5Switch) == null) return@bind
            missingId = R.id.reminder2Switch
            if (e_2.o<MaterialSwitch>(view, R.id.reminder2Switch) == null) return@bind
            missingId = R.id.switch_status_text
            if (e_2.o<MaterialTextView>(view, R.id.switch_status_text) == null) return@bind
            missingId = R.id.reminder7Time
            if (e_2.o<MaterialTextView>(view, R.id.reminder7Time) == null) return@bind
            missingId = R.id.reminder3Time
            if (e_2.o<MaterialTextView>(view, R.id.reminder3Time) == null) return@bind
            missingId = R.id.reminder4Time
            if (e_2.o<MaterialTextView>(view, R.id.reminder4Time) == null) return@bind
            missingId = R.id.reminder6Time
            if (e_2.o<MaterialTextView>(view, R.id.reminder6Time) == null) return@bind
            missingId = R.id.reminder1Time
            if (e_2.o<MaterialTextView>(view, R.id.reminder1Time) == null) return@bind
            missingId = R.id.reminder5Time
            if (e_2.o<MaterialTextView>(view, R.id.reminder5Time) == null) return@bind
            missingId = R.id.reminder2Time
            if (e_2.o<MaterialTextView>(view, R.id.reminder2Time) == null) return@bind
            missingId = R.id.frequencyText
            if (e_2.o<MaterialTextView>(view, R.id.frequencyText) == null) return@bind
            missingId = 2131364165
            if (e_2.o<MaterialTextView>(view, 2131364165) == null) return@bind
            missingId = 2131364234
            // view1 and toolbar are kept because the binding needs them; the other checks only
            // confirm that their views are present.
            val view1 = e_2.o<MaterialTextView>(view, 2131364234) ?: return@bind
            missingId = 2131364603
            val toolbar = e_2.o<MaterialToolbar>(view, 2131364603) ?: return@bind

            // The root must be a ConstraintLayout, or this cast throws.
            val layout = view as ConstraintLayout
            binding = FragmentBodyInfoBinding(layout, view1, toolbar, 7)
            // setContentView has to come before the findViewById calls below, which search the
            // content view and would return null before it.
            setContentView(layout)


            (analytics as FirebaseEventLogger).registerSimpleEvent("reminder_screen")
            // analytics and eventTracker must already be set by initLayout here: a null analytics
            // fails the cast above, and an unset eventTracker throws.
            eventTracker.logScreenEvent("reminder_screen")
            // With the toolbar as the action bar, its home item reaches onOptionsItemSelected.
            setSupportActionBar(binding!!.toolbar)


            val mHolder = MultiRoleHolder(applicationContext,10)
            // Loaded once per onCreate and shared with the companion functions through the field.
            settings = mHolder.loadReminderSettings()

            frequencyText = findViewById<TextView>(R.id.frequencyText)

            reminder1Time = findViewById<TextView>(R.id.reminder1Time)
            reminder2Time = findViewById<TextView>(R.id.reminder2Time)
            reminder3Time = findViewById<TextView>(R.id.reminder3Time)
            reminder4Time = findViewById<TextView>(R.id.reminder4Time)
            reminder5Time = findViewById<TextView>(R.id.reminder5Time)
            reminder6Time = findViewById<TextView>(R.id.reminder6Time)
            reminder7Time = findViewById<TextView>(R.id.reminder7Time)

            reminder1Switch = findViewById<MaterialSwitch>(R.id.reminder1Switch)
            reminder2Switch = findViewById<MaterialSwitch>(R.id.reminder2Switch)
            reminder3Switch = findViewById<MaterialSwitch>(R.id.reminder3Switch)
            reminder4Switch = findViewById<MaterialSwitch>(R.id.reminder4Switch)
            reminder5Switch = findViewById<MaterialSwitch>(R.id.reminder5Switch)
            reminder6Switch = findViewById<MaterialSwitch>(R.id.reminder6Switch)
            reminder7Switch = findViewById<MaterialSwitch>(R.id.reminder7Switch)

            reminder1Row = findViewById<View>(R.id.reminder1Row)
            reminder2Row = findViewById<View>(R.id.reminder2Row)
            reminder3Row = findViewById<View>(R.id.reminder3Row)
            reminder4Row = findViewById<View>(R.id.reminder4Row)
            reminder5Row = findViewById<View>(R.id.reminder5Row)
            reminder6Row = findViewById<View>(R.id.reminder6Row)
            reminder7Row = findViewById<View>(R.id.reminder7Row)

            // Rows pass 1 to 7 to ReminderTimeClickListener, and the on/off card below passes 0.
            reminder1Row!!.setOnClickListener(ReminderTimeClickListener(  this,1))
            reminder2Row!!.setOnClickListener(ReminderTimeClickListener(  this,2))
            reminder3Row!!.setOnClickListener(ReminderTimeClickListener(  this,3))
            reminder4Row!!.setOnClickListener(ReminderTimeClickListener(  this,4))
            reminder5Row!!.setOnClickListener(ReminderTimeClickListener(  this,5))
            reminder6Row!!.setOnClickListener(ReminderTimeClickListener(  this,6))
            reminder7Row!!.setOnClickListener(ReminderTimeClickListener(  this,7))



            // Switch 1 passes index 6, and switches 2 to 7 pass 0 to 5.
            reminder1Switch!!. setOnCheckedChangeListener(ReminderSwitchListener(this,6))
            reminder2Switch!!. setOnCheckedChangeListener(ReminderSwitchListener(this,0))
            reminder3Switch!!. setOnCheckedChangeListener(ReminderSwitchListener(this,1))
            reminder4Switch!!. setOnCheckedChangeListener(ReminderSwitchListener(this,2))
            reminder5Switch!!. setOnCheckedChangeListener(ReminderSwitchListener(this,3))
            reminder6Switch!!. setOnCheckedChangeListener(ReminderSwitchListener(this,4))
            reminder7Switch!!. setOnCheckedChangeListener(ReminderSwitchListener(this,5))


            findViewById<View>(R.id.on_off_card)!!.setOnClickListener(ReminderTimeClickListener(  this,0))


            // Called only after every view field is assigned, since it dereferences each one with
            // !!.
            refreshSwitches()

            // With no frequency chosen yet, TaskRunnable(this, 29) is posted on the decor view to
            // run 700 ms later.
            if(settings.frequency == 0){
                window.decorView.postDelayed(TaskRunnable(this, 29), 700)
            }
            // Returning here skips the throw, which is reached only when a check left the block
            // early.
            return
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's home item acts like Back and consumes the event.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPause() {
        // Cleared before super.onPause, so no dialog is shown once pausing begins.
        isResumed = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }



    companion object {
        @JvmStatic
        fun requestNotificationPermission(activity: ReminderActivity, enabled: Boolean) {
            // Runs only on Android 13 and later, where POST_NOTIFICATIONS is a runtime permission,
            // and only when enabled is true. The request is made only when the check on
            // l1.O(context) returns false, and its result comes back with request code 127.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && enabled) {
                val context: Context = activity
                if (!l1.O(context).a()) {
                    activity.requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"), 127)
                }
            }
        }

        // Opens a time picker preset to the given reminder time
        @JvmStatic
        fun showTimePicker(activity: ReminderActivity, time: Long) {
            // The 24-hour setting is kept as 1 or 0 because it is passed to l_2 as an Int.
            val is24HourFormat = if (DateFormat.is24HourFormat(activity)) 1 else 0
            // Hour and minute are first copied from a model built with 0, then replaced below by
            // the values taken from time.
            val defaultModel = l_2(0)
            val hour = defaultModel.d
            val minute = defaultModel.e
            val timeModel = l_2(is24HourFormat)
            timeModel.d(minute)
            timeModel.i = if (hour >= 12) 1 else 0
            timeModel.d = hour
            // The hour comes from HOUR_OF_DAY in the default time zone. Example: a time of 14:05
            // gives selectedHour 14, so i becomes 1 and d becomes 14, and then the minute 5 is
            // passed to d(...).
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            val selectedHour: Int
            if (is24HourFormat != 0) {
                selectedHour = calendar.get(Calendar.HOUR_OF_DAY)
            } else {
                selectedHour = calendar.get(Calendar.HOUR_OF_DAY)
            }
            timeModel.i = if (selectedHour < 12) 0 else 1
            timeModel.d = selectedHour
            val minuteCalendar = Calendar.getInstance()
            minuteCalendar.timeInMillis = time
            timeModel.d(minuteCalendar.get(Calendar.MINUTE))
            // The title text goes into the arguments, while the title resource, both button text
            // resources and the input mode are set to 0.
            val title = activity.getString(2132017926)
            val picker = MaterialTimePicker()
            val bundle = Bundle()
            bundle.putParcelable("TIME_PICKER_TIME_MODEL", timeModel)
            bundle.putInt("TIME_PICKER_INPUT_MODE", 0)
            bundle.putInt("TIME_PICKER_TITLE_RES", 0)
            if (title != null) {
                bundle.putCharSequence("TIME_PICKER_TITLE_TEXT", title)
            }
            bundle.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0)
            bundle.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0)
            // A fixed theme resource overrides the picker's default theme.
            bundle.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 2132083523)
            picker.arguments = bundle
            picker.show(activity.supportFragmentManager, "")
            // The listener is given the same 24-hour choice used to build the picker, along with
            // the picker itself.
            val timeSetListener = ReminderTimeSetListener(activity, picker, is24HourFormat != 0)
            picker.addOnPositiveButtonClickListener(timeSetListener)
        }

        @JvmStatic
        fun showFrequencyDialog(activity: ReminderActivity) {
            // Does nothing unless the activity is between onResume and onPause, so the dialog is
            // never shown on a paused screen.
            if (activity.isResumed) {
                val supportFragmentManager = activity.supportFragmentManager
                val frequency = activity.settings.frequency
                // The dialog gets the current frequency under notificationFrequency and
                // ResultCallback(activity, 22) as its stateHolder; its tag is SOCIAL_MEDIA_DIALOG.
                val allowClickListener = ResultCallback(activity, 22)
                val bundle = Bundle()
                bundle.putInt("notificationFrequency", frequency)
                val dialog = ReminderFrequencyDialog()
                dialog.arguments = bundle
                dialog.stateHolder = allowClickListener
                dialog.show(supportFragmentManager, "SOCIAL_MEDIA_DIALOG")
            }
        }

        /** The name ReminderSwitchListener calls applyDefaultFrequency by. */
        @JvmStatic
        fun ensureFrequencySet(activity: ReminderActivity) = applyDefaultFrequency(activity)

        // An enabled reminder without a frequency falls back to the first one
        @JvmStatic
        fun applyDefaultFrequency(activity: ReminderActivity) {
            // Example: enabled with frequency 0 becomes 1, enabled with 3 stays 3, and a disabled
            // set keeps 0.
            if (activity.settings.isEnabled()) {
                val settings = activity.settings
                if (settings.frequency == 0) {
                    settings.frequency = 1
                }
            }
        }
    }
}
