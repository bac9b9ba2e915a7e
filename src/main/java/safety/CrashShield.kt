package safety

/** The Facebook SDK's crash shield, under the name the model-rules loader uses. */
typealias CrashShield = crashguard.CrashGuard
