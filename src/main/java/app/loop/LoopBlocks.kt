package app.loop

import androidx.core.widget.NestedScrollView
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that runs action whenever condition holds, until its coroutine is cancelled (pollingLoop). */
class PollingLoop(
    private val condition: () -> Boolean,
    private val action: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        pollingLoop(condition, action)
        return Unit
    }
}

/** Coroutine body giving the scroll view's current vertical scroll position. */
class CurrentScrollYBlock(
    private val scrollView: NestedScrollView,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = scrollView.scrollY
}

/** Coroutine body that smoothly scrolls the scroll view to the vertical position start. */
class ScrollAnimationBlock(
    private val scrollView: NestedScrollView,
    private val start: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        scrollView.smoothScrollTo(0, start)
        return Unit
    }
}
