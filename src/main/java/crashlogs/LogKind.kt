package crashlogs

/** What a stored log file records; its file-name prefix tells it (see AppHelpers.readLogFileInfo). */
enum class LogKind {
    Unknown,
    Analysis,
    AnrReport,
    CrashShield,
    CrashReport,
    ThreadCheck
}
