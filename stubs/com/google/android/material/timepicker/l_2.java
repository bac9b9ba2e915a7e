// Decompiled name of material's TimeModel that the code builds for MaterialTimePicker's
// arguments: d hour (0..23), e minute, i period (0 AM, 1 PM); d(minute) sets the minute. It is the
// served TimeModel, so the picker reads it as its own.
package com.google.android.material.timepicker;

public class l_2 extends TimeModel {
    public l_2(int format) {
        super(format);
    }

    public int getD() {
        return hour;
    }

    public void setD(int hour) {
        this.hour = hour;
    }

    public int getE() {
        return minute;
    }

    public int getI() {
        return period;
    }

    public void setI(int period) {
        this.period = period;
    }

    public void d(int minute) {
        setMinute(minute);
    }
}
