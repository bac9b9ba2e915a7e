// Replacement for iText's PdfCanvas: the OpenPDF content layer of a page to draw on.
package com.itextpdf.kernel.pdf.canvas;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfPage;
import com.lowagie.text.pdf.PdfContentByte;

public class PdfCanvas {
    public final PdfContentByte content;

    public PdfCanvas(PdfPage page) {
        this.content = (PdfContentByte) page.newContentStreamAfter();
    }

    /** A canvas on a content layer of a page (from PdfPage.newContentStreamBefore/After). */
    public PdfCanvas(Object content, Object resources, PdfDocument document) {
        this.content = (PdfContentByte) content;
    }
}
