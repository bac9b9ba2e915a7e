/*
 * Confirm handler for the reminder time picker. It turns the picked hour and minute into a
 * timestamp, writes it into the slot named by the activity's pendingRequest and switches that slot
 * on, then saves the settings, shows a toast and refreshes the switches.
 */
package app.reminders.ui;

import android.view.View;
import android.widget.Toast;

import app.analytics.MultiRoleHolder;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Reminders.ReminderActivity;
import reminders.ReminderSettings;

import java.util.Calendar;

public final class ReminderTimeSetListener implements View.OnClickListener {
    public final ReminderActivity activity;
    public final MaterialTimePicker timePicker;
    /**
     * Both values of this flag lead to the same calendar update in onClick.
     */
    public final boolean use24Hour;

    public ReminderTimeSetListener(ReminderActivity reminderActivity, MaterialTimePicker materialTimePicker, boolean use24Hour) {
        this.activity = reminderActivity;
        this.timePicker = materialTimePicker;
        this.use24Hour = use24Hour;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The picker's hour is in the 0 to 23 range, so it goes straight into HOUR_OF_DAY in both
        // branches.
        int hour = this.timePicker.getHour();
        int minute = this.timePicker.getMinute();
        // Starts from the current date and time; only hour and minute are replaced, so seconds and
        // milliseconds stay those of the click, e.g. picking 07:30 at 14:05:12 yields today at
        // 07:30:12.
        Calendar calendar = Calendar.getInstance();
        if (this.use24Hour) {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
        }
        calendar.set(Calendar.MINUTE, minute);
        long timeInMillis = calendar.getTimeInMillis();
        ReminderActivity reminderActivity = this.activity;
        // Values 0 to 6 each pick one slot, set its time and enable it; any other value matches no
        // case and still goes on to the save below.
        switch (reminderActivity.pendingRequest) {
            case 0:
                ReminderSettings reminderSettings = reminderActivity.settings;
                reminderSettings.time0 = timeInMillis;
                reminderSettings.enabled0 = true;
                break;
            case 1:
                ReminderSettings reminderSettings2 = reminderActivity.settings;
                reminderSettings2.time1 = timeInMillis;
                reminderSettings2.enabled1 = true;
                break;
            case 2:
                ReminderSettings reminderSettings3 = reminderActivity.settings;
                reminderSettings3.time2 = timeInMillis;
                reminderSettings3.enabled2 = true;
                break;
            case 3:
                ReminderSettings reminderSettings4 = reminderActivity.settings;
                reminderSettings4.time3 = timeInMillis;
                reminderSettings4.enabled3 = true;
                break;
            case 4:
                ReminderSettings reminderSettings5 = reminderActivity.settings;
                reminderSettings5.time4 = timeInMillis;
                reminderSettings5.enabled4 = true;
                break;
            case 5:
                ReminderSettings reminderSettings6 = reminderActivity.settings;
                reminderSettings6.time5 = timeInMillis;
                reminderSettings6.enabled5 = true;
                break;
            case 6:
                ReminderSettings reminderSettings7 = reminderActivity.settings;
                reminderSettings7.time6 = timeInMillis;
                reminderSettings7.enabled6 = true;
                break;
        }
        // A reminder time was picked, so leave the "off" mode if it is still set.
        ReminderSettings reminderSettings8 = this.activity.settings;
        if (reminderSettings8.frequency == 0) {
            reminderSettings8.frequency = 1;
        }
        // Saving happens after the frequency check, so the stored settings already carry the
        // raised frequency.
        new MultiRoleHolder(this.activity.getApplicationContext(), 10).saveReminderSettings(this.activity.settings);
        Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(2132023116), Toast.LENGTH_LONG).show();
        // Switches are refreshed last, so they show the slot that was just enabled.
        this.activity.refreshSwitches();
    }
}
