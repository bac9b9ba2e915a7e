package providers

/**
 * Wraps a provider so that its instance is built once, on the first get, and shared from then on
 * (thread-safe).
 */
class SingleInstanceProvider private constructor(private var delegate: Module?) : Module {
    @Volatile
    private var instance: Any? = UNSET

    override fun get(): Any? {
        var result = instance
        if (result === UNSET) {
            synchronized(this) {
                result = instance
                if (result === UNSET) {
                    result = delegate!!.get()
                    instance = result
                    delegate = null
                }
            }
        }
        return result
    }

    companion object {
        private val UNSET = Any()

        @JvmStatic
        fun of(delegate: Module): Module = delegate as? SingleInstanceProvider ?: SingleInstanceProvider(delegate)
    }
}
