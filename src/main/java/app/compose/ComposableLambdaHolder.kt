package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.p_2

/**
 * A composable lambda made from a (p_2, Int) body, as the compose compiler's
 * composableLambdaInstance(key, tracked, block) makes them; the body runs in the current composition.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ComposableLambdaHolder(key: Int, block: Function2<*, *, *>, tracked: Boolean): @Composable () -> Unit = {
    (block as Function2<p_2, Int, Any?>).invoke(p_2.of(currentComposer), 0)
}
