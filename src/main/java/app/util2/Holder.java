/*
 * Provides a shared Holder instance in INSTANCE, created at class initialization.
 */
package app.util2;

public final class Holder {
    public static final Holder INSTANCE = new Holder();
}
