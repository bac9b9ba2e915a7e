// Stand-in for the singledateandtimepicker library's SingleDateAndTimePicker (not served): month,
// day and year wheels (ids month, day, year) between two separators (ids separator1, separator2);
// listeners get each date picked, kept within the maximum date.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.github.florent37.singledateandtimepicker.widget.WheelDayOfMonthPicker;
import com.github.florent37.singledateandtimepicker.widget.WheelMonthPicker;
import com.github.florent37.singledateandtimepicker.widget.WheelPicker;
import com.github.florent37.singledateandtimepicker.widget.WheelYearPicker;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SingleDateAndTimePicker extends LinearLayout {
    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }

    private final WheelMonthPicker monthPicker;
    private final WheelDayOfMonthPicker dayPicker;
    private final WheelYearPicker yearPicker;
    private final List<OnDateChangedListener> listeners = new ArrayList<>();
    private Date maxDate;
    private Date minDate;

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    /**
     * The attrs go only to LinearLayout here, unlike the library's picker, which reads its own
     * styleable attributes from them, such as text colours and which wheels to show.
     */
    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        RelativeLayout frame = new RelativeLayout(context);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(HORIZONTAL);
        // Only month, day and year wheels are built, unlike the library's picker, which also has
        // hour, minute and AM/PM wheels.
        monthPicker = new WheelMonthPicker(context);
        dayPicker = new WheelDayOfMonthPicker(context);
        yearPicker = new WheelYearPicker(context);
        monthPicker.setId(id("month"));
        dayPicker.setId(id("day"));
        yearPicker.setId(id("year"));
        for (WheelPicker wheel : new WheelPicker[]{dayPicker, monthPicker, yearPicker}) {
            wheels.addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> onWheelChanged());
        }
        frame.addView(wheels, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        for (String name : new String[]{"separator1", "separator2"}) {
            View separator = new View(context);
            separator.setId(id(name));
            separator.setBackgroundColor(0x33000000);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, Math.max(1, Math.round(getResources().getDisplayMetrics().density)));
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            params.topMargin = name.equals("separator1") ? -Math.round(24 * getResources().getDisplayMetrics().density) : 0;
            params.bottomMargin = name.equals("separator2") ? -Math.round(24 * getResources().getDisplayMetrics().density) : 0;
            frame.addView(separator, params);
        }
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setDefaultDate(new Date());
    }

    private int id(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    public void setDefaultDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        yearPicker.setValue(calendar.get(Calendar.YEAR));
        monthPicker.setValue(calendar.get(Calendar.MONTH));
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
        clampToRange();
    }

    public void setMinDate(Date minDate) {
        this.minDate = minDate;
        clampToRange();
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, yearPicker.getValue());
        calendar.set(Calendar.MONTH, monthPicker.getValue());
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(dayPicker.getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar.getTime();
    }

    private void clampToRange() {
        Date date = getDate();
        if (maxDate != null && date.after(maxDate)) setDefaultDate(maxDate);
        else if (minDate != null && date.before(minDate)) setDefaultDate(minDate);
    }

    private void onWheelChanged() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(yearPicker.getValue(), monthPicker.getValue(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (dayPicker.getValue() > days) dayPicker.setValue(days);
        dayPicker.setMaxValue(days);
        clampToRange();
        Date date = getDate();
        String displayed = DateFormat.getDateInstance().format(date);
        for (OnDateChangedListener listener : listeners) listener.onDateChanged(displayed, date);
    }
}
