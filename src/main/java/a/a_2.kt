package a

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/** The Google account signed in on this device, under the name the code calls (Play services' GoogleSignIn). */
object a_2 {
    @JvmStatic
    fun o(context: Context): GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(context)
}
