/*
 * Lock-free helpers that gather errors into an AtomicReference until a shared TERMINATED marker
 * closes it.
 */
package app.notify;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ExceptionHelper {
    /**
     * Sentinel left behind by takeError; once it is stored, addError refuses new errors.
     */
    public static final TerminatedException TERMINATED = new TerminatedException("No further exceptions");

    /**
     * Returns true after storing the error, merging any earlier one into a CompositeException; for
     * example, A then B stores CompositeException(A, B). Returns false once the reference is
     * terminated.
     */
    public static boolean addError(AtomicReference atomicReference, Throwable throwable) {
        Throwable throwable2;
        Throwable throwable3;
        do {
            if ((throwable2 = (Throwable)atomicReference.get()) == TERMINATED) {
                return false;
            }
            throwable3 = throwable2 == null ? throwable : new CompositeException(throwable2, throwable);
            do {
                if (atomicReference.compareAndSet(throwable2, throwable3)) {
                    return true;
                }
            } while (atomicReference.get() == throwable2);
        } while (true);
    }

    /**
     * Returns the gathered error, or null if there is none, and leaves TERMINATED behind; a second
     * call returns TERMINATED itself.
     */
    public static Throwable takeError(AtomicReference atomicReference) {
        Throwable throwable = (Throwable)atomicReference.get();
        TerminatedException terminatedException = TERMINATED;
        if (throwable != terminatedException) {
            throwable = (Throwable)atomicReference.getAndSet(terminatedException);
        }
        return throwable;
    }

    public static RuntimeException wrapUnchecked(Throwable throwable) {
        // Errors are rethrown, runtime exceptions returned unchanged, and checked throwables
        // wrapped in a new RuntimeException.
        if (throwable instanceof Error) {
            throw (Error)throwable;
        }
        if (throwable instanceof RuntimeException) {
            return (RuntimeException)throwable;
        }
        return new RuntimeException(throwable);
    }
}
