/*
 * Reacts to a switch change by swapping a pair of keys in the ChronometerConfigFragment's sound
 * item collection. The index fixed at construction chooses the pair, and the checked state chooses
 * which key of the pair is added and which is removed.
 */
package app.chronometer.ui;

import android.widget.CompoundButton;

public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {
	public final int index;
    public final ChronometerConfigFragment settings;

    public SettingToggleListener(ChronometerConfigFragment fragment, int index) {
		this.index = index;
        this.settings = fragment;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Index 0 is continuous workout, 1 sound alert, 2 setup time, 3 vibrate, and any other
		// index falls to the 1rm pair.
		switch (index) {
			case 0: {
				ChronometerConfigFragment this$0$iv = this.settings;
        		// The opposite key is removed before the new one is added, so the collection ends
        		// up naming the latest state of that setting; for example index 1 checked removes
        		// turn_off_sound_alert and adds turn_on_sound_alert.
        		if (isChecked) {
					this$0$iv.getSoundItems().remove("turn_off_continuous_workout");
					this$0$iv.getSoundItems().add("turn_on_continuous_workout");
				} else {
					this$0$iv.getSoundItems().remove("turn_on_continuous_workout");
					this$0$iv.getSoundItems().add("turn_off_continuous_workout");
				}
				break;
			}
			case 1: {
				ChronometerConfigFragment this$0$iv = this.settings;
        		if (isChecked) {
					this$0$iv.getSoundItems().remove("turn_off_sound_alert");
					this$0$iv.getSoundItems().add("turn_on_sound_alert");
				} else {
					this$0$iv.getSoundItems().remove("turn_on_sound_alert");
					this$0$iv.getSoundItems().add("turn_off_sound_alert");
				}
				break;
			}
			case 2: {
				ChronometerConfigFragment this$0$iv = this.settings;
        		if (isChecked) {
					this$0$iv.getSoundItems().remove("turn_off_setup_time");
					this$0$iv.getSoundItems().add("turn_on_setup_time");
				} else {
					this$0$iv.getSoundItems().remove("turn_on_setup_time");
					this$0$iv.getSoundItems().add("turn_off_setup_time");
				}
				break;
			}
			case 3: {
				ChronometerConfigFragment this$0$iv = this.settings;
        		if (isChecked) {
					this$0$iv.getSoundItems().remove("turn_off_vibrate");
					this$0$iv.getSoundItems().add("turn_on_vibrate");
				} else {
					this$0$iv.getSoundItems().remove("turn_on_vibrate");
					this$0$iv.getSoundItems().add("turn_off_vibrate");
				}
				break;
			}
			default: {
				ChronometerConfigFragment this$0$iv = this.settings;
        		if (isChecked) {
					this$0$iv.getSoundItems().remove("turn_off_1rm");
					this$0$iv.getSoundItems().add("turn_on_1rm");
				} else {
					this$0$iv.getSoundItems().remove("turn_on_1rm");
					this$0$iv.getSoundItems().add("turn_off_1rm");
				}
				break;
			}
		}
    }
}
