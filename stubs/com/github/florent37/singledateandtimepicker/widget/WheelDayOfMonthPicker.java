// Stand-in for the singledateandtimepicker library's day-of-month wheel: days 1..31, cut to the
// length of the selected month by the picker.
package com.github.florent37.singledateandtimepicker.widget;

import android.content.Context;
import android.util.AttributeSet;

public class WheelDayOfMonthPicker extends WheelPicker {
    public WheelDayOfMonthPicker(Context context) {
        this(context, null);
    }

    public WheelDayOfMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinValue(1);
        setMaxValue(31);
    }
}
