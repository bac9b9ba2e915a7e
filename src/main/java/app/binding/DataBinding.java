package app.binding;

import android.view.View;

/**
 * The data-binding base under the name the plan-card bindings (app.phase) import: the app's
 * databinding.DataBinding.
 */
public abstract class DataBinding extends databinding.DataBinding {
    protected DataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
