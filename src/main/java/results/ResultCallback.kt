package results

/** An activity-result callback taking any result, under the name the result handler implements. */
typealias ResultCallback = androidx.activity.result.ActivityResultCallback<Any?>
