package app.safety

/** The Facebook SDK's crash shield under the names the callers use (crashguard.CrashGuard). */
typealias CrashShield = crashguard.CrashGuard
