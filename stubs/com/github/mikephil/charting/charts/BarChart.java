// Stand-in for MPAndroidChart's BarChart: draws each BarEntry as a bar from zero (or the axis
// minimum) to its value, on Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return (BarData) data;
    }

    @Override
    protected float xPadding() {
        // The bars get a fixed padding of half an x unit on each side, whatever the bar width,
        // unlike the library, which pads by half the bar width only when fit-bars is on.
        return 0.5f;
    }

    @Override
    protected void drawSets(Canvas canvas) {
        float barWidth = data instanceof BarData ? ((BarData) data).barWidth : 0.85f;
        float base = Math.max(axisLeft.F, Math.min(0f, axisLeft.G));
        for (I4.g_2 set : data.getDataSets()) {
            for (int index = 0; index < set.m.size(); index++) {
                I4.h_2 entry = set.m.get(index);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(index));
                float left = px(entry.a() - barWidth / 2f), right = px(entry.a() + barWidth / 2f);
                float top = py(entry.b()), bottom = py(base);
                canvas.drawRect(left, Math.min(top, bottom), right, Math.max(top, bottom), paint);
                drawValue(canvas, set, entry.b(), (left + right) / 2f, Math.min(top, bottom));
            }
        }
    }
}
