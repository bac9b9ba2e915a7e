package app.disposal

import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

/** Disposable slots, handed on to RxJava's DisposableHelper. */
object ReleasableRefs {
    /** Sets [disposable] into an empty [ref]; a second set disposes it and reports the protocol error. */
    @JvmStatic
    fun setOnce(ref: AtomicReference<Disposable>, disposable: Disposable): Boolean = DisposableHelper.setOnce(ref, disposable)
}
