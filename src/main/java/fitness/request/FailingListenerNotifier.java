/*
 * Implements ListenerHolder.Notifier. Its notifyListener passes the listener to
 * StringFormatter.accept and then throws, and its failure callback does nothing.
 */
package fitness.request;

import com.google.android.gms.common.api.internal.ListenerHolder;
import app.kotlin.StringFormatter;

public final class FailingListenerNotifier implements ListenerHolder.Notifier {
    @Override
    public final void notifyListener(Object object) {
        StringFormatter.accept(object);
        // Always fails with a NullPointerException.
        throw null;
    }

    @Override
    public final void onNotifyListenerFailed() {
    }
}
