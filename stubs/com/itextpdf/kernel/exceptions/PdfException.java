// Replacement for iText's PdfException: a PDF processing error.
package com.itextpdf.kernel.exceptions;

public class PdfException extends RuntimeException {
    public PdfException(String message) {
        super(message);
    }
}
