// Stand-in for MPAndroidChart's Legend: h horizontal (1 left, 2 center, 3 right), i vertical
// (1 top, 2 center, 3 bottom), j orientation (1 horizontal, 2 vertical), l form (1 none, 2 empty,
// 3 default, 4 square, 5 circle, 6 line), m form size, o/p entry spaces, w word wrap.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public int h = 1;
    public int i = 3;
    public int j = 1;
    public int l = 4;
    public float m = 8f;
    public float o = 6f;
    public float p;
    public boolean w;

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        h = value.ordinal() + 1;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        i = value.ordinal() + 1;
    }

    public void setOrientation(LegendOrientation value) {
        j = value.ordinal() + 1;
    }

    public void setForm(LegendForm value) {
        l = value.ordinal() + 1;
    }

    public void setFormSize(float size) {
        m = size;
    }

    public void setXEntrySpace(float space) {
        o = space;
    }

    public void setYEntrySpace(float space) {
        p = space;
    }

    public void setWordWrapEnabled(boolean enabled) {
        w = enabled;
    }

    public void setDrawInside(boolean inside) {
    }

    // The statistics screen sets the legend through int-valued properties (same numbering as above).
    public float getFormSize() {
        return m;
    }

    public int getForm() {
        return l;
    }

    public void setForm(int form) {
        l = form;
    }

    public float getXEntrySpace() {
        return o;
    }

    public float getYEntrySpace() {
        return p;
    }

    public int getHorizontalAlignment() {
        return h;
    }

    public void setHorizontalAlignment(int value) {
        h = value;
    }

    public int getVerticalAlignment() {
        return i;
    }

    public void setVerticalAlignment(int value) {
        i = value;
    }

    public int getOrientation() {
        return j;
    }

    public void setOrientation(int value) {
        j = value;
    }
}
