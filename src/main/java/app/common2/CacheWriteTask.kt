package app.common2

/** Writes data in the background; kind 0 stores the serialised hashed user data. */
class CacheWriteTask(private val data: String, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> UserDataStore.instance.write(data)
        }
    }
}
