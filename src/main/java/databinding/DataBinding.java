package databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the app's data-binding classes, under the name they use: a ViewDataBinding whose
 * helpers are open to the bindings and to the screens that inflate them.
 */
public abstract class DataBinding extends ViewDataBinding {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    protected DataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /** setRootTag, open to the data-binding mappers that build the bindings. */
    public final void h0(View root) {
        setRootTag(root);
    }

    /** Asks for the bindings to run again, under the name the generated bindings call. */
    protected void scheduleRebind() {
        requestRebind();
    }

    /** The views under root, indexed by their binding positions. */
    public static Object[] mapBindings(View root, int numBindings, ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings((DataBindingComponent) null, root, numBindings, includes, viewsWithIds);
    }

    public static int getColorFromResource(View view, int resourceId) {
        return ViewDataBinding.getColorFromResource(view, resourceId);
    }

    /** Inflates layoutId and returns the binding the data-binding mapper makes for it. */
    public static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        return ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent);
    }
}
