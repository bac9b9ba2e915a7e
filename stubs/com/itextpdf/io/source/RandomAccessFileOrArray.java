// Replacement for iText's RandomAccessFileOrArray: a readable position over a source of bytes.
package com.itextpdf.io.source;

import java.io.IOException;

public class RandomAccessFileOrArray {
    private final IRandomAccessSource source;
    private long position;

    public RandomAccessFileOrArray(IRandomAccessSource source) {
        this.source = source;
    }

    public int read() throws IOException {
        int value = source.get(position);
        if (value >= 0) position++;
        return value;
    }

    public int read(byte[] bytes, int offset, int length) throws IOException {
        int count = source.get(position, bytes, offset, length);
        if (count > 0) position += count;
        return count;
    }

    public void seek(long position) {
        this.position = position;
    }

    public long getPosition() {
        return position;
    }

    public long length() {
        return source.length();
    }

    public void close() throws IOException {
        source.close();
    }
}
