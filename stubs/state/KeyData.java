// Stand-in for a renamed library value (one int, read from a plain parcel); only the merged creator kinds of app/parcel/ParcelCreator reach it.
package state;

public class KeyData {
    public int value;
}
