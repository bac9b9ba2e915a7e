// Stand-in for the array map that RecyclerView's view-info store keeps (TaggedPair's first); hands on to androidx.collection.SimpleArrayMap.
package collection;

import androidx.collection.SimpleArrayMap;

public class FocusHelper extends SimpleArrayMap<Object, Object> {
    public FocusHelper(int capacity) {
        super(capacity);
    }
}
