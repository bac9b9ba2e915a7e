// Replacement for iText's StandardFonts: the standard PDF font names.
package com.itextpdf.io.font.constants;

public final class StandardFonts {
    public static final String HELVETICA = "Helvetica";
    public static final String HELVETICA_BOLD = "Helvetica-Bold";
    public static final String TIMES_ROMAN = "Times-Roman";
    public static final String COURIER = "Courier";
}
