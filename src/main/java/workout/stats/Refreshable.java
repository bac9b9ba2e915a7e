/*
 * Declares a single no-argument refresh() callback that returns nothing.
 */
package workout.stats;

public interface Refreshable {
    void refresh();
}
