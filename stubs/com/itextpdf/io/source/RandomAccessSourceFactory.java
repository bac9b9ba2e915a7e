// Replacement for iText's RandomAccessSourceFactory: b(name) reads a file (or class-path resource)
// into a source of bytes.
package com.itextpdf.io.source;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class RandomAccessSourceFactory {
    public static IRandomAccessSource b(String name) throws IOException {
        File file = new File(name);
        InputStream in = file.exists() ? new FileInputStream(file) : RandomAccessSourceFactory.class.getClassLoader().getResourceAsStream(name);
        if (in == null) throw new IOException(name + " not found as file or resource");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream input = in) {
            byte[] buffer = new byte[8192];
            for (int read; (read = input.read(buffer)) != -1; ) out.write(buffer, 0, read);
        }
        byte[] bytes = out.toByteArray();
        return new IRandomAccessSource() {
            @Override
            public int get(long position) {
                return position < bytes.length ? bytes[(int) position] & 0xff : -1;
            }

            @Override
            public int get(long position, byte[] target, int offset, int length) {
                if (position >= bytes.length) return -1;
                int count = (int) Math.min(length, bytes.length - position);
                System.arraycopy(bytes, (int) position, target, offset, count);
                return count;
            }

            @Override
            public long length() {
                return bytes.length;
            }

            // Does nothing here, unlike iText's file-backed sources, whose close releases the
            // file; the bytes are already held in memory.
            @Override
            public void close() {
            }
        };
    }
}
