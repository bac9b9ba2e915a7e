package injector;

/** Same marker as component.ServiceInjector, under the name this package imports. */
public interface ServiceInjector extends component.ServiceInjector {
}
