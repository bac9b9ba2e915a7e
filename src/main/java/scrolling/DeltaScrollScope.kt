package scrolling

import androidx.compose.foundation.gestures.ScrollScope

/** The scope a scroll block runs in: each scrollBy goes to the controller's raw delta. */
class DeltaScrollScope(val controller: ScrollController) : ScrollScope {
    override fun scrollBy(pixels: Float): Float = controller.dispatchRawDelta(pixels)
}
