/*
 * Handles the on/off switches of the reminder screen, one listener per switch index. Each index
 * flips one enabled flag on the activity's shared settings, and every branch then runs the same
 * steps in order: request notification permission, store the flag, make sure a frequency is set,
 * refresh the labels and save the whole settings object.
 */
package app.reminders.ui;

import android.widget.CompoundButton;

import app.analytics.MultiRoleHolder;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Reminders.ReminderActivity;

public final class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Index to flag mapping is shifted: 0 to 4 set enabled2 to enabled6, 5 sets enabled0, and any
     * other value, such as 6, sets enabled1.
     */
    public final int index;
    public final ReminderActivity activity;

    public ReminderSwitchListener(ReminderActivity reminderActivity, int index) {
        this.index = index;
        this.activity = reminderActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Each case repeats the same five steps and only the flag written differs, so a change to
        // the sequence must be made in all seven branches.
        switch (this.index) {
            case 0:
                ReminderActivity reminderActivity = this.activity;
                // Acts only when getSuppressListeners returns true; otherwise the toggle changes
                // nothing in the settings and nothing is saved.
                if (!reminderActivity.getSuppressListeners()) {
                    return;
                }
                // The permission request comes first and takes the new checked state, before the
                // flag is stored.
                ReminderActivity.requestNotificationPermission(reminderActivity, isChecked);
                reminderActivity.settings.enabled2 = isChecked;
                // Called after the flag is stored, so it works on the updated settings.
                ReminderActivity.ensureFrequencySet(reminderActivity);
                reminderActivity.refreshLabels();
                // The whole settings object goes to the save call, through a new holder built from
                // the application context.
                new MultiRoleHolder(reminderActivity.getApplicationContext(), 10).saveReminderSettings(reminderActivity.settings);
                return;
            case 1:
                ReminderActivity reminderActivity2 = this.activity;
                if (!reminderActivity2.getSuppressListeners()) {
                    return;
                }
                ReminderActivity.requestNotificationPermission(reminderActivity2, isChecked);
                reminderActivity2.settings.enabled3 = isChecked;
                ReminderActivity.ensureFrequencySet(reminderActivity2);
                reminderActivity2.refreshLabels();
                new MultiRoleHolder(reminderActivity2.getApplicationContext(), 10).saveReminderSettings(reminderActivity2.settings);
                return;
            case 2:
                ReminderActivity reminderActivity3 = this.activity;
                if (!reminderActivity3.getSuppressListeners()) {
                    return;
                }
                ReminderActivity.requestNotificationPermission(reminderActivity3, isChecked);
                // Index 2 writes enabled4, two slots above its own number like the other indices
                // from 0 to 4.
                reminderActivity3.settings.enabled4 = isChecked;
                ReminderActivity.ensureFrequencySet(reminderActivity3);
                reminderActivity3.refreshLabels();
                new MultiRoleHolder(reminderActivity3.getApplicationContext(), 10).saveReminderSettings(reminderActivity3.settings);
                return;
            case 3:
                ReminderActivity reminderActivity4 = this.activity;
                if (!reminderActivity4.getSuppressListeners()) {
                    return;
                }
                ReminderActivity.requestNotificationPermission(reminderActivity4, isChecked);
                reminderActivity4.settings.enabled5 = isChecked;
                ReminderActivity.ensureFrequencySet(reminderActivity4);
                reminderActivity4.refreshLabels();
                new MultiRoleHolder(reminderActivity4.getApplicationContext(), 10).saveReminderSettings(reminderActivity4.settings);
                return;
            case 4:
                ReminderActivity reminderActivity5 = this.activity;
                if (!reminderActivity5.getSuppressListeners()) {
                    return;
                }
                ReminderActivity.requestNotificationPermission(reminderActivity5, isChecked);
                // Index 4 writes enabled6, the last slot reached by the shifted mapping.
                reminderActivity5.settings.enabled6 = isChecked;
                ReminderActivity.ensureFrequencySet(reminderActivity5);
                reminderActivity5.refreshLabels();
                new MultiRoleHolder(reminderActivity5.getApplicationContext(), 10).saveReminderSettings(reminderActivity5.settings);
                return;
            case 5:
                ReminderActivity reminderActivity6 = this.activity;
                if (!reminderActivity6.getSuppressListeners()) {
                    return;
                }
                ReminderActivity.requestNotificationPermission(reminderActivity6, isChecked);
                // Index 5 maps to slot 0, e.g. turning that switch on sets enabled0 to true and
                // saves it.
                reminderActivity6.settings.enabled0 = isChecked;
                ReminderActivity.ensureFrequencySet(reminderActivity6);
                reminderActivity6.refreshLabels();
                new MultiRoleHolder(reminderActivity6.getApplicationContext(), 10).saveReminderSettings(reminderActivity6.settings);
                return;
            default:
                ReminderActivity reminderActivity7 = this.activity;
                if (!reminderActivity7.getSuppressListeners()) {
                    return;
                }
                ReminderActivity.requestNotificationPermission(reminderActivity7, isChecked);
                // Reached by index 6 or any unexpected index; writes slot 1.
                reminderActivity7.settings.enabled1 = isChecked;
                ReminderActivity.ensureFrequencySet(reminderActivity7);
                reminderActivity7.refreshLabels();
                new MultiRoleHolder(reminderActivity7.getApplicationContext(), 10).saveReminderSettings(reminderActivity7.settings);
                return;
        }
    }
}
