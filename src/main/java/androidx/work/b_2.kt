package androidx.work

/** Builder of [d_2]; [a] is the worker factory WorkManager will use (null keeps the default one). */
class b_2(@JvmField val kind: Int) {
    @JvmField
    var a: WorkerFactory? = null
}
