package t1

import android.content.Context
import androidx.core.os.UserManagerCompat

object n_2 {
    /** Whether the user's storage is unlocked (UserManagerCompat under the name the code uses). */
    @JvmStatic
    fun a(context: Context): Boolean = UserManagerCompat.isUserUnlocked(context)
}
