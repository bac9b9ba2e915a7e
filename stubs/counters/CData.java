// Stand-in for a renamed library state (ints, two int arrays, three flags and a list, read from a plain parcel); only the merged creator kinds of app/parcel/ParcelCreator reach it.
package counters;

import java.util.ArrayList;

public class CData {
    public int firstValue;
    public int secondValue;
    public int firstArraySize;
    public int[] firstArray;
    public int secondArraySize;
    public int[] secondArray;
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public ArrayList items;
}
