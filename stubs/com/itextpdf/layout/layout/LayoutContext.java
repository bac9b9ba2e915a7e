// Replacement for iText's LayoutContext (iText may not be used): the area offered to a layout.
package com.itextpdf.layout.layout;

public class LayoutContext {
    public final LayoutArea a;

    public LayoutContext(LayoutArea area) {
        this.a = area;
    }
}
