// Stand-in for Facebook login internals under their renamed names; only DelegateHandler's Facebook kinds reach them.
package t4

import android.os.Bundle
import com.facebook.FacebookException

/** A login request. */
open class q_2

/** A login method that ends in a web dialog: q gets the dialog's values or error. */
interface I_2 {
    fun q(request: q_2, values: Bundle?, error: FacebookException?)
}

/** A login's result: a its access token, whose e is the token string. */
class C_2(@JvmField val a: Token) {
    class Token(@JvmField val e: String)
}
