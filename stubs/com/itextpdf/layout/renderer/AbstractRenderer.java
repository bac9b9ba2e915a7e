// Replacement for iText's AbstractRenderer (iText may not be used): a renderer's own properties by key, the calls the code makes.
package com.itextpdf.layout.renderer;

import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.layout.layout.LayoutContext;
import com.itextpdf.layout.layout.LayoutResult;
import com.itextpdf.layout.minmaxwidth.MinMaxWidth;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractRenderer {
    /** Key of the width property. */
    public static final int WIDTH = 77;

    protected final Map<Integer, Object> properties = new HashMap<>();

    /** The property as a float, or null when unset or not a number. */
    public Float q0(int property) {
        Object value = properties.get(property);
        return value instanceof Number ? ((Number) value).floatValue() : null;
    }

    /** True when the renderer holds the property itself. */
    public boolean u(int property) {
        return properties.containsKey(property);
    }

    public void k(int property, Object value) {
        properties.put(property, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T A(int property) {
        return (T) properties.get(property);
    }

    public void d(int property) {
        properties.remove(property);
    }

    /** The set width, or null when none is set. */
    public Float V0(float parentBoxWidth) {
        return q0(WIDTH);
    }

    /** Margins, borders and paddings: none are kept, so the rectangle is returned as is. */
    public Rectangle F(Rectangle rect, boolean reverse) {
        return rect;
    }

    public Rectangle s(Rectangle rect, boolean reverse) {
        return rect;
    }

    public Rectangle x(Rectangle rect, boolean reverse) {
        return rect;
    }

    public abstract MinMaxWidth m0();

    public abstract LayoutResult L(LayoutContext layoutContext);
}
