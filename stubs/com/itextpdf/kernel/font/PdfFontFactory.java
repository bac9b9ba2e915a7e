// Replacement for iText's PdfFontFactory: fonts by standard name (Helvetica ...).
package com.itextpdf.kernel.font;

public class PdfFontFactory {
    public static PdfFont createFont(String name) {
        return new PdfFont(name);
    }

    public static PdfFont createFont() {
        return new PdfFont(com.itextpdf.io.font.constants.StandardFonts.HELVETICA);
    }
}
