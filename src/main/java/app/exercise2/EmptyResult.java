/*
 * Stateless ExerciseAction subclass shared as one object through INSTANCE.
 */
package app.exercise2;

public final class EmptyResult extends ExerciseAction {
    public static final EmptyResult INSTANCE = new EmptyResult();
}
