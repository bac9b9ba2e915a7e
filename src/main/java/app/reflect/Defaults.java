/*
 * Holds one shared Defaults instance and a lazy value from LazyFactories.defaultsInitializer,
 * created in PUBLICATION mode.
 */
package app.reflect;

import lazy.LazyKt;
import lazy.LazyThreadSafetyMode;

public final class Defaults {
    public static final Defaults instance = new Defaults();
    public static final Object lazyValue = LazyKt.lazy(
    LazyThreadSafetyMode.PUBLICATION, LazyFactories.defaultsInitializer
    );
}
