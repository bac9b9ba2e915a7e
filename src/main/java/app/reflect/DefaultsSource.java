package app.reflect;

/**
 * Exposes the shared Defaults instance as a constant to implementing types.
 */
public interface DefaultsSource {
    Defaults DEFAULTS = Defaults.instance;
}
