/*
 * Provides one shared WorkoutSection instance, reachable as EmptyWorkoutState.instance.
 */
package app.freestyle2;

public final class EmptyWorkoutState extends WorkoutSection {
    public static final EmptyWorkoutState instance = new EmptyWorkoutState();
}
