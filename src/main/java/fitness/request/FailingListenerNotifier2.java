/*
 * ListenerHolder notifier whose notifyListener hands the listener to StringFormatter.consume and
 * then always throws NullPointerException, since throw null does so. onNotifyListenerFailed does
 * nothing.
 */
package fitness.request;

import com.google.android.gms.common.api.internal.ListenerHolder;

import app.kotlin.StringFormatter;

public final class FailingListenerNotifier2 implements ListenerHolder.Notifier {

	@Override
	public final void notifyListener(Object listener) {
		StringFormatter.consume(listener);
		throw null;
	}
	
	@Override
	public final void onNotifyListenerFailed() {
	}
}
