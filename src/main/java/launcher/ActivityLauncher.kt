package launcher

/** A registered activity-result launcher (results.ActivityLauncher). */
typealias ActivityLauncher = results.ActivityLauncher
