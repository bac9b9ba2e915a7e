package scrolling

import androidx.compose.foundation.gestures.ScrollScope
import app.binding.LayoutBinding
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.MutatePriority

/**
 * One scroll of the scroll-state holder: the block runs in the holder's scroll scope (second)
 * while it holds the holder's lock (third) at the given priority.
 */
class ScrollTask(
    val holder: LayoutBinding,
    val priority: MutatePriority,
    val block: Function2<*, *, *>,
    val continuation: Any?
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        val scope = holder.second as ScrollScope
        (holder.third as MutatorMutex).mutateWith(scope, priority, block as suspend ScrollScope.() -> Unit)
    }
}
