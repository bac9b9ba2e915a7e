// Google Fit's Fitness entry point under the decompiled name the code calls: a(context, account)
// gives the History client for the signed-in account.
package y5;

import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApi;

public class a_2 {
    public static GoogleApi<h_2> a(Context context, GoogleSignInAccount account) {
        return new f_2(context, com.google.android.gms.internal.fitness.zzaq.zzg, new h_2(context, account),
                GoogleApi.Settings.DEFAULT_SETTINGS);
    }
}
