/*
 * Builds one shared Api descriptor named "WorkAccount.API" when the class loads, from a new client
 * key and a WorkAccountClientBuilder that creates its clients.
 */
package app.auth.workaccount;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth.zzal;

public abstract class WorkAccountApi {
    public static final Api API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        WorkAccountClientBuilder workAccountClientBuilder = new WorkAccountClientBuilder();
        API = new Api<>("WorkAccount.API", workAccountClientBuilder, clientKey);
        new zzal();
    }
}
