// Stand-in for the singledateandtimepicker library's year wheel: 1900 .. this year + 100.
package com.github.florent37.singledateandtimepicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import java.util.Calendar;

public class WheelYearPicker extends WheelPicker {
    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinValue(1900);
        setMaxValue(Calendar.getInstance().get(Calendar.YEAR) + 100);
        setWrapSelectorWheel(false);
    }
}
