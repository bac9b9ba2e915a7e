package app.ui.adapters

import app.bmi.MeasurementData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.time.Duration.Companion.milliseconds

class ItemExpandCoroutineB(private val adapter: ScreenAdapter, private val position: Int) : suspend (CoroutineScope) -> Unit {
    /** The form ExpandToggleListener builds it in, to launch it as a coroutine body. */
    constructor(adapter: ScreenAdapter, position: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(adapter, position)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    // Collapses every other item, waits briefly, then expands the selected one.
    suspend operator fun invoke() {
        // Every item must be a MeasurementData; any other type throws here, after earlier
        // collapses were already sent.
        adapter.items.forEachIndexed { index, any -> any as MeasurementData
            if (position != index) adapter.notifyPayload(index, "PAYLOAD_COLLAPSE")
        }
        // Cancelling during this wait skips the expand below.
        delay(250.milliseconds)
        adapter.notifyPayload(position, "PAYLOAD_EXPAND")
    }
}
