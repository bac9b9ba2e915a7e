// Stand-in for MPAndroidChart's ComponentBase: a chart part's enabled flag (a), offsets (b, c),
// typeface (d), text size (e, set with a(size)) and text colour (f).
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public class ComponentBase {
    public boolean a = true;
    public float b = 5f;
    public float c = 5f;
    public Typeface d;
    public float e = 10f;
    public int f = 0xff000000;

    /** Text size in dp. */
    public void a(float size) {
        e = Math.max(6f, Math.min(24f, size));
    }

    public boolean isEnabled() {
        return a;
    }

    public void setEnabled(boolean enabled) {
        a = enabled;
    }

    public int getTextColor() {
        return f;
    }

    public void setTextColor(int color) {
        f = color;
    }

    public float getTextSize() {
        return e;
    }

    public void setTextSize(float size) {
        a(size);
    }

    public void setTypeface(Typeface typeface) {
        d = typeface;
    }

    // The statistics screen reads and sets the flag as the property "enabled".
    public boolean getEnabled() {
        return a;
    }
}
