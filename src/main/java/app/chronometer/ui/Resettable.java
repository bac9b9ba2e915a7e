/*
 * Declares a single no-argument reset() callback that returns nothing.
 */
package app.chronometer.ui;

public interface Resettable {
    void reset();
}
