package app.di;

import provision.Module;
import provision.SingleInstanceProvider;

public final class ScopedComponent implements scope.ScopeProvider, scope.ScopedHandler, injector.ServiceInjector {
    public final ScopedComponent self = this;
    public final RootComponent appModule;
    public final Module provider;

    public ScopedComponent(RootComponent rootComponent) {
        this.appModule = rootComponent;
        // The bare factory creates a new ProviderImpl on each get(), so it is wrapped once per
        // ScopedComponent.
        this.provider = SingleInstanceProvider.of(new ProviderFactory());
    }
}
