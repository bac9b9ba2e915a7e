// Stand-in for a renamed Play-services Fitness value (one int); only the merged creator kinds of app/parcel/ParcelCreator reach it.
package fitness;

public class SessionInfo {
    public final int intValue;

    public SessionInfo(int intValue) {
        this.intValue = intValue;
    }
}
