// Stand-in for MPAndroidChart's BarLineChartBase: x axis, left and right y axes, and drawing of
// grid, labels and values; LineChart and BarChart draw their data sets into the content area.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

public abstract class BarLineChartBase extends Chart {
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    protected int maxVisibleCount = 100;
    /**
     * Like the scale, drag and double-tap flags below, this is only stored: with no touch or
     * viewport here, zoom, drag and auto-scaling never happen, unlike the library.
     */
    protected boolean pinchZoom;
    protected boolean drawGridBackground;
    protected boolean drawBorders;
    protected boolean scaleXEnabled = true;
    protected boolean scaleYEnabled = true;
    protected boolean doubleTapToZoomEnabled = true;
    protected boolean dragEnabled = true;
    protected boolean autoScaleMinMax;
    protected static final J4.e_2 DEFAULT_FORMATTER = new J4.e_2() { };
    protected final RectF content = new RectF();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleCount = count;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public float getYChartMax() {
        return axisLeft.G;
    }

    public float getYChartMin() {
        return axisLeft.F;
    }

    /** Resets the view to show the whole data (there is no zoom here). */
    public void c() {
        invalidate();
    }

    /** Recomputes the axis ranges from the data. */
    public void p() {
        calcMinMax();
    }

    /** Shows the whole x range (there is no viewport here). */
    public void o() {
        invalidate();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        calcMinMax();
    }

    /** Extra x space so that bars are not cut at the edges. */
    protected float xPadding() {
        return 0f;
    }

    protected void calcMinMax() {
        if (data == null || data.getEntryCount() == 0) return;
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        for (I4.g_2 set : data.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
        }
        float range = xMax - xMin;
        xAxis.calculate(xMin - xPadding() - range * xAxis.A, xMax + xPadding() + range * xAxis.B);
        axisLeft.calculate(data.getDataMin(), data.getDataMax());
        axisRight.calculate(data.getDataMin(), data.getDataMax());
    }

    protected float px(float x) {
        return content.left + (x - xAxis.F) / (xAxis.G - xAxis.F) * content.width();
    }

    protected float py(float y) {
        float phased = axisLeft.F + (y - axisLeft.F) * F.getPhaseY();
        return content.bottom - (phased - axisLeft.F) / (axisLeft.G - axisLeft.F) * content.height();
    }

    protected String label(J4.e_2 formatter, float value) {
        return formatter != null ? formatter.a(value) : DEFAULT_FORMATTER.a(value);
    }

    @Override
    protected void drawData(Canvas canvas) {
        calcMinMax();
        float offset = dp(extraOffset);
        textPaint.setTextSize(dp(axisLeft.getTextSize()));
        float leftLabels = axisLeft.isEnabled() && axisLeft.v && axisLeft.L == 1
                ? textPaint.measureText(label(axisLeft.g, axisLeft.G)) + dp(axisLeft.b) : 0f;
        float rightLabels = axisRight.isEnabled() && axisRight.v && axisRight.L == 1
                ? textPaint.measureText(label(axisRight.g, axisRight.G)) + dp(axisRight.b) : 0f;
        float xLabels = xAxis.isEnabled() && xAxis.v ? dp(xAxis.getTextSize()) + dp(xAxis.c) : 0f;
        content.set(offset + leftLabels + dp(4f), offset + dp(8f) + (xAxis.K == 1 ? xLabels : 0f),
                getWidth() - offset - rightLabels - dp(4f),
                getHeight() - offset - dp(extraBottomOffset) - legendHeight() - (xAxis.K != 1 ? xLabels : 0f));
        if (content.width() <= 0 || content.height() <= 0) return;
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xfff0f0f0);
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas);
        drawSets(canvas);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xff000000);
            canvas.drawRect(content, paint);
        }
        if (L != null) {
            for (K4.c_2 highlight : L) {
                if (highlight == null || highlight.e >= data.c()) continue;
                I4.g_2 set = data.b(highlight.e);
                for (I4.h_2 entry : set.m) {
                    if (entry.a() == highlight.a) {
                        drawMarker(canvas, entry, highlight, px(entry.a()), py(entry.b()));
                        break;
                    }
                }
            }
        }
    }

    protected void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        int count = Math.max(2, axis.labelCount);
        float step = (axis.G - axis.F) / (count - 1);
        if (axis.r && !axis.forceLabels) step = Math.max(step, axis.granularityValue);
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setColor(axis.getTextColor());
        if (axis.d != null) textPaint.setTypeface(axis.d);
        for (int index = 0; index <= count * 2; index++) {
            float value = axis.F + index * step;
            if (value > axis.G + step / 1000f || (index > 0 && value == axis.F)) break;
            float y = content.bottom - (value - axis.F) / (axis.G - axis.F) * content.height();
            if (axis.t && left) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(axis.h);
                paint.setStrokeWidth(axis.i);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axis.v) {
                boolean outside = axis.L == 1;
                textPaint.setTextAlign(left == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float x = left ? content.left + (outside ? -dp(axis.b) : dp(axis.b)) : content.right + (outside ? dp(axis.b) : -dp(axis.b));
                canvas.drawText(label(axis.g, value), x, y + textPaint.getTextSize() / 3f, textPaint);
            }
            if (step <= 0f) break;
        }
        if (axis.u) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(axis.j);
            paint.setStrokeWidth(axis.k);
            float x = left ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
    }

    protected void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        float lineY = xAxis.K == 1 || xAxis.K == 4 ? content.top : content.bottom;
        if (xAxis.u) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(xAxis.j);
            paint.setStrokeWidth(xAxis.k);
            canvas.drawLine(content.left, lineY, content.right, lineY, paint);
        }
        float range = xAxis.G - xAxis.F;
        float step = range / Math.max(1, xAxis.labelCount - 1);
        if (xAxis.r || xAxis.granularityValue > 0f) {
            float granularity = xAxis.granularityValue > 0f ? xAxis.granularityValue : 1f;
            step = Math.max(granularity, (float) Math.ceil(step / granularity) * granularity);
        }
        if (step <= 0f) return;
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (xAxis.d != null) textPaint.setTypeface(xAxis.d);
        float first = (float) Math.ceil(xAxis.F / step) * step;
        for (int index = 0; index <= xAxis.labelCount * 2; index++) {
            float value = first + index * step;
            if (value > xAxis.G || (index > 0 && value == first)) break;
            float x = px(value);
            if (xAxis.t) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(xAxis.h);
                paint.setStrokeWidth(xAxis.i);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            if (xAxis.v) {
                float y = lineY == content.top ? content.top - dp(xAxis.c) : content.bottom + dp(xAxis.c) + textPaint.getTextSize();
                int save = canvas.save();
                canvas.rotate(xAxis.I, x, y);
                canvas.drawText(label(xAxis.g, value), x, y, textPaint);
                canvas.restoreToCount(save);
            }
        }
    }

    protected abstract void drawSets(Canvas canvas);

    protected void drawValue(Canvas canvas, I4.g_2 set, float value, float x, float y) {
        if (!set.i || data.getEntryCount() > maxVisibleCount) return;
        textPaint.setTextSize(dp(Math.min(set.getValueTextSize(), 24f)));
        textPaint.setColor(set.getValueTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(set.e != null ? set.e.b(value) : label(null, value), x, y - dp(4f), textPaint);
    }
}
