/*
 * Marker binder interface with no methods, implemented by the scan callback proxy and stub.
 */
package fitness.request;

import android.os.IInterface;

public interface BleScanCallback extends IInterface {
}
