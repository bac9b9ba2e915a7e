// Stand-in for the binder stub of Google Fit's data-source listener (Google Fit not served): a local
// binder under the descriptor it is given; asInterface gives the local listener or wraps a remote binder.
package app.parcel2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class BinderStub extends Binder implements DataSourceListener {
    public static final String DESCRIPTOR = "com.google.android.gms.fitness.data.IDataSourceListener";

    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static DataSourceListener asInterface(IBinder binder) {
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof DataSourceListener) {
            return (DataSourceListener) local;
        }
        return () -> binder;
    }
}
