// RxJava 2's ExceptionHelper under the renamed name the code calls; hands on to the served rxjava.
package Yd

object d_2 {
    /** [error] itself when it is an Error, else a RuntimeException for it to be thrown. */
    @JvmStatic
    fun c(error: Throwable): RuntimeException = io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(error)
}
