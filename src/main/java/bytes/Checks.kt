package bytes

import com.bumptech.glide.util.Preconditions

/** Argument checks (Glide's Preconditions). */
object Checks {
    @JvmStatic
    fun <T> notNull(arg: T?, message: String): T = Preconditions.checkNotNull(arg, message)
}
