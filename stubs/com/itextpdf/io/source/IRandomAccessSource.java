// Replacement for iText's IRandomAccessSource: bytes read by position.
package com.itextpdf.io.source;

import java.io.IOException;

public interface IRandomAccessSource {
    int get(long position) throws IOException;

    int get(long position, byte[] bytes, int offset, int length) throws IOException;

    long length();

    void close() throws IOException;
}
