/*
 * Holds the root component and a provider made by wrapping ProviderFactory in
 * SingleInstanceProvider, so ProviderImpl creation goes through that wrapper.
 */
package app.di;

import providers.Module;
import providers.SingleInstanceProvider;

public final class ScopedComponent implements scope.ScopeProvider, scope.ScopedHandler, injector.ServiceInjector, components.ApplyClickListener {
    public final ScopedComponent self = this;
    public final AppComponent2 appModule;
    public final Module provider;

    public ScopedComponent(AppComponent2 rootComponent) {
        this.appModule = rootComponent;
        this.provider = SingleInstanceProvider.of(new ProviderFactory());
    }
}
