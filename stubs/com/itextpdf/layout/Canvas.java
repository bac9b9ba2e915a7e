// Replacement for iText's layout Canvas: draws elements on one page's content layer inside an
// area; elements with a fixed position go there, others from the top of the area down.
package com.itextpdf.layout;

import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.canvas.PdfCanvas;
import com.itextpdf.layout.element.AbstractElement;
import com.itextpdf.layout.element.Table;

public class Canvas {
    private final PdfCanvas canvas;
    private final Rectangle area;
    private float top;

    public Canvas(PdfCanvas canvas, Rectangle area) {
        this.canvas = canvas;
        this.area = area;
        this.top = area.getTop();
    }

    public Canvas add(AbstractElement<?> element) {
        if (element.getFixedLeft() != null) {
            element.drawFixed(canvas.content);
            return this;
        }
        com.lowagie.text.pdf.PdfPTable table;
        if (element instanceof Table) {
            table = ((Table) element).toTable(area.getWidth());
        } else {
            table = new com.lowagie.text.pdf.PdfPTable(1);
            table.setTotalWidth(area.getWidth());
            com.lowagie.text.pdf.PdfPCell cell = new com.lowagie.text.pdf.PdfPCell();
            cell.setBorder(com.lowagie.text.Rectangle.NO_BORDER);
            cell.addElement(element.toPdf(area.getWidth()));
            table.addCell(cell);
        }
        top -= table.spacingBefore();
        top = table.writeSelectedRows(0, -1, area.getLeft(), top, canvas.content);
        return this;
    }

    public void close() {
    }
}
