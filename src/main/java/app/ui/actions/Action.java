/*
 * Single-method callback whose run takes no arguments and returns nothing.
 */
package app.ui.actions;

public interface Action {
    void run();
}
