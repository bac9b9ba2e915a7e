// Stand-in for MPAndroidChart's AxisBase: labels formatter (g), grid colour/width (h, i), axis line
// colour/width (j, k), granularity (i(v), r enabled), draw flags (t grid, u axis line, v labels,
// w limit lines), space (A min, B max), range (F minimum, G maximum; g(max)/h(min) fix them).
package com.github.mikephil.charting.components;

public class AxisBase extends ComponentBase {
    public J4.e_2 g;
    public int h = 0xffd3d3d3;
    public float i = 1f;
    public int j = 0xff808080;
    public float k = 1f;
    public int labelCount = 6;
    public boolean forceLabels;
    public float granularityValue = 1f;
    public boolean r;
    public boolean t = true;
    public boolean u = true;
    public boolean v = true;
    public boolean w;
    public float A;
    public float B;
    public boolean customMinimum;
    public boolean customMaximum;
    public float F;
    public float G;

    public void g(float max) {
        customMaximum = true;
        G = max;
    }

    public void h(float min) {
        customMinimum = true;
        F = min;
    }

    public void i(float granularity) {
        granularityValue = granularity;
        r = true;
    }

    public void j(int count) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = false;
    }

    public void k(int count, boolean force) {
        j(count);
        forceLabels = force;
    }

    /** Takes the data range unless a minimum or maximum was set. */
    public void calculate(float dataMin, float dataMax) {
        // A and B are never applied here, unlike MPAndroidChart, which subtracts the minimum space
        // from dataMin and adds the maximum space to dataMax whenever no custom limit is set.
        float min = customMinimum ? F : dataMin;
        float max = customMaximum ? G : dataMax;
        if (Math.abs(max - min) == 0f) {
            max = max + 1f;
            min = min - 1f;
        }
        F = min;
        G = max;
    }

    public J4.e_2 getValueFormatter() {
        return g;
    }

    public void setValueFormatter(J4.e_2 formatter) {
        g = formatter;
    }

    public float getAxisMinimum() {
        return F;
    }

    public void setAxisMinimum(float min) {
        h(min);
    }

    public float getAxisMaximum() {
        return G;
    }

    public void setAxisMaximum(float max) {
        g(max);
    }

    public int getAxisLineColor() {
        return j;
    }

    public void setAxisLineColor(int color) {
        j = color;
    }

    public int getGridColor() {
        return h;
    }

    public void setGridColor(int color) {
        h = color;
    }

    public float getGranularity() {
        return granularityValue;
    }

    public void setGranularity(float granularity) {
        i(granularity);
    }

    public void setLabelCount(int count) {
        j(count);
    }

    public void setDrawGridLines(boolean draw) {
        t = draw;
    }

    public void setDrawAxisLine(boolean draw) {
        u = draw;
    }

    public void setDrawLabels(boolean draw) {
        v = draw;
    }

    // The statistics screen sets the axis through these properties.
    public boolean getDrawAxisLine() {
        return u;
    }

    public boolean getDrawGridLines() {
        return t;
    }

    public boolean getDrawLabels() {
        return v;
    }

    public boolean getDrawLimitLines() {
        return w;
    }

    public void setDrawLimitLines(boolean draw) {
        w = draw;
    }

    public boolean getGranularityEnabled() {
        return r;
    }

    public void setGranularityEnabled(boolean enabled) {
        r = enabled;
    }

    public J4.e_2 getLabelFormatter() {
        return g;
    }

    public void setLabelFormatter(J4.e_2 formatter) {
        g = formatter;
    }

    public void setForcedLabelCount(int count, boolean force) {
        k(count, force);
    }
}
