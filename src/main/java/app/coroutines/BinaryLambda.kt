/*
 * Same lambda-or-continuation base as ArityLambda, but fixed to two parameters. toString is final,
 * so subclasses cannot change how it renders.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class BinaryLambda(completion: Continuation<Any?>?) :
    ContinuationWithContext(completion), FunctionBase<Any?> {

    final override val arity: Int = 2

    final override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}
