// Replacement for iText's Div: here an empty block of a fixed height (vertical space).
package com.itextpdf.layout.element;

import com.itextpdf.layout.properties.Property;

public class Div extends AbstractElement<Div> {
    @Override
    public com.lowagie.text.Element toPdf(float available) {
        com.lowagie.text.pdf.PdfPTable table = new com.lowagie.text.pdf.PdfPTable(1);
        table.setWidthPercentage(100f);
        com.lowagie.text.pdf.PdfPCell cell = new com.lowagie.text.pdf.PdfPCell();
        cell.setBorder(com.lowagie.text.Rectangle.NO_BORDER);
        cell.setFixedHeight(Math.max(0.01f, length(Property.HEIGHT, 0f, 0f)));
        table.addCell(cell);
        table.setSpacingBefore(marginTop);
        return table;
    }
}
