/*
 * Base for suspend lambdas whose arity is fixed at construction. Without a completion it prints as
 * a lambda; with one, it prints as a continuation.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class ArityLambda(override val arity: Int, completion: Continuation<Any?>?) :
    ContinuationWithContext(completion), FunctionBase<Any?> {

    public override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}
