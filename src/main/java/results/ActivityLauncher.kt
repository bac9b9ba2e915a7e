package results

/** A registered activity-result launcher; its input depends on the contract it was registered with. */
typealias ActivityLauncher = androidx.activity.result.ActivityResultLauncher<Any?>
