// Stand-in for MPAndroidChart's LineDataSet: line entries and their styling (the obfuscated field
// names are the ones the code sets: A mode, F cubic intensity, I draw circles, H circle hole,
// z filled, G fill formatter, w fill drawable, r highlight colour, s/t highlight lines).
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.List;

public class LineDataSet extends I4.g_2 implements ILineDataSet {
    /** 1 linear, 2 stepped, 3 cubic, 4 horizontal bezier. */
    public int A = 1;
    public int C = 0xffffffff;
    public float F = 0.2f;
    public IFillFormatter G;
    public boolean H = true;
    public boolean I = true;
    public int r = 0xffbbbbbb;
    public boolean s = true;
    public boolean t = true;
    public float u = 0.5f;
    public Drawable w;
    public boolean z;
    public float lineWidth = 2.5f;
    public float circleRadius = 4f;
    public int circleColor = 0xff8cebff;

    public LineDataSet(List<? extends I4.h_2> entries, String label) {
        super(entries, label);
    }

    public LineDataSet(String label, List<? extends I4.h_2> entries) {
        super(entries, label);
    }

    public void o(int color) {
        circleColor = color;
    }

    /** Draws the circles with a hole. */
    public void p() {
        H = true;
    }

    public void q(float width) {
        lineWidth = width;
    }

    public void r(float radius) {
        circleRadius = radius;
    }

    public void setLineWidth(float width) {
        q(width);
    }

    public void setCircleColor(int color) {
        o(color);
    }

    public void setCircleRadius(float radius) {
        r(radius);
    }

    // The statistics screen styles the set through these properties.
    public int getCircleHoleColor() {
        return C;
    }

    public void setCircleHoleColor(int color) {
        C = color;
    }

    public void enableCircleHole() {
        p();
    }

    public boolean getDrawVerticalHighlight() {
        return s;
    }

    public void setDrawVerticalHighlight(boolean draw) {
        s = draw;
    }

    public boolean getDrawHorizontalHighlight() {
        return t;
    }

    public void setDrawHorizontalHighlight(boolean draw) {
        t = draw;
    }

    public int getHighlightColor() {
        return r;
    }

    public void setHighlightColor(int color) {
        r = color;
    }

    public float getHighlightLineWidth() {
        return u;
    }

    public void setHighlightLineWidth(float width) {
        u = width;
    }
}
