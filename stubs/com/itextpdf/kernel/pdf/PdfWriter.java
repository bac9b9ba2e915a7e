// Replacement for iText's PdfWriter (iText may not be used, licence): the stream a PdfDocument is
// written to; the PDF work is handed to OpenPDF (com.github.librepdf:openpdf).
package com.itextpdf.kernel.pdf;

import java.io.OutputStream;

public class PdfWriter {
    final OutputStream stream;

    public PdfWriter(OutputStream stream) {
        this.stream = stream;
    }
}
