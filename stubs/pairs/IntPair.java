// Stand-in for the renamed library int pair that only the merged comparators' kinds reach (app.sort.SortOrderComparator kind 1, app.model.workout.SortComparator kind 6); nothing in the tree builds one.
package pairs;

public final class IntPair {
    public final int primary;
    public final int secondary;
    /** The second value under the name SortComparator reads. */
    public final int second;

    public IntPair(int primary, int secondary) {
        this.primary = primary;
        this.secondary = secondary;
        this.second = secondary;
    }
}
