/*
 * Base Google Play services client for the SmsRetriever API: both constructors bind it, from an
 * Activity or a Context, to one shared Api definition with no options and default settings.
 */
package app.sms;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.internal.auth_api_phone.zzw;

/**
 * {@link GoogleApi} for the SmsRetriever API.
 */
public abstract class SmsRetrieverClient extends GoogleApi<Api.ApiOptions.NoOptions> {
    private static final Api.ClientKey<zzw> CLIENT_KEY = new Api.ClientKey<>();
    private static final Api.AbstractClientBuilder<?, ?> CLIENT_BUILDER = new SmsRetrieverClientBuilder();
    /**
     * Declared after CLIENT_KEY and CLIENT_BUILDER because static initializers run in textual
     * order, and both must already be set when this Api is built.
     */
    private static final Api<Api.ApiOptions.NoOptions> API = new Api("SmsRetriever.API", CLIENT_BUILDER, CLIENT_KEY);

    public SmsRetrieverClient(@NonNull Activity activity) {
        super(activity, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public SmsRetrieverClient(@NonNull Context context) {
        super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }
}
