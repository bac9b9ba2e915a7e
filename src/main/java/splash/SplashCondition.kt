package splash

/** Asked while the splash screen shows whether it can go away. */
fun interface SplashCondition {
    fun isSplashReady(): Boolean
}
