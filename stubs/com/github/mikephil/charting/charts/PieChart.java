// Stand-in for MPAndroidChart's PieChart: draws the PieDataSet's entries as slices (with an
// optional hole), on Canvas. Obfuscated names the code calls: b0 (slice end angles), e0 (values in
// percent), n(x, y) (distance to the centre), o(x, y) (angle of a point).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart {
    public float[] b0 = new float[0];
    public boolean e0;
    private float rotationAngle = 270f;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawHoleEnabled = true;
    private boolean drawCenterText = true;
    private boolean rotationEnabled = true;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = 0xffffffff;
    private float entryLabelTextSize = 13f;
    private int transparentCircleColor = 0xffffffff;
    private int transparentCircleAlpha = 100;
    private final RectF circle = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public float getRadius() {
        return Math.min(circle.width(), circle.height()) / 2f;
    }

    /** Distance of (x, y) from the centre of the pie. */
    public float n(float x, float y) {
        return (float) Math.hypot(x - circle.centerX(), y - circle.centerY());
    }

    /** Angle of (x, y) around the centre, in degrees from the right, clockwise. */
    public float o(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(y - circle.centerY(), x - circle.centerX()));
        return (float) ((angle + 360.0) % 360.0);
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = (angle % 360f + 360f) % 360f;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public boolean isDrawHoleEnabled() {
        return drawHoleEnabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
    }

    /**
     * The flag is stored, but drawData draws no centre text, unlike MPAndroidChart, which draws
     * the centre text inside the hole.
     */
    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        e0 = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return e0;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    @Override
    protected List<String> legendLabels() {
        List<String> labels = new ArrayList<>();
        for (I4.h_2 entry : ((PieData) data).n().m) {
            labels.add(entry instanceof PieEntry && ((PieEntry) entry).getLabel() != null ? ((PieEntry) entry).getLabel() : "");
        }
        return labels;
    }

    @Override
    protected int legendColor(int index) {
        return ((PieData) data).n().getColor(index);
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = ((PieData) data).n();
        float offset = dp(extraOffset) + set.s;
        float size = Math.min(getWidth() - 2 * offset, getHeight() - 2 * offset - legendHeight());
        if (size <= 0) return;
        float left = (getWidth() - size) / 2f, top = (getHeight() - legendHeight() - size) / 2f;
        circle.set(left, top, left + size, top + size);
        float total = 0f;
        for (I4.h_2 entry : set.m) total += Math.abs(entry.b());
        b0 = new float[set.m.size()];
        float angle = 0f;
        float phase = F.getPhaseY();
        for (int index = 0; index < set.m.size(); index++) {
            I4.h_2 entry = set.m.get(index);
            float sweep = total == 0f ? 0f : Math.abs(entry.b()) / total * 360f * phase;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(index));
            canvas.drawArc(circle, rotationAngle + angle + set.sliceSpace / 2f, Math.max(0f, sweep - set.sliceSpace), true, paint);
            float middle = (float) Math.toRadians(rotationAngle + angle + sweep / 2f);
            float labelRadius = getRadius() * (drawHoleEnabled ? (1f + holeRadius / 100f) / 2f : 0.65f);
            float x = circle.centerX() + labelRadius * (float) Math.cos(middle);
            float y = circle.centerY() + labelRadius * (float) Math.sin(middle);
            if (set.i && sweep > 0f) {
                float value = e0 && total != 0f ? Math.abs(entry.b()) / total * 100f : entry.b();
                PieEntry pieEntry = entry instanceof PieEntry ? (PieEntry) entry : null;
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTextSize(dp(set.getValueTextSize()));
                textPaint.setColor(set.getValueTextColor());
                canvas.drawText(set.e != null ? set.e.getPieLabel(value, pieEntry) : String.valueOf(value), x, y, textPaint);
                if (drawEntryLabels && pieEntry != null && pieEntry.getLabel() != null) {
                    textPaint.setTextSize(dp(entryLabelTextSize));
                    textPaint.setColor(entryLabelColor);
                    canvas.drawText(pieEntry.getLabel(), x, y + textPaint.getTextSize(), textPaint);
                }
            }
            angle += sweep;
            b0[index] = angle;
        }
        if (drawHoleEnabled) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(circle.centerX(), circle.centerY(), getRadius() * transparentCircleRadius / 100f, paint);
            // The hole is always white in this stub, while MPAndroidChart takes its colour from
            // setHoleColor, with white as the default.
            paint.setColor(0xffffffff);
            canvas.drawCircle(circle.centerX(), circle.centerY(), getRadius() * holeRadius / 100f, paint);
        }
    }
}
