// androidx activity's intent-sender launcher and request under the renamed names PurchaseFlow uses.
package app.launcher

typealias ActivityLauncher = androidx.activity.result.ActivityResultLauncher<androidx.activity.result.IntentSenderRequest>

typealias SenderIntentRecord = androidx.activity.result.IntentSenderRequest
