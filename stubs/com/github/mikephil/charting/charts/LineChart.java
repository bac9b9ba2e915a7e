// Stand-in for MPAndroidChart's LineChart: draws each LineDataSet as a line through its entries,
// with circles and an optional fill, on Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return (LineData) data;
    }

    @Override
    protected void drawSets(Canvas canvas) {
        for (I4.g_2 raw : data.getDataSets()) {
            if (!(raw instanceof LineDataSet) || raw.getEntryCount() == 0) continue;
            LineDataSet set = (LineDataSet) raw;
            Path line = new Path();
            for (int index = 0; index < set.m.size(); index++) {
                I4.h_2 entry = set.m.get(index);
                float x = px(entry.a()), y = py(entry.b());
                if (index == 0) {
                    line.moveTo(x, y);
                } else if (set.A == 2) {
                    line.lineTo(x, py(set.m.get(index - 1).b()));
                    line.lineTo(x, y);
                } else {
                    // Only straight segments and the step drawn above appear here, unlike the
                    // library, which also draws curved bezier lines.
                    line.lineTo(x, y);
                }
            }
            if (set.z) {
                float fillY = set.G != null ? py(set.G.getFillLinePosition(set, this)) : content.bottom;
                Path fill = new Path(line);
                fill.lineTo(px(set.m.get(set.m.size() - 1).a()), fillY);
                fill.lineTo(px(set.m.get(0).a()), fillY);
                fill.close();
                if (set.w != null) {
                    int save = canvas.save();
                    canvas.clipPath(fill);
                    set.w.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                    set.w.draw(canvas);
                    canvas.restoreToCount(save);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    // The fill uses the set's first colour, unlike the library, whose line data
                    // sets carry a separate fill colour.
                    paint.setColor(set.getColor(0));
                    paint.setAlpha(85);
                    canvas.drawPath(fill, paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(dp(set.lineWidth));
            canvas.drawPath(line, paint);
            for (I4.h_2 entry : set.m) {
                float x = px(entry.a()), y = py(entry.b());
                if (set.I) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.circleColor);
                    canvas.drawCircle(x, y, dp(set.circleRadius), paint);
                    if (set.H) {
                        paint.setColor(set.C);
                        canvas.drawCircle(x, y, dp(set.circleRadius) / 2f, paint);
                    }
                }
                drawValue(canvas, set, entry.b(), x, y);
            }
        }
    }
}
