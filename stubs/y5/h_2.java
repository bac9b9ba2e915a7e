// Google Fit's FitnessOptions-for-an-account under the decompiled name the code calls: the
// options the fitness clients are built with (the signed-in account).
package y5;

import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Api;

public class h_2 implements Api.ApiOptions.HasGoogleSignInAccountOptions {
    private final GoogleSignInAccount account;

    public h_2(Context context, GoogleSignInAccount account) {
        this.account = account;
    }

    @Override
    public GoogleSignInAccount getGoogleSignInAccount() {
        return account;
    }
}
