/*
 * Drives a ReminderFrequencyDialog. Each kind from 0 to 7 stores a frequency in selectedFrequency
 * and refreshes the selection. Kind 8 closes the dialog, and any other kind confirms. Confirming
 * hands the stored frequency to stateHolder and closes, or shows a toast and stays open when
 * nothing is chosen.
 */
package app.ui.dialogs;

import android.view.View;
import android.widget.Toast;

import dranenia.ResultCallback;

public final class ViewActionClickListener implements View.OnClickListener {
    public final int kind;
    public final ReminderFrequencyDialog owner;

    public ViewActionClickListener(ReminderFrequencyDialog reminderFrequencyDialog, int kind) {
        this.kind = kind;
        this.owner = reminderFrequencyDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // Kinds 0 to 3 and kinds 4 to 7 map onto the same four values; in the second range the
            // value is kind minus 4. For example, kind 6 and kind 2 both store 2.
            case 0:
                this.owner.selectedFrequency = 0;
                this.owner.refreshSelection();
                return;
            case 1:
                this.owner.selectedFrequency = 1;
                this.owner.refreshSelection();
                return;
            case 2:
                this.owner.selectedFrequency = 2;
                this.owner.refreshSelection();
                return;
            case 3:
                this.owner.selectedFrequency = 3;
                this.owner.refreshSelection();
                return;
            case 4:
                this.owner.selectedFrequency = 0;
                this.owner.refreshSelection();
                return;
            case 5:
                this.owner.selectedFrequency = 1;
                this.owner.refreshSelection();
                return;
            case 6:
                this.owner.selectedFrequency = 2;
                this.owner.refreshSelection();
                return;
            case 7:
                this.owner.selectedFrequency = 3;
                this.owner.refreshSelection();
                return;
            case 8:
                this.owner.dismiss();
                return;
            default:
                ReminderFrequencyDialog reminderFrequencyDialog = this.owner;
                int i = reminderFrequencyDialog.selectedFrequency;
                // -1 is treated as no choice: a toast shows a fixed string resource and the dialog
                // stays open.
                if (i == -1) {
                    Toast.makeText(reminderFrequencyDialog.getContext(), 2132020608, Toast.LENGTH_LONG).show();
                    return;
                }
                // A null stateHolder still closes the dialog, and the value is dropped.
                ResultCallback resultCallback = reminderFrequencyDialog.stateHolder;
                if (resultCallback != null) {
                    resultCallback.invoke(i);
                }
                reminderFrequencyDialog.dismiss();
                return;
        }
    }
}
