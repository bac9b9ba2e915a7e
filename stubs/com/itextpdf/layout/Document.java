// Replacement for iText's layout Document: adds elements one after another to the pages of a
// PdfDocument (through OpenPDF), closing writes the file.
package com.itextpdf.layout;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.AbstractElement;

public class Document {
    private final PdfDocument pdfDocument;

    public Document(PdfDocument pdfDocument) {
        this.pdfDocument = pdfDocument;
    }

    public Document add(AbstractElement<?> element) {
        com.lowagie.text.Document document = pdfDocument.openDocument();
        float available = document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin();
        document.add(element.toPdf(available));
        return this;
    }

    public void close() {
        pdfDocument.close();
    }
}
