// Stand-in for a renamed Play-services FIDO value (a time and three byte arrays); only the merged creator kinds of app/parcel/ParcelCreator reach it.
package fido;

public class TimedBytes {
    public final long time;
    public final byte[] firstBytes;
    public final byte[] secondBytes;
    public final byte[] thirdBytes;

    public TimedBytes(long time, byte[] firstBytes, byte[] secondBytes, byte[] thirdBytes) {
        this.time = time;
        this.firstBytes = firstBytes;
        this.secondBytes = secondBytes;
        this.thirdBytes = thirdBytes;
    }
}
