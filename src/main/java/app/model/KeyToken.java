/*
 * Immutable value pairing a character with a count and a pressed flag.
 */
package app.model;

final public class KeyToken {
    public final char key;
    public final int count;
    public final boolean pressed;

    public KeyToken(char key, int count, boolean pressed) {
        this.key = key;
        this.count = count;
        this.pressed = pressed;
    }
}
