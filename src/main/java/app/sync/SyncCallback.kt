package app.sync

/** Told by CloudSyncHelper how a cloud sync ended; the sync services broadcast it and stop. */
interface SyncCallback {
    fun onSyncSucceeded()

    fun onSyncFailed()
}
