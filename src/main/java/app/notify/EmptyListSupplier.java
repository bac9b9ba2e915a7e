/*
 * Stateless singleton that returns a new empty ArrayList from both call and apply, ignoring
 * apply's argument, so no two callers ever share a list.
 */
package app.notify;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import io.reactivex.functions.Function;

public enum EmptyListSupplier implements Callable,
Function {
    INSTANCE;


    private EmptyListSupplier() {
    }

    @Override
    public final Object apply(Object object) {
        return new ArrayList<Object>();
    }

    @Override
    public final Object call() {
        return new ArrayList<Object>();
    }
}
