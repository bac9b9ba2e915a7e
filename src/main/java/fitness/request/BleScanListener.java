/*
 * Binds the scan callback stub to a ListenerHolder, which the stub's dispatch casts to and
 * notifies.
 */
package fitness.request;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.Preconditions;

public final class BleScanListener extends BleScanCallbackStub {
    public final ListenerHolder holder;

    public BleScanListener(ListenerHolder listenerHolder) {
        super("com.google.android.gms.fitness.request.IBleScanCallback");
        // checkNotNull rejects a null holder at construction, so dispatch can use holder without
        // its own check.
        this.holder = Preconditions.checkNotNull(listenerHolder);
    }
}
