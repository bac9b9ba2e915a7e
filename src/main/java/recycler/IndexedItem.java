package recycler;

/** An item that SortComparator kind 27 orders by index, ascending. */
public class IndexedItem {
    public int index;
}
