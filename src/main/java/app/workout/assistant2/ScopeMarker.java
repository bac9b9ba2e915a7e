/*
 * Declares an empty interface with no methods for types to implement.
 */
package app.workout.assistant2;

public interface ScopeMarker {
}
