// Stand-in for a renamed WorkManager internal (its settable future: value holds the result, a Throwable box or a FutureCancellation); only the merged kinds of app/tasks/BackgroundTask reach it.
package app.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Holds one result, failure or cancellation, set once: later sets return false, get waits until it
 * is set, and queued listeners run when it completes.
 */
public class SettableFuture implements ListenableFuture<Object> {
    private static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }

    private static final Object UNSET = new Object();
    public volatile Object value = UNSET;
    private final List<Runnable> listeners = new ArrayList<>();

    private boolean complete(Object newValue) {
        List<Runnable> toRun;
        synchronized (this) {
            if (value != UNSET) {
                return false;
            }
            value = newValue;
            notifyAll();
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    public boolean set(Object result) {
        return complete(result);
    }

    public boolean setException(Throwable throwable) {
        return complete(new Failure(throwable));
    }

    /** Completes with what future gives once it is done. */
    public boolean setFuture(ListenableFuture<?> future) {
        // Unlike AbstractFuture, this stub always returns true, even when this future is already
        // done, and never cancels the given future when this one is cancelled.
        future.addListener(() -> {
            try {
                set(future.get());
            } catch (ExecutionException e) {
                setException(e.getCause());
            } catch (Throwable t) {
                setException(t);
            }
        }, Runnable::run);
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (value == UNSET) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // mayInterruptIfRunning is ignored here, unlike AbstractFuture, which records it and
        // interrupts the running task.
        return complete(new Failure(new CancellationException()));
    }

    @Override
    public boolean isCancelled() {
        Object current = value;
        return current instanceof Failure && ((Failure) current).cause instanceof CancellationException;
    }

    @Override
    public boolean isDone() {
        return value != UNSET;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (value == UNSET) {
            wait();
        }
        return unwrap();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        while (value == UNSET) {
            long left = deadline - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return unwrap();
    }

    private Object unwrap() throws ExecutionException {
        Object current = value;
        if (current instanceof Failure) {
            Throwable cause = ((Failure) current).cause;
            if (cause instanceof CancellationException) {
                throw (CancellationException) cause;
            }
            throw new ExecutionException(cause);
        }
        return current;
    }
}
