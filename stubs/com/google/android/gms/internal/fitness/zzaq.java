// Google Fit internal name the code calls: zzg, the Fitness Api the fitness clients are built
// for. Its client is never connected here: the stand-in clients keep their data on this machine.
package com.google.android.gms.internal.fitness;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class zzaq {
    private static final Api.ClientKey<Api.Client> KEY = new Api.ClientKey<>();

    public static final Api<y5.h_2> zzg = new Api<>("Fitness.CLIENT", new Api.AbstractClientBuilder<Api.Client, y5.h_2>() {
        @Override
        public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, y5.h_2 options,
                                      GoogleApiClient.ConnectionCallbacks callbacks,
                                      GoogleApiClient.OnConnectionFailedListener listener) {
            throw new UnsupportedOperationException("Google Fit has no service here; the fitness clients keep data locally");
        }
    }, KEY);
}
