/*
 * Notifier with the same shape as its sibling: notifyListener passes the listener to
 * StringFormatter.consume and then throws NullPointerException, and failure notification is a
 * no-op.
 */
package fitness.request;

import com.google.android.gms.common.api.internal.ListenerHolder;

import app.kotlin.StringFormatter;

public final class FailingNotifier implements ListenerHolder.Notifier {

	@Override
	public final void notifyListener(Object listener) {
		StringFormatter.consume(listener);
		throw null;
	}
	
	@Override
	public final void onNotifyListenerFailed() {
	}
}
