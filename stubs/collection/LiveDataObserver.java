// Stand-in for the long-keyed sparse array of RecyclerView's view-info store (TaggedPair's second); only what TaggedPair reads.
package collection;

public class LiveDataObserver {
    public Object[] values = new Object[0];
    public boolean garbage;

    public LiveDataObserver(Object unused) {
    }

    public int size() {
        return values.length;
    }

    public Object valueAt(int index) {
        return values[index];
    }
}
