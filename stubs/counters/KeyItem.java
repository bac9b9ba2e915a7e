// Stand-in for a renamed library class whose class loader reads the list items of counters.CData; only the merged creator kinds of app/parcel/ParcelCreator reach it.
package counters;

public class KeyItem {
}
