// Replacement for iText's AbstractElement: the properties, size, alignment and fixed position of
// a layout element; each element turns itself into the OpenPDF element that draws it.
package com.itextpdf.layout.element;

import com.itextpdf.layout.borders.Border;
import com.itextpdf.layout.properties.HorizontalAlignment;
import com.itextpdf.layout.properties.Property;
import com.itextpdf.layout.properties.UnitValue;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractElement<T extends AbstractElement<T>> {
    protected final Map<Integer, Object> properties = new HashMap<>();
    protected HorizontalAlignment horizontalAlignment;
    protected boolean hasBorder = true;
    protected float marginTop;
    protected Float fixedLeft;
    protected float fixedBottom;
    protected UnitValue fixedWidth;

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T setProperty(int property, Object value) {
        properties.put(property, value);
        return self();
    }

    @SuppressWarnings("unchecked")
    public <V> V getProperty(int property) {
        return (V) properties.get(property);
    }

    /** The property as set on this element itself (null when unset). */
    public <V> V getOwnProperty(int property) {
        return getProperty(property);
    }

    public boolean hasOwnProperty(int property) {
        return properties.containsKey(property);
    }

    /** The property's default: none in this replacement. */
    public <V> V getDefaultProperty(int property) {
        return null;
    }

    public T setWidth(UnitValue width) {
        return setProperty(Property.WIDTH, width);
    }

    public T setWidth(float width) {
        return setWidth(UnitValue.createPointValue(width));
    }

    public T setHeight(UnitValue height) {
        return setProperty(Property.HEIGHT, height);
    }

    public T setHeight(float height) {
        return setHeight(UnitValue.createPointValue(height));
    }

    public T setHorizontalAlignment(HorizontalAlignment alignment) {
        horizontalAlignment = alignment;
        return self();
    }

    public T setBorder(Border border) {
        hasBorder = border != null;
        return self();
    }

    public T setMarginTop(float margin) {
        marginTop = margin;
        return self();
    }

    public T setFixedPosition(float left, float bottom, UnitValue width) {
        fixedLeft = left;
        fixedBottom = bottom;
        fixedWidth = width;
        return self();
    }

    public Float getFixedLeft() {
        return fixedLeft;
    }

    protected float length(int property, float available, float otherwise) {
        UnitValue value = getProperty(property);
        return value == null ? otherwise : value.resolve(available);
    }

    /** The OpenPDF element for this one, laid out in an area [available] points wide. */
    public abstract com.lowagie.text.Element toPdf(float available);

    /** Draws this element at its fixed position on [content]. */
    public void drawFixed(com.lowagie.text.pdf.PdfContentByte content) {
        com.lowagie.text.pdf.PdfPTable table = new com.lowagie.text.pdf.PdfPTable(1);
        float width = fixedWidth == null ? 100f : fixedWidth.getValue();
        table.setTotalWidth(width);
        table.setLockedWidth(true);
        com.lowagie.text.pdf.PdfPCell cell = new com.lowagie.text.pdf.PdfPCell();
        cell.setBorder(com.lowagie.text.Rectangle.NO_BORDER);
        cell.setPadding(0f);
        cell.addElement(toPdf(width));
        table.addCell(cell);
        table.writeSelectedRows(0, -1, fixedLeft, fixedBottom + table.getTotalHeight(), content);
    }
}
