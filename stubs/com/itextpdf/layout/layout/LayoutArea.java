// Replacement for iText's LayoutArea (iText may not be used): a page number ([a]) and a box ([b]).
package com.itextpdf.layout.layout;

import com.itextpdf.kernel.geom.Rectangle;

public class LayoutArea {
    public final int a;
    public final Rectangle b;

    public LayoutArea(int pageNumber, Rectangle bBox) {
        this.a = pageNumber;
        this.b = bBox;
    }
}
