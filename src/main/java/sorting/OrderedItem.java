package sorting;

/** An item that SortComparator kind 2 orders by its sort key, nulls first. */
public class OrderedItem {
    public Comparable sortKey;
}
