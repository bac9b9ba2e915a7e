package holders;

/** Same holder as component.GeneratedComponentHolder, under the name this package imports. */
public interface GeneratedComponentHolder extends component.GeneratedComponentHolder {
}
