// RxJava 2's ObjectHelper under the renamed name the code calls; hands on to the served rxjava.
package Md

object b_2 {
    /** [value], or a NullPointerException with [message] when it is null. */
    @JvmStatic
    fun <T : Any> a(value: T?, message: String): T = io.reactivex.internal.functions.ObjectHelper.requireNonNull(value, message)!!
}
