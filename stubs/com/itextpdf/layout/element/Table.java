// Replacement for iText's Table: columns with relative widths, filled with cells row by row.
package com.itextpdf.layout.element;

import com.itextpdf.layout.properties.Property;
import com.itextpdf.layout.properties.UnitValue;
import java.util.ArrayList;
import java.util.List;

/**
 * Column widths keep only their numbers, as relative weights, so point and percent widths are
 * treated alike, unlike iText, where a point width is a fixed width in points.
 */
public class Table extends AbstractElement<Table> {
    private final float[] widths;
    private final List<Cell> cells = new ArrayList<>();

    public Table(UnitValue[] columnWidths) {
        widths = new float[columnWidths.length];
        for (int index = 0; index < widths.length; index++) widths[index] = columnWidths[index].getValue();
    }

    public Table addCell(Cell cell) {
        cells.add(cell);
        return this;
    }

    public com.lowagie.text.pdf.PdfPTable toTable(float available) {
        com.lowagie.text.pdf.PdfPTable table = new com.lowagie.text.pdf.PdfPTable(widths);
        UnitValue width = getProperty(Property.WIDTH);
        float total = width == null ? available : width.resolve(available);
        table.setTotalWidth(total);
        table.setLockedWidth(true);
        table.setSpacingBefore(marginTop);
        float sum = 0f;
        for (float w : widths) sum += w;
        for (int index = 0; index < cells.size(); index++) {
            table.addCell(cells.get(index).toCell(total * widths[index % widths.length] / sum));
        }
        table.completeRow();
        return table;
    }

    @Override
    public com.lowagie.text.Element toPdf(float available) {
        return toTable(available);
    }
}
