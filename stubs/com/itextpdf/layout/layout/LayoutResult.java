// Replacement for iText's LayoutResult (iText may not be used): a status ([a]) and the occupied area ([b]), null when nothing fit.
package com.itextpdf.layout.layout;

public class LayoutResult {
    public final int a;
    public final LayoutArea b;

    public LayoutResult(int status, LayoutArea occupiedArea) {
        this.a = status;
        this.b = occupiedArea;
    }
}
