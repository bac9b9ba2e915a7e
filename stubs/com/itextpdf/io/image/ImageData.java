// Replacement for iText's ImageData: encoded image bytes (PNG, JPEG) for an Image element.
package com.itextpdf.io.image;

public class ImageData {
    public final byte[] bytes;

    ImageData(byte[] bytes) {
        this.bytes = bytes;
    }
}
