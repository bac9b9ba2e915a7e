package com.google.common.util.concurrent

object DimenUtils {
    /** The class of that name in [loader], or null when it cannot be loaded. */
    @JvmStatic
    fun tryLoadClass(loader: ClassLoader, name: String): Class<*>? = o_2.T(loader, name)
}
