/*
 * A Module whose get builds a new providers.ProviderImpl.
 */
package app.di;

import providers.Module;

public final class ProviderFactory implements Module {
    @Override
    public final Object get() {
        return new providers.ProviderImpl();
    }
}
