// Stand-in for the receiver target of the merged receiver's kind 6 (its class is not in the tree): it is handed the broadcast intent.
package intents

import android.content.Intent

fun interface IntentHandler {
    fun handle(intent: Intent)
}
