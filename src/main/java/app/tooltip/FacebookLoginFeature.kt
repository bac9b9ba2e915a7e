package app.tooltip

/** The key under which CrashGuard tracks the Facebook log-out confirmation's action. */
class FacebookLoginFeature
