// Stand-in for the renamed CoroutineContext.plus of the coroutine library.
package kotlin.coroutines

object f_2 {
    @JvmStatic
    fun d(context: CoroutineContext, other: CoroutineContext): CoroutineContext = context + other
}
