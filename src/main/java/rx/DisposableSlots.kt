package rx

import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

/** RxJava's subscription-slot rules (DisposableHelper). */
object DisposableSlots {
    /** Sets the slot once; a second subscription is disposed and reported. */
    @JvmStatic
    fun setOnce(slot: AtomicReference<Disposable>, disposable: Disposable): Boolean = DisposableHelper.setOnce(slot, disposable)

    /** Puts [disposable] in the slot without disposing the previous one (disposes it if the slot was disposed). */
    @JvmStatic
    fun replace(slot: AtomicReference<Disposable>, disposable: Disposable?): Boolean = DisposableHelper.replace(slot, disposable)
}
