package viewbinding;

/** The view binding interface under the name this package imports; it is androidx.viewbinding.ViewBinding. */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
