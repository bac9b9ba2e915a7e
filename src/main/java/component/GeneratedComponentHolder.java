package component;

/**
 * Anything that holds a generated DI component: the application, an activity, a fragment or a
 * component manager. The other packages' GeneratedComponentHolder types extend this one.
 */
public interface GeneratedComponentHolder {
    Object generatedComponent();
}
