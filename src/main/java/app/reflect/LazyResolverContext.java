/*
 * ResolverContext backed by a given Storage, plus one class-wide lazy value whose initializer is
 * LazyFactories.contextInitializer.
 */
package app.reflect;

import lazy.Lazy;
import lazy.LazyKt;

import storage.Storage;

public final class LazyResolverContext extends ResolverContext
{
    //region Static Fields
    public static final Lazy lazyResolver;
    //endregion

    static
    {
        lazyResolver = LazyKt.lazy(LazyFactories.contextInitializer);
    }

    public LazyResolverContext(Storage storage)
    {
        super(storage);
    }
}
