// Replacement for iText's MinMaxWidth (iText may not be used): children's min ([a]) and max ([b]) widths plus an added width;
// b() is the whole min width, a() the whole max width.
package com.itextpdf.layout.minmaxwidth;

public class MinMaxWidth {
    public float a;
    public float b;
    public float c;

    public MinMaxWidth(float childrenMinWidth, float childrenMaxWidth, float additionalWidth) {
        this.a = childrenMinWidth;
        this.b = childrenMaxWidth;
        this.c = additionalWidth;
    }

    public float a() {
        return b + c;
    }

    public float b() {
        return a + c;
    }
}
