// Stand-in for the renamed datatransport event (EventInternal) that app/phase/BindingBuilder.build() makes in its merged event-builder kind; only the values it is built from.
package U4;

import java.util.HashMap;

public final class i_2 {
    public final String transportName;
    public final Integer code;
    public final m encodedPayload;
    public final Long eventMillis;
    public final Long uptimeMillis;
    public final HashMap autoMetadata;
    public final Integer sequenceNum;
    public final String productId;
    public final byte[] encryptedBytes;
    public final byte[] plainBytes;

    public i_2(String transportName, Integer code, m encodedPayload, Long eventMillis, Long uptimeMillis, HashMap autoMetadata, Integer sequenceNum, String productId, byte[] encryptedBytes, byte[] plainBytes) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
        this.sequenceNum = sequenceNum;
        this.productId = productId;
        this.encryptedBytes = encryptedBytes;
        this.plainBytes = plainBytes;
    }
}
