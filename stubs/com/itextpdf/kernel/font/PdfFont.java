// Replacement for iText's PdfFont: a font name OpenPDF's FontFactory knows.
package com.itextpdf.kernel.font;

public class PdfFont {
    public final String name;

    PdfFont(String name) {
        this.name = name;
    }

    public com.lowagie.text.Font toFont(float size, int style) {
        return com.lowagie.text.FontFactory.getFont(name, size, style);
    }
}
