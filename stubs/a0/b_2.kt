// Stand-in for Compose's composable-lambda implementation under the renamed name the calendar and theme code use
// (key, body, tracked): hands on to composelambda.ComposableLambda, whose body takes the composer as p_2.
package a0

import androidx.compose.runtime.Composer
import composelambda.ComposableLambda

class b_2 private constructor(@JvmField val lambda: ComposableLambda) :
    (Composer, Int) -> Unit by lambda,
    (Any?, Composer, Int) -> Unit by lambda,
    (Any?, Any?, Composer, Int) -> Unit by lambda {
    @Suppress("UNUSED_PARAMETER")
    constructor(key: Int, block: Any, tracked: Boolean) : this(ComposableLambda(key, block))
}
