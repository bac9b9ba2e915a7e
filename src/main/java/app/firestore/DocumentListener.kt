package app.firestore

import com.google.firebase.firestore.DocumentReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Success handler of a Firestore document read; kind 6 (the onboarding's exercise-view fetch) hands
 * the read document of [reference] back to the suspended fetch.
 */
class DocumentListener(
    val kind: Int,
    val reference: DocumentReference,
    val continuation: Continuation<Any?>
) : (Any?) -> Unit {
    override fun invoke(snapshot: Any?) {
        continuation.resume(snapshot)
    }
}
