// Replacement for iText's Image element: an encoded image drawn at its natural size in points,
// or at the width/height set, optionally scaled (HORIZONTAL_SCALING / VERTICAL_SCALING).
package com.itextpdf.layout.element;

import com.itextpdf.io.image.ImageData;
import com.itextpdf.layout.properties.HorizontalAlignment;
import com.itextpdf.layout.properties.Property;
import java.io.IOException;

/**
 * A percent HEIGHT resolves against 0 here and gives a height of 0, while iText takes percent
 * heights from the parent area. The constructor parses the bytes again through OpenPDF and throws
 * IllegalArgumentException when they can't be read.
 */
public class Image extends AbstractElement<Image> {
    private final com.lowagie.text.Image image;

    public Image(ImageData data) {
        try {
            image = com.lowagie.text.Image.getInstance(data.bytes);
        } catch (IOException e) {
            throw new IllegalArgumentException("Image data could not be read", e);
        }
    }

    public float getImageWidth() {
        return image.getPlainWidth();
    }

    public float getImageHeight() {
        return image.getPlainHeight();
    }

    private com.lowagie.text.Image sized(float available) {
        com.lowagie.text.Image copy = com.lowagie.text.Image.getInstance(image);
        Float scaleX = getProperty(Property.HORIZONTAL_SCALING);
        Float scaleY = getProperty(Property.VERTICAL_SCALING);
        float width = length(Property.WIDTH, available, getImageWidth() * (scaleX == null ? 1f : scaleX));
        float height = length(Property.HEIGHT, 0f, getImageHeight() * (scaleY == null ? 1f : scaleY));
        copy.scaleAbsolute(width, height);
        copy.setAlignment(horizontalAlignment == HorizontalAlignment.CENTER ? com.lowagie.text.Image.MIDDLE
                : horizontalAlignment == HorizontalAlignment.RIGHT ? com.lowagie.text.Image.RIGHT
                : com.lowagie.text.Image.LEFT);
        return copy;
    }

    @Override
    public com.lowagie.text.Element toPdf(float available) {
        return sized(available);
    }

    @Override
    public void drawFixed(com.lowagie.text.pdf.PdfContentByte content) {
        com.lowagie.text.Image placed = sized(fixedWidth == null ? 0f : fixedWidth.getValue());
        placed.setAbsolutePosition(fixedLeft, fixedBottom);
        try {
            content.addImage(placed);
        } catch (com.lowagie.text.DocumentException e) {
            throw new IllegalStateException(e);
        }
    }
}
