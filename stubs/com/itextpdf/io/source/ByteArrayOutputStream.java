// Replacement for iText's ByteArrayOutputStream: a plain in-memory output stream.
package com.itextpdf.io.source;

public class ByteArrayOutputStream extends java.io.ByteArrayOutputStream {
}
