package app.intents

/** An IntentSender request as androidx.activity parcels it, under the name the shared creator uses. */
typealias SenderIntentRecord = androidx.activity.result.IntentSenderRequest
