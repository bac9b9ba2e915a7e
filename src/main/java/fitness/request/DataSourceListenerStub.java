/*
 * Binder stub registered under the fitness IDataSourceListener interface descriptor that carries a
 * ListenerHolder. Preconditions.checkNotNull runs at construction, so listenerHolder is never null
 * afterward.
 */
package fitness.request;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.Preconditions;

import app.parcel2.BinderStub;

public final class DataSourceListenerStub extends BinderStub {
	
	public final ListenerHolder listenerHolder;
	
	public DataSourceListenerStub(ListenerHolder listenerHolder) {
		super("com.google.android.gms.fitness.data.IDataSourceListener");
		this.listenerHolder = Preconditions.checkNotNull(listenerHolder);
	}	
}
