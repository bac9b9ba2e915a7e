/*
 * Builds a Firebase component by routing create to one of three static factories, chosen by type
 * and fed the two stored objects after casting.
 */
package app.firebase.factory;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.functions.FunctionsRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class FirebaseComponentFactory implements ComponentFactory {
    public final int type;
    public final Object first;
    public final Object second;

    public FirebaseComponentFactory(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Type 0 goes to ComponentMonitor, 1 to FunctionsRegistrar, and any other value to
        // LibraryVersionComponent; first and second must have the types each cast expects, or
        // create throws ClassCastException.
        switch (type) {
            case 0:
                return ComponentMonitor.a((String) this.first, (Component) this.second, container);
            case 1:
                return FunctionsRegistrar.a((Qualified) this.first, (Qualified) this.second, container);
            default:
                return LibraryVersionComponent.a((String) this.first, (LibraryVersionComponent.VersionExtractor) this.second, container);
        }
    }
}
