package androidx.work

/** The WorkManager configuration built from a [b_2]. */
class d_2(builder: b_2) {
    @JvmField
    val configuration: Configuration = Configuration.Builder().apply {
        builder.a?.let { setWorkerFactory(it) }
    }.build()
}
