package androidx.work

/** WorkManager's logger under the name the code calls: messages go to [Logger]. */
class t_2 private constructor(
    /** Lowest level logged (android.util.Log levels); WorkManager's default is INFO. */
    @JvmField val a: Int,
) {
    fun a(tag: String, message: String) = Logger.get().debug(tag, message)

    fun b(tag: String, message: String) = Logger.get().error(tag, message)

    fun c(tag: String, message: String, throwable: Throwable) = Logger.get().error(tag, message, throwable)

    fun g(tag: String, message: String) = Logger.get().warning(tag, message)

    companion object {
        private val instance = t_2(android.util.Log.INFO)

        @JvmStatic
        fun d(): t_2 = instance

        @JvmStatic
        fun f(tag: String): String = Logger.tagWithPrefix(tag)
    }
}
