// MPAndroidChart's DataSet base under the decompiled name the code calls: the entries (m), colours
// (a), value formatter (e) and styling of one data set. Entries are kept in x order as given.
package I4;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    /** Colours, one per entry or one for all. */
    public List<Integer> a = new ArrayList<>();
    public J4.e_2 e;
    /** Legend form size and form line width. */
    public float f = Float.NaN;
    public float g = Float.NaN;
    public boolean h = true;
    /** Draw the values as text. */
    public boolean i = true;
    public List<h_2> m;
    protected String label;
    protected int valueTextColor = 0xff000000;
    protected float valueTextSize = 17f;
    protected boolean drawIcons = true;
    /** Smallest and largest y of the entries. */
    public float o;
    public float n;
    protected float xMin;
    protected float xMax;

    public g_2(List<? extends h_2> entries, String label) {
        // This stub copies the entries, unlike MPAndroidChart's DataSet, which keeps the caller's
        // list itself, so later edits to the caller's list are not seen here until the entries are
        // set again.
        this.m = entries == null ? new ArrayList<>() : new ArrayList<>(entries);
        this.label = label;
        a.add(0xff8cebff);
        b();
    }

    /** Recomputes the value ranges after the entries changed. */
    public void b() {
        o = Float.MAX_VALUE;
        n = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (h_2 entry : m) {
            o = Math.min(o, entry.b());
            n = Math.max(n, entry.b());
            xMin = Math.min(xMin, entry.a());
            xMax = Math.max(xMax, entry.a());
        }
    }

    public h_2 g(int index) {
        return m.get(index);
    }

    public void k(int color) {
        a.clear();
        a.add(color);
    }

    public void l(int color) {
        valueTextColor = color;
    }

    public void m(float size) {
        valueTextSize = size;
    }

    public void n(List<? extends h_2> entries) {
        // This is also a copy, where the library's DataSet stores the given list as it is.
        m = new ArrayList<>(entries);
        b();
    }

    public int getColor(int index) {
        return a.isEmpty() ? 0xff8cebff : a.get(index % a.size());
    }

    public int getColor() {
        return getColor(0);
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setDrawIcons(boolean draw) {
        drawIcons = draw;
    }

    public boolean getDrawIcons() {
        return drawIcons;
    }

    public void setColor(int color) {
        k(color);
    }

    public List<Integer> getColors() {
        return a;
    }

    public void setColors(List<Integer> colors) {
        a = colors;
    }

    public void setValues(List<? extends h_2> entries) {
        n(entries);
    }

    public void notifyDataSetChanged() {
        b();
    }

    public int getEntryCount() {
        return m.size();
    }

    public h_2 getEntryForIndex(int index) {
        return m.get(index);
    }

    public float getYMin() {
        return o;
    }

    public float getYMax() {
        return n;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public String getLabel() {
        return label;
    }

    public J4.e_2 getValueFormatter() {
        return e;
    }

    public void setValueFormatter(J4.e_2 formatter) {
        e = formatter;
    }

    public void setValueTextColor(int color) {
        l(color);
    }

    public void setValueTextSize(float size) {
        m(size);
    }

    public void setDrawValues(boolean draw) {
        i = draw;
    }

    public boolean isHighlightEnabled() {
        return h;
    }

    public boolean getHighlightEnabled() {
        return h;
    }

    public void setHighlightEnabled(boolean enabled) {
        h = enabled;
    }
}
