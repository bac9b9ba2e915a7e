// Stand-in base of the singledateandtimepicker library's wheels (not served): a NumberPicker
// wheel that reports changes to the picker holding it.
package com.github.florent37.singledateandtimepicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelPicker extends NumberPicker {
    public WheelPicker(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }
}
