// Stand-in for Google Fit's data-source listener binder interface (Google Fit not served).
package app.parcel2;

import android.os.IInterface;

public interface DataSourceListener extends IInterface {
}
