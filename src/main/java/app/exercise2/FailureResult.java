/*
 * Stateless ResultEvent shared through INSTANCE; SaveFinishedExerciseAction posts it when building
 * state throws.
 */
package app.exercise2;

public final class FailureResult extends ResultEvent {
    public static final FailureResult INSTANCE = new FailureResult();
}
