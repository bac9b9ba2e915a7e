package app.exercise2;

/**
 * Stateless singleton result. Use INSTANCE rather than new instances.
 */
public final class SuccessResult extends ResultEvent {
    public static final SuccessResult INSTANCE = new SuccessResult();
}
