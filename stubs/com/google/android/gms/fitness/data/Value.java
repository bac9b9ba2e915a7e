// Stand-in for Google Fit's Value: one field's value in a data point; a format, b set, c the
// value (an int is kept by its bit pattern in the float).
package com.google.android.gms.fitness.data;

public class Value {
    public final int a;
    public boolean b;
    public float c;

    public Value(int format) {
        this.a = format;
    }

    public float C() {
        if (a != z5.c_2.FORMAT_FLOAT) throw new IllegalStateException("Value is not in float format");
        return c;
    }

    public float asFloat() {
        return C();
    }

    public int asInt() {
        if (a != z5.c_2.FORMAT_INT32) throw new IllegalStateException("Value is not in int format");
        return Float.floatToRawIntBits(c);
    }

    public boolean isSet() {
        return b;
    }
}
