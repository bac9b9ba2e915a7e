// Stand-in for the sparse array's marker of a deleted slot.
package collection;

public final class Params {
    public static final Object DELETED = new Object();

    private Params() {}
}
