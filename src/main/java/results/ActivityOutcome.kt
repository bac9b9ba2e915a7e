package results

/** An activity's result (code and data intent), under the name the result handler reads it by. */
typealias ActivityOutcome = androidx.activity.result.ActivityResult
