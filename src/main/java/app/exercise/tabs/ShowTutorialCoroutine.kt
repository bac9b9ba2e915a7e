/*
 * Waits half a second and then emits ShowTutorial on the view model's event only if the local
 * preference, which defaults to true, and the remote config flag are both true. The tutorial
 * handler in MyBodyFragmentCallbacks sets that same preference key to false.
 */
package app.exercise.tabs

import app.billing2.AppHelpers
import app.bodyinfo.BodyInfoEvent
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

suspend fun showTutorialCoroutine(fragment: MyBodyFragment) {
    // delay is cancellable, so cancelling the scope within the first 500 ms means no event is
    // emitted.
    delay(500L)

    val viewModel = fragment.viewModel
    val value = AppHelpers.getBooleanPreference(
        viewModel.repository.context,
        "SHOW_MY_BODY_TUTORIAL",
        true
    )

    if (value && Firebase.remoteConfig.getBoolean("show_my_body_tutorial")) {
        viewModel.event.k(BodyInfoEvent.ShowTutorial)
    }
}

/** The launched form of showTutorialCoroutine (the completion slot is unused). */
class ShowTutorialCoroutine(val fragment: MyBodyFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = showTutorialCoroutine(fragment)
}
