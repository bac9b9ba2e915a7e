/*
 * Throwable that skips stack capture, because fillInStackTrace returns it unchanged.
 */
package app.notify;

public final class TerminatedException
extends Throwable {
    private static final long serialVersionUID = -4649703670690200604L;

    public TerminatedException(String message) {
        super(message);
    }

    @Override
    public Throwable fillInStackTrace() {
        return this;
    }
}
