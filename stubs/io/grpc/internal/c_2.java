// Decompiled gRPC internal under its obfuscated name (gRPC is not served): the readable-buffer base
// the app's Okio buffer extends; abstract reads and skips, as that subclass implements them.
package io.grpc.internal;

import java.io.Closeable;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public abstract class c_2 implements Closeable {
    /** Reads one unsigned byte. */
    public abstract int m();

    /** Bytes left to read. */
    public abstract int q();

    /** Takes the next length bytes as a buffer of their own. */
    public abstract c_2 h(int length);

    public abstract void u(int length);

    public abstract void l(ByteBuffer dest);

    public abstract void j(int offset, byte[] dest, int length);

    public abstract void k(OutputStream dest, int length) throws java.io.IOException;

    @Override
    public void close() {
    }
}
