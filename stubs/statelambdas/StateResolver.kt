// Stand-in for a renamed kotlin-reflect lambda (kind 9: the Java nullability annotation state of a name, taken from the
// most specific entry of the holder's state map); only app.analytics.WrapperHandler reaches it.
package statelambdas

import app.analytics.WrapperHandler
import kotlin.reflect.jvm.internal.impl.name.FqName

class StateResolver(val holder: WrapperHandler, val kind: Int) : (FqName) -> Any? {
    override fun invoke(fqName: FqName): Any? {
        val states = holder.primary as Map<*, *>
        var name: FqName? = fqName
        while (name != null) {
            states[name]?.let { return it }
            name = if (name.isRoot) null else name.parent()
        }
        return null
    }
}
