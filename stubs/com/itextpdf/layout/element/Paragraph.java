// Replacement for iText's Paragraph: a text with font, size and alignment.
package com.itextpdf.layout.element;

import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.layout.properties.TextAlignment;

/**
 * The text is fixed when the paragraph is built, and unlike iText's Paragraph there is no add
 * method for appending more text or elements.
 */
public class Paragraph extends AbstractElement<Paragraph> {
    private final String text;
    private PdfFont font = PdfFontFactory.createFont();
    private float fontSize = 12f;
    private TextAlignment textAlignment = TextAlignment.LEFT;
    private boolean bold;

    public Paragraph(String text) {
        this.text = text;
    }

    public Paragraph setFont(PdfFont font) {
        this.font = font;
        return this;
    }

    public Paragraph setFontSize(float size) {
        fontSize = size;
        return this;
    }

    public Paragraph setTextAlignment(TextAlignment alignment) {
        textAlignment = alignment;
        return this;
    }

    /** Draws the text bold. */
    public Paragraph a0() {
        bold = true;
        return this;
    }

    @Override
    public com.lowagie.text.Element toPdf(float available) {
        com.lowagie.text.Paragraph paragraph = new com.lowagie.text.Paragraph(text,
                font.toFont(fontSize, bold ? com.lowagie.text.Font.BOLD : com.lowagie.text.Font.NORMAL));
        paragraph.setAlignment(textAlignment == TextAlignment.CENTER ? com.lowagie.text.Element.ALIGN_CENTER
                : textAlignment == TextAlignment.RIGHT ? com.lowagie.text.Element.ALIGN_RIGHT
                : textAlignment == TextAlignment.JUSTIFIED ? com.lowagie.text.Element.ALIGN_JUSTIFIED
                : com.lowagie.text.Element.ALIGN_LEFT);
        paragraph.setSpacingBefore(marginTop);
        return paragraph;
    }
}
