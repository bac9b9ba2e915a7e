/*
 * Stateless ExerciseAction subclass, reachable as one shared object via INSTANCE.
 */
package app.exercise2;

public final class LoadingResult extends ExerciseAction {
    public static final LoadingResult INSTANCE = new LoadingResult();
}
