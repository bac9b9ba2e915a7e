/*
 * Empty abstract base that SuccessResult and FailureResult both extend, carrying no state.
 */
package app.exercise2;

public abstract class ResultEvent {
}
