package androidx.databinding;

/**
 * The component interface the data-binding compiler generates for an app (it is not in the
 * served data-binding jars). The app's bindings have no instance binding adapters, so it has no
 * members.
 */
public interface DataBindingComponent {
}
