// Stand-in for MPAndroidChart's Entry (library not served): the (x, y) value of I4.h_2.
package com.github.mikephil.charting.data;

public class Entry extends I4.h_2 {
    public Entry(float x, float y) {
        super(x, y);
    }
}
