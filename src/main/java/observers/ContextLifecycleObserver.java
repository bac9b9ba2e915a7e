/*
 * Clears a fragment context wrapper's two inflater fields when the observed lifecycle reaches
 * ON_DESTROY; every other event leaves them as they are.
 */
package observers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import injection.FragmentContextWrapper;

/** Drops a fragment context wrapper's inflaters when its fragment is destroyed (kind 5). */
public final class ContextLifecycleObserver implements LifecycleEventObserver {
    public final FragmentContextWrapper wrapper;
    public final int kind;

    public ContextLifecycleObserver(FragmentContextWrapper wrapper, int kind) {
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Both fields are nulled together, so neither inflater stays reachable through this
            // wrapper once its lifecycle is destroyed.
            wrapper.baseInflater = null;
            wrapper.cachedInflater = null;
        }
    }
}
