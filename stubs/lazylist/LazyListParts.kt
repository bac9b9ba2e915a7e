// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt.
package lazylist

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.p_2
import androidx.compose.ui.Modifier
import ml.tensor.AppHelper

class ListScrollState {
    class PlacementAnimator {
        @JvmField
        val modifier: Modifier = Modifier
    }

    /**
     * Each modifier here is the empty Modifier, where Compose's LazyListState supplies working
     * remeasurement and await-layout modifiers.
     */
    @JvmField
    val layoutModifier: Modifier = Modifier

    @JvmField
    val awaitLayoutModifier: Modifier = Modifier

    @JvmField
    val boundsInfo: Any? = null

    @JvmField
    val placementAnimator = PlacementAnimator()

    @JvmField
    val interactionSource = MutableInteractionSource()

    @JvmField
    val prefetchState: Any? = null
}

class PinnedItemList

class SemanticState(@JvmField val state: ListScrollState)

class BeyondBoundsState(@JvmField val state: ListScrollState)

class ListMeasurePolicy(
    @JvmField val state: ListScrollState,
    @JvmField val contentPadding: Any?,
    @JvmField val reverseLayout: Boolean,
    @JvmField val itemProvider: Any?,
    @JvmField val pinnedItemList: PinnedItemList,
    @JvmField val flingBehavior: Any?,
    @JvmField val userScrollEnabled: Any?,
    @JvmField val coroutineScope: Any?,
    @JvmField val graphics: Any?
) : (Any?, Any?) -> Any? {
    /**
     * Always gives null, whereas Compose's lazy-list measure policy measures the visible items and
     * returns a measure result.
     */
    override fun invoke(scope: Any?, constraints: Any?): Any? = null
}

/** Recomposes the lazy list with the arguments it was first called with. */
class LazyListRestarter(
    private val modifier: Modifier,
    private val state: ListScrollState,
    private val pinnedItemList: PinnedItemList,
    private val contentPadding: androidx.compose.foundation.layout.y_2,
    private val reverseLayout: Boolean,
    private val verticalArrangement: scrolling.ScrollFling,
    private val horizontalAlignment: Boolean,
    private val flingBehavior: androidx.compose.foundation.layout.c_2,
    private val userScrollEnabled: androidx.compose.foundation.layout.b_2,
    private val content: Function1<*, *>,
    private val changed: Int,
    private val changed1: Int
) : (p_2, Int) -> Unit {
    override fun invoke(composer: p_2, force: Int) {
        AppHelper.renderLazyLayout(
            modifier, state, pinnedItemList, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
            flingBehavior, userScrollEnabled, content, composer, changed or 1, changed1
        )
    }
}
