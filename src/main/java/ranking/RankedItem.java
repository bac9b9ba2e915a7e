package ranking;

/** An item that SortComparator kind 9 orders by rank, ascending. */
public class RankedItem {
    public int rank;
}
