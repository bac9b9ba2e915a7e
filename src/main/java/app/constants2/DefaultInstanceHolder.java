/*
 * Holds one shared EmptyDefaults instance, created when the class first loads.
 */
package app.constants2;

public abstract class DefaultInstanceHolder {
    public static final defaults.EmptyDefaults INSTANCE = new defaults.EmptyDefaults();
}
