package component;

/**
 * Marks a generated component of the graph (root, retained, activity, fragment, view model); the
 * other packages' ServiceInjector types extend this one.
 */
public interface ServiceInjector {
}
