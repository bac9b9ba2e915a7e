// Stand-in for the renamed datatransport encoded payload that app/phase/BindingBuilder's merged event-builder kind checks and passes on: the encoding and the bytes.
package U4;

import com.google.android.datatransport.Encoding;

public final class m {
    public final Encoding encoding;
    public final byte[] bytes;

    public m(Encoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
