// Stand-in for MPAndroidChart's Chart base (library not served): a ViewGroup, as the library's is, that holds ChartData,
// description, legend, marker and highlights, and draws them with Canvas. Obfuscated names the
// code calls: F (animator), L (highlights), j() (notifyDataSetChanged), k(offset).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import java.util.ArrayList;
import java.util.List;

public abstract class Chart extends ViewGroup {
    public final ChartAnimator F = new ChartAnimator(animation -> postInvalidate());
    public K4.c_2[] L;
    protected ChartData data;
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected H4.g_2 marker;
    /**
     * These flags are only stored and this stub has no touch handling, so taps, drags and
     * highlight-per-tap do nothing, unlike the library, where they control its gestures.
     */
    protected boolean touchEnabled = true;
    protected boolean highlightPerTapEnabled = true;
    protected float dragDecelerationFrictionCoef = 0.9f;
    protected float extraOffset;
    protected float extraBottomOffset;
    protected String noDataText = "No chart data available.";
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    /**
     * Child views are never laid out here, unlike the library's Chart, which lays out each child
     * over the whole chart.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public ChartData getData() {
        return data;
    }

    public void setData(ChartData data) {
        this.data = data;
        L = null;
        notifyDataSetChanged();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public H4.g_2 getMarker() {
        return marker;
    }

    public void setMarker(H4.g_2 marker) {
        this.marker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    /**
     * The value is stored as given, unlike the library, which clamps it to below 1.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    /** Extra space in dp around the chart content. */
    public void k(float offset) {
        extraOffset = offset;
    }

    /** Extra space in dp below the chart content. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public void highlightValues(K4.c_2[] highlights) {
        L = highlights;
        invalidate();
    }

    /**
     * The argument is ignored, unlike the library, which passes the first highlight to its touch
     * listener.
     */
    public void setLastHighlighted(K4.c_2[] highlights) {
    }

    public void j() {
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (data != null) data.a();
        invalidate();
    }

    public void clear() {
        data = null;
        L = null;
        invalidate();
    }

    protected float dp(float value) {
        return P4.f_2.c(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setColor(0xfff7bd33);
            textPaint.setTextSize(dp(12f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        drawData(canvas);
        drawLegend(canvas);
        if (description.isEnabled()) {
            textPaint.setColor(description.getTextColor());
            textPaint.setTextSize(dp(description.getTextSize()));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.text, getWidth() - dp(description.b), getHeight() - dp(description.c), textPaint);
        }
    }

    protected abstract void drawData(Canvas canvas);

    /** Height the legend takes at the bottom, 0 when it is off. */
    protected float legendHeight() {
        return legend.isEnabled() && legend.l != 1 ? dp(Math.max(legend.m, legend.getTextSize())) + dp(legend.c) * 2 : 0f;
    }

    protected List<String> legendLabels() {
        List<String> labels = new ArrayList<>();
        for (I4.g_2 set : data.getDataSets()) labels.add(set.getLabel() == null ? "" : set.getLabel());
        return labels;
    }

    protected void drawLegend(Canvas canvas) {
        if (legendHeight() == 0f) return;
        List<String> labels = legendLabels();
        float form = dp(legend.m);
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        float x = dp(legend.b);
        float y = getHeight() - dp(legend.c) - form;
        for (int index = 0; index < labels.size(); index++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(legendColor(index));
            if (legend.l == 5) canvas.drawCircle(x + form / 2, y + form / 2, form / 2, paint);
            else canvas.drawRect(x, y, x + form, y + form, paint);
            x += form + dp(3f);
            canvas.drawText(labels.get(index), x, y + form, textPaint);
            x += textPaint.measureText(labels.get(index)) + dp(legend.o);
        }
    }

    protected int legendColor(int index) {
        return data.getDataSets().get(index).getColor(0);
    }

    protected void drawMarker(Canvas canvas, I4.h_2 entry, K4.c_2 highlight, float x, float y) {
        if (marker == null || entry == null) return;
        marker.a(entry, highlight);
        marker.draw(canvas, x, y);
    }
}
