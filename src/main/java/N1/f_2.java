package N1;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the data-binding classes, under the short names they call: the app's DataBinding whose
 * executeBindings, invalidateAll and hasPendingBindings are the subclasses' X, d0 and b0.
 */
public abstract class f_2 extends databinding.DataBinding {
    public static final int x = Build.VERSION.SDK_INT;

    /** The bound layout's root view, as a field for the callers that read it so. */
    public final View rootView;

    public f_2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = root;
    }

    /** Maps the views under root into an array indexed by their binding positions. */
    public static Object[] f0(View root, int numBindings, ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    public static int a0(View view, int colorResId) {
        return getColorFromResource(view, colorResId);
    }

    public abstract void X();

    public abstract void d0();

    public abstract boolean b0();

    public final void g0() {
        requestRebind();
    }

    /** The bound layout's root view. */
    public final View getRootView() {
        return getRoot();
    }

    public final void G() {
        notifyChange();
    }

    @Override
    protected final void executeBindings() {
        X();
    }

    @Override
    public final void invalidateAll() {
        d0();
    }

    @Override
    public final boolean hasPendingBindings() {
        return b0();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
