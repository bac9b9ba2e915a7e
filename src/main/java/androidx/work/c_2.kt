package androidx.work

/** The application's WorkManager configuration source: b() builds it, WorkManager reads it through Configuration.Provider. */
interface c_2 : Configuration.Provider {
    fun b(): d_2

    override val workManagerConfiguration: Configuration
        get() = b().configuration
}
