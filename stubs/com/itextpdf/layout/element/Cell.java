// Replacement for iText's Cell: a table cell holding elements, with or without a border.
package com.itextpdf.layout.element;

import java.util.ArrayList;
import java.util.List;

/**
 * Each cell spans exactly one row and one column, unlike iText's Cell, whose Cell(rowspan,
 * colspan) constructor lets a cell span several.
 */
public class Cell extends AbstractElement<Cell> {
    private final List<AbstractElement<?>> children = new ArrayList<>();

    public Cell add(AbstractElement<?> element) {
        children.add(element);
        return this;
    }

    public com.lowagie.text.pdf.PdfPCell toCell(float available) {
        com.lowagie.text.pdf.PdfPCell cell = new com.lowagie.text.pdf.PdfPCell();
        if (!hasBorder) cell.setBorder(com.lowagie.text.Rectangle.NO_BORDER);
        for (AbstractElement<?> child : children) cell.addElement(child.toPdf(available));
        return cell;
    }

    @Override
    public com.lowagie.text.Element toPdf(float available) {
        com.lowagie.text.pdf.PdfPTable table = new com.lowagie.text.pdf.PdfPTable(1);
        table.setWidthPercentage(100f);
        table.addCell(toCell(available));
        return table;
    }
}
