// Stand-in for MPAndroidChart's ChartData: the data sets a chart shows (i), with the obfuscated
// method names the code calls (a notify, b data set at, c count, k/l/m value styling).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class ChartData {
    public List<I4.g_2> i = new ArrayList<>();

    public ChartData(List<?> dataSets) {
        for (Object set : dataSets) i.add((I4.g_2) set);
    }

    public void a() {
        for (I4.g_2 set : i) set.b();
    }

    public I4.g_2 b(int index) {
        return i.get(index);
    }

    public int c() {
        return i.size();
    }

    /** The data set with the most entries. */
    public I4.g_2 f() {
        I4.g_2 max = i.isEmpty() ? null : i.get(0);
        for (I4.g_2 set : i) if (set.getEntryCount() > max.getEntryCount()) max = set;
        return max;
    }

    public void k(J4.e_2 formatter) {
        for (I4.g_2 set : i) set.e = formatter;
    }

    public void l(int color) {
        for (I4.g_2 set : i) set.l(color);
    }

    public void m(float size) {
        for (I4.g_2 set : i) set.m(size);
    }

    public void notifyDataChanged() {
        a();
    }

    public I4.g_2 getDataSetByIndex(int index) {
        return b(index);
    }

    public int getDataSetCount() {
        return c();
    }

    public List<I4.g_2> getDataSets() {
        return i;
    }

    public void setValueFormatter(J4.e_2 formatter) {
        k(formatter);
    }

    public void setValueTextColor(int color) {
        l(color);
    }

    public void setValueTextSize(float size) {
        m(size);
    }

    public float getDataMax() {
        float max = -Float.MAX_VALUE;
        for (I4.g_2 set : i) max = Math.max(max, set.getYMax());
        return max;
    }

    public float getDataMin() {
        float min = Float.MAX_VALUE;
        for (I4.g_2 set : i) min = Math.min(min, set.getYMin());
        return min;
    }

    public int getEntryCount() {
        int count = 0;
        for (I4.g_2 set : i) count += set.getEntryCount();
        return count;
    }

    // The same setters under the names the statistics screen calls.
    public void setAllValueTextSize(float size) {
        setValueTextSize(size);
    }

    public void setAllValueFormatter(J4.e_2 formatter) {
        setValueFormatter(formatter);
    }
}
