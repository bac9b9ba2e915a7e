// Replacement for iText's ImageDataFactory: image data from encoded bytes.
package com.itextpdf.io.image;

public class ImageDataFactory {
    public static ImageData create(byte[] bytes) {
        return new ImageData(bytes);
    }
}
