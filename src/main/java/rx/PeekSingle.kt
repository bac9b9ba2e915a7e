package rx

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer

/** A Single that shows each success value to [consumer] before passing it on (RxJava's doOnSuccess). */
class PeekSingle<T>(private val source: SingleSource<T>, @JvmField val consumer: Consumer<in T>) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) {
        Single.wrap(source).doOnSuccess(consumer).subscribe(observer)
    }
}
