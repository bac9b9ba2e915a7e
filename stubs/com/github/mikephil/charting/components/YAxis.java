// Stand-in for MPAndroidChart's YAxis: J space above the data (percent of the range), spaceBottom
// (c(v)), L label position (1 outside, 2 inside the chart).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public float J = 10f;
    public float spaceBottom = 10f;
    public int L = 1;

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    public void c(float percent) {
        spaceBottom = percent;
    }

    public void setPosition(YAxisLabelPosition position) {
        L = position.ordinal() + 1;
    }

    public float getSpaceTop() {
        return J;
    }

    public void setSpaceTop(float percent) {
        J = percent;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        // A flat range pads by max(1, |dataMax|) here, while MPAndroidChart first widens the range
        // by 1 on each side.
        if (range == 0f) range = Math.max(1f, Math.abs(dataMax));
        float min = customMinimum ? F : dataMin - range / 100f * spaceBottom;
        float max = customMaximum ? G : dataMax + range / 100f * J;
        F = min;
        G = max;
        super.calculate(min, max);
    }

    public int getLabelPosition() {
        return L;
    }

    public void setLabelPosition(int position) {
        L = position;
    }
}
