/*
 * Holds one shared ColorDefaults instance, created when the class first loads.
 */
package app.constants2;

import defaults.ColorDefaults;

public abstract class ColorHolder {
    public static final ColorDefaults INSTANCE = new ColorDefaults();
}
