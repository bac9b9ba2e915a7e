// Google Fit internal name the code calls: zzg, the Fitness Api the fitness clients are built
// for. Its client is never connected here: the stand-in clients keep their data on this machine.
package com.google.android.gms.internal.fitness;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import java.lang.reflect.Proxy;

public final class zzaq {
    private static final Api.ClientKey<Api.Client> KEY = new Api.ClientKey<>();

    public static final Api<y5.h_2> zzg = new Api<>("Fitness.CLIENT", new Api.AbstractClientBuilder<Api.Client, y5.h_2>() {
        @Override
        public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, y5.h_2 options,
                                      GoogleApiClient.ConnectionCallbacks callbacks,
                                      GoogleApiClient.OnConnectionFailedListener listener) {
            // Play services builds the client as soon as a fitness client is made: it gets one that never
            // connects (false, 0 or null to every question).
            return (Api.Client) Proxy.newProxyInstance(Api.Client.class.getClassLoader(), new Class<?>[]{Api.Client.class},
                    (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "equals": return proxy == args[0];
                            case "hashCode": return System.identityHashCode(proxy);
                            case "toString": return "Fitness.CLIENT (not connected)";
                        }
                        Class<?> type = method.getReturnType();
                        return type == boolean.class ? Boolean.FALSE : type == int.class ? (Object) 0 : null;
                    });
        }
    }, KEY);
}
