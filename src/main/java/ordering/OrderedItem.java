package ordering;

/** An item that SortOrderComparator kind 3 orders by order, ascending. */
public class OrderedItem {
    public int order;
}
