// Stand-in for Compose's composable-lambda wrapper (rememberComposableLambda / composableLambdaInstance) under the renamed package the merged utils import.
package composelambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.p_2

/**
 * A composable lambda around a body that takes the composer as p_2: the runtime calls it with its
 * Composer, with 0, 1 or 2 leading arguments (content, item content, scoped content).
 */
@Suppress("UNCHECKED_CAST")
class ComposableLambda(@JvmField val key: Int, @JvmField val block: Any) :
    (Composer, Int) -> Unit,
    (Any?, Composer, Int) -> Unit,
    (Any?, Any?, Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        (block as (p_2, Int) -> Any?)(p_2.of(composer), changed)
    }

    override fun invoke(p1: Any?, composer: Composer, changed: Int) {
        (block as (Any?, p_2, Int) -> Any?)(p1, p_2.of(composer), changed)
    }

    override fun invoke(p1: Any?, p2: Any?, composer: Composer, changed: Int) {
        (block as (Any?, Any?, p_2, Int) -> Any?)(p1, p2, p_2.of(composer), changed)
    }
}

object ComposableLambdas {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun create(key: Int, block: Any, composer: p_2): ComposableLambda = ComposableLambda(key, block)
}
