/*
 * Factory that the Google Play services API machinery uses to create the connection client for the
 * Api defined in SmsRetrieverClient.
 */
package app.sms;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth_api_phone.zzw;

/**
 * Builds the client used by {@link SmsRetrieverClient}.
 */
public final class SmsRetrieverClientBuilder extends Api.AbstractClientBuilder<zzw, Api.ApiOptions.NoOptions> {

    @Override
    public final zzw buildClient(Context context, Looper looper, ClientSettings settings,
                                        Api.ApiOptions.NoOptions options, ConnectionCallbacks connectionCallbacks,
                                        OnConnectionFailedListener onConnectionFailedListener) {
        // Forwards the context, looper, settings and both connection callbacks to the new client;
        // the NoOptions argument carries nothing and is not used.
        return new zzw(context, looper, settings, connectionCallbacks, onConnectionFailedListener);
    }
}
