package app.scroll

import androidx.compose.ui.unit.Velocity
import app.node.findNearestAncestor
import kotlinx.coroutines.CoroutineScope

/**
 * Delegate that allows to dispatch fling events from the nested scroll child to its parents in suspend manner.
 */
class NestedScrollDelegate {

    /**
     * When null or not enabled, both dispatch methods return Velocity.Zero without calling any
     * node.
     */
    var parent: ScrollNode? = null
    var scope: CoroutineScope? = null
    /**
     * Reads scope on each call, so a scope assigned after construction is still found.
     */
    var scopeProvider: () -> CoroutineScope? = { scope }

    /**
     * Returns the [CoroutineScope] given by [scopeProvider].
     */
    fun getCoroutineScope(): CoroutineScope = checkNotNull(scopeProvider()) {
        "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first."
    }

    /**
     * Call [ScrollNode.preFling] of the nearest ancestor of the enabled [parent] passing in [available]
     * velocity and return the velocity it reports, or zero when there is none.
     */
    suspend fun dispatchPreFling(available: Velocity): Velocity =
        (parent?.takeIf { it.enabled }?.let { findNearestAncestor(it) as ScrollNode? }?.preFling(available) ?: Velocity.Zero)

    /**
     * Call [ScrollNode.postFling] of the nearest ancestor of the enabled [parent] passing in [consumed] and
     * [available] velocity and return the velocity it reports, or zero when there is none.
     */
    suspend fun dispatchPostFling(
        consumed: Velocity,
        available: Velocity
    ): Velocity = (parent?.takeIf { it.enabled }?.let { findNearestAncestor(it) as ScrollNode? }?.postFling(consumed, available) ?: Velocity.Zero)
}
