package keyed;

/** An item that SortOrderComparator kind 23 orders by key, nulls first. */
public class KeyedItem {
    public Comparable key;
}
