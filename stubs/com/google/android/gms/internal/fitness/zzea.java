// Google Fit internal name the code uses: a binder callback interface
// of the Fitness service; obtained from a binder with its stub class.
package com.google.android.gms.internal.fitness;

import android.os.IInterface;

public interface zzea extends IInterface {
}
