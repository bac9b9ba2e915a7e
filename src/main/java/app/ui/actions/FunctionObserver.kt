/*
 * Wraps a Kotlin function as a LiveData Observer that passes each change on to it. Equality and
 * hashing go by the wrapped function, so two wrappers around the same function count as equal.
 */
package app.ui.actions

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val value: Int, val function: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
