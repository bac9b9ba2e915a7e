/*
 * Stateless ExerciseAction subclass exposed as a single shared object through INSTANCE.
 */
package app.exercise2;

public final class IdleResult extends ExerciseAction {
    public static final IdleResult INSTANCE = new IdleResult();
}
