/*
 * One shared zero-length int array, created once when the class loads.
 */
package app.textwatch2;

public abstract class EmptyArrays {
    public static final int[] EMPTY_INTS = new int[0];
}
