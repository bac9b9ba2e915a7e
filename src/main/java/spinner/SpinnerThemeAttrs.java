/*
 * Declares one shared constant array of six fixed int ids.
 */
package spinner;

public abstract class SpinnerThemeAttrs {
    public static final int[] THEME_ATTRS = {2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735};
}
