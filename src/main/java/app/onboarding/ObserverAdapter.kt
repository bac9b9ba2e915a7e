package app.onboarding

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function so it can be registered as a LiveData observer.
class ObserverAdapter(
    val function: Function1<Nothing, Unit>,
)
    : Observer<Any?>, FunctionAdapter {
    // Callers also pass the decompiled kind number first; it does not change the wrapping
    constructor(kind: Int, function: Function1<Nothing, Unit>) : this(function)

    override fun getFunctionDelegate(): Function<*> = function

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (function as (Any?) -> Unit).invoke(value)
    }

    /**
     * Equality and hash follow the wrapped function, so two adapters around one function count as
     * the same observer to LiveData.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    override fun hashCode(): kotlin.Int {
        return getFunctionDelegate().hashCode()
    }
}
