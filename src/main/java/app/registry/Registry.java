/*
 * Holds one shared static raw ArrayList for the whole program.
 */
package app.registry;

import java.util.ArrayList;

public abstract class Registry {
    public static final ArrayList items = new ArrayList();
}
