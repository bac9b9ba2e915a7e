package app.log

import com.airbnb.lottie.utils.Logger

/** Lottie's logger, under the name the composition fetch logs through. */
object ControlClickListener {
    @JvmStatic
    fun debug(message: String = "") = Logger.debug(message)

    @JvmStatic
    fun warning(message: String) = Logger.warning(message)
}
