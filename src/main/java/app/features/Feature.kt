package app.features

/** The Facebook SDK features a crash stack can point at (MiscUtils.logFeatureUsage maps class prefixes to them). */
enum class Feature {
    Unknown,
    AAM,
    CodelessEvents,
    CloudBridge,
    ErrorReport,
    AnrReport,
    PrivacyProtection,
    SuggestedEvents,
    RestrictiveDataFiltering,
    IntelligentIntegrity,
    ProtectedMode,
    MACARuleMatching,
    BlocklistEvents,
    FilterRedactedEvents,
    FilterSensitiveParams,
    EventDeactivation,
    OnDeviceEventProcessing,
    IapLogging,
    Monitoring,
    GPSARATriggers,
    GPSPACAProcessing,
    GPSTopicsObservation
}
