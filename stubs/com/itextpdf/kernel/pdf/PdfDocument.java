// Replacement for iText's PdfDocument: an A4 OpenPDF document written to the PdfWriter's stream;
// START_PAGE / END_PAGE handlers are called from OpenPDF's page events.
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.events.IEventHandler;
import com.itextpdf.kernel.events.PdfDocumentEvent;
import com.itextpdf.kernel.geom.Rectangle;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.PdfPageEventHelper;
import java.util.ArrayList;
import java.util.List;

public class PdfDocument {
    private final PdfWriter writer;
    private final List<String> types = new ArrayList<>();
    private final List<IEventHandler> handlers = new ArrayList<>();
    private com.lowagie.text.Document document;
    private com.lowagie.text.pdf.PdfWriter pdfWriter;

    public PdfDocument(PdfWriter writer) {
        this.writer = writer;
    }

    public void addEventHandler(String type, IEventHandler handler) {
        types.add(type);
        handlers.add(handler);
    }

    public int getPageNumber(PdfPage page) {
        return page.number;
    }

    public int getNumberOfPages() {
        return pdfWriter == null ? 0 : pdfWriter.getPageNumber();
    }

    /** The OpenPDF document, opened on first use. */
    public com.lowagie.text.Document openDocument() {
        if (document == null) {
            document = new com.lowagie.text.Document(PageSize.A4, 36, 36, 36, 36);
            pdfWriter = com.lowagie.text.pdf.PdfWriter.getInstance(document, writer.stream);
            pdfWriter.setPageEvent(new PdfPageEventHelper() {
                @Override
                public void onStartPage(com.lowagie.text.pdf.PdfWriter w, com.lowagie.text.Document d) {
                    fire(PdfDocumentEvent.START_PAGE, w);
                }

                @Override
                public void onEndPage(com.lowagie.text.pdf.PdfWriter w, com.lowagie.text.Document d) {
                    fire(PdfDocumentEvent.END_PAGE, w);
                }
            });
            document.open();
        }
        return document;
    }

    /**
     * A new PdfPage is made for every event, so START_PAGE and END_PAGE handlers get different
     * objects for one page, unlike iText, which passes the same PdfPage.
     */
    private void fire(String type, com.lowagie.text.pdf.PdfWriter w) {
        com.lowagie.text.Rectangle size = document.getPageSize();
        PdfPage page = new PdfPage(w.getPageNumber(),
                new Rectangle(size.getLeft(), size.getBottom(), size.getWidth(), size.getHeight()), w);
        for (int index = 0; index < handlers.size(); index++) {
            if (types.get(index).equals(type)) handlers.get(index).handleEvent(new PdfDocumentEvent(type, this, page));
        }
    }

    public void close() {
        if (document == null) openDocument();
        document.close();
    }
}
