// Stand-in for a renamed BouncyCastle internal (the privileged class load of its class utilities); only app.util4.AppUtils reaches it.
package privileged

import java.security.PrivilegedAction

class LoadClassAction(val name: String, val kind: Int) : PrivilegedAction<Any?> {
    override fun run(): Any? = try {
        Class.forName(name)
    } catch (e: ClassNotFoundException) {
        null
    }
}
