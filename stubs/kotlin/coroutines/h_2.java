// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt.
package kotlin.coroutines;

public final class h_2 {
    /** The empty coroutine context. */
    public static final CoroutineContext a = EmptyCoroutineContext.INSTANCE;

    private h_2() {
    }
}
