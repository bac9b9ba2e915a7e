// Compose foundation's lazy-list state pieces under the renamed names WorkoutHelpers.ItemList uses: Node the list
// state, StateInitializer the initializer its saveable state is made with, AnimationDefaults its default sizes.
package app.animation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.dp

typealias Node = LazyListState

/** Makes a list state at the first visible item index and scroll offset (kind is the caller's tag). */
class StateInitializer(
    private val firstVisibleItemIndex: Int,
    private val firstVisibleItemScrollOffset: Int,
    private val kind: Int
) : () -> LazyListState {
    override fun invoke(): LazyListState = LazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset)
}

object AnimationDefaults {
    /** The default content padding around the list (none). */
    val baseSize = 0.dp
}
