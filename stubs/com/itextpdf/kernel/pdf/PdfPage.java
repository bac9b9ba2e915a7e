// Replacement for iText's PdfPage: one page of the OpenPDF document being written (number, size,
// and its content layers).
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.geom.Rectangle;

public class PdfPage {
    final int number;
    final Rectangle pageSize;
    final com.lowagie.text.pdf.PdfWriter writer;

    PdfPage(int number, Rectangle pageSize, com.lowagie.text.pdf.PdfWriter writer) {
        this.number = number;
        this.pageSize = pageSize;
        this.writer = writer;
    }

    public Rectangle getPageSizeWithRotation() {
        return pageSize;
    }

    public Rectangle getPageSize() {
        return pageSize;
    }

    /** The layer under the page content (an OpenPDF PdfContentByte). */
    public Object newContentStreamBefore() {
        return writer.getDirectContentUnder();
    }

    /** The layer over the page content (an OpenPDF PdfContentByte). */
    public Object newContentStreamAfter() {
        return writer.getDirectContent();
    }

    public Object getResources() {
        return null;
    }
}
