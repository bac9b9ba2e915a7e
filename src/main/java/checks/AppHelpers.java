package checks;

/** The state check the component managers make. */
public final class AppHelpers {
    private AppHelpers() {
    }

    /** Throws IllegalStateException with the formatted message when expression is false. */
    public static void checkState(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        if (!expression) {
            throw new IllegalStateException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }
}
