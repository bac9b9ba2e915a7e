/*
 * Seeds a FontScaleAdjuster's scale from the current scale-flow value and launches a child
 * coroutine over that flow. It then suspends in CoroutineBuilders.withContext on recomposer.a,
 * running a loop built from the recomposer and the current coroutine context. The finally block
 * runs whether that call returns, fails or is cancelled.
 */
package app.task

import android.view.View
import androidx.compose.runtime.d_2
import androidx.compose.runtime.v0_2
import androidx.compose.runtime.x0_2
import androidx.compose.runtime.y0_2
import androidx.lifecycle.x_2
import app.tasks.CoroutineBuilders
import kotlinx.coroutines.Job as CoroutineJobHandle
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

suspend fun CoroutineScope.collectFontScale(
    elementRef: Ref.ObjectRef<FontScaleAdjuster?>,
    recomposer: y0_2,
    lifecycleOwner: x_2,
    observer: FontScaleObserver,
    hostView: View
) {
    var collectorJob: CoroutineJobHandle? = null
    try {
        val element = elementRef.element
        // With no element nothing is launched and collectorJob stays null, so the finally block
        // only makes the lifecycle call.
        if (element != null) {
            val scaleFlow = FontScaleSource.scaleFlowFor(hostView.context.applicationContext)
            // The current value is applied synchronously, so the element already holds a scale
            // before the launched coroutine runs.
            val initial = scaleFlow.value.toFloat()
            element.fontScaleState.setFontScale(initial)
            val scaleCollector: CoroutineJobHandle = CoroutineBuilders.launch(
                this,
                null,
                null,
                FontScaleObserverCoroutine(
                    scaleFlow,
                    element,
                    null
                ),
                3
            )
            collectorJob = scaleCollector
        }

        val recomposerRunner = x0_2(recomposer, null)
        val coroutineContext = d_2.A(
            kotlin.coroutines.coroutineContext
        )
        val loop = v0_2(recomposer, recomposerRunner, coroutineContext, null)
        CoroutineBuilders.withContext(recomposer.a, loop)
    } finally {
        // The launched coroutine is cancelled once the loop ends, and observer is then passed to
        // lifecycle.b.
        collectorJob?.cancel(null)
        lifecycleOwner.lifecycle.b(observer)
    }
}
