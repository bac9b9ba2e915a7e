/*
 * Click handler for the reminder screen's frequency row and its time rows: index 0 opens the
 * frequency dialog, and every other index records which time slot is being edited in the
 * activity's pendingRequest and opens the time picker at that slot's stored time.
 */
package app.reminders.ui;

import android.view.View;

import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Reminders.ReminderActivity;

public final class ReminderTimeClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; picks the row this listener serves.
     */
    public final int index;
    public final ReminderActivity activity;

    public ReminderTimeClickListener(ReminderActivity reminderActivity, int index) {
        this.index = index;
        this.activity = reminderActivity;
    }

    @Override //android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // No slot is recorded here, so pendingRequest keeps whatever value an earlier time
                // row left.
                ReminderActivity.showFrequencyDialog(this.activity);
                return;
            case 1:
                ReminderActivity reminderActivity = this.activity;
                // pendingRequest is set before the picker opens; the confirm handler reads it
                // later to know which slot gets the chosen time.
                reminderActivity.pendingRequest = 1;
                ReminderActivity.showTimePicker(reminderActivity, reminderActivity.settings.time1);
                return;
            case 2:
                ReminderActivity reminderActivity2 = this.activity;
                reminderActivity2.pendingRequest = 2;
                ReminderActivity.showTimePicker(reminderActivity2, reminderActivity2.settings.time2);
                return;
            case 3:
                ReminderActivity reminderActivity3 = this.activity;
                reminderActivity3.pendingRequest = 3;
                ReminderActivity.showTimePicker(reminderActivity3, reminderActivity3.settings.time3);
                return;
            case 4:
                ReminderActivity reminderActivity4 = this.activity;
                reminderActivity4.pendingRequest = 4;
                ReminderActivity.showTimePicker(reminderActivity4, reminderActivity4.settings.time4);
                return;
            case 5:
                ReminderActivity reminderActivity5 = this.activity;
                reminderActivity5.pendingRequest = 5;
                ReminderActivity.showTimePicker(reminderActivity5, reminderActivity5.settings.time5);
                return;
            case 6:
                ReminderActivity reminderActivity6 = this.activity;
                reminderActivity6.pendingRequest = 6;
                ReminderActivity.showTimePicker(reminderActivity6, reminderActivity6.settings.time6);
                return;
            // Index 0 is taken by the frequency row, so slot 0 is reached only through an index
            // outside 0 to 6, e.g. 7 gives pendingRequest 0 and opens at time0.
            default:
                ReminderActivity reminderActivity7 = this.activity;
                reminderActivity7.pendingRequest = 0;
                ReminderActivity.showTimePicker(reminderActivity7, reminderActivity7.settings.time0);
                return;
        }
    }
}
