package components;

/** Entry point of the view-model component (DependencyProvider). */
public interface ApplyClickListener {
}
