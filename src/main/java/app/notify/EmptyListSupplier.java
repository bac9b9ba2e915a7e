package app.notify;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.rx.Mapper;

/**
 * Single instance. Both entry points return a new ArrayList on every call, never a shared one.
 */
public enum EmptyListSupplier implements Callable,
Mapper {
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
