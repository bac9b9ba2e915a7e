// Stand-in for the singledateandtimepicker library's month wheel: months 0..11 by name.
package com.github.florent37.singledateandtimepicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import java.text.DateFormatSymbols;

public class WheelMonthPicker extends WheelPicker {
    public WheelMonthPicker(Context context) {
        this(context, null);
    }

    public WheelMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinValue(0);
        setMaxValue(11);
        String[] names = new String[12];
        System.arraycopy(new DateFormatSymbols().getShortMonths(), 0, names, 0, 12);
        setDisplayedValues(names);
    }
}
