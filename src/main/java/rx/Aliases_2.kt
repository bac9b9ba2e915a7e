package rx

import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

// RxJava 2 types under the names the code uses; they are the library's own.

typealias SingleListener<T> = io.reactivex.SingleObserver<T>
typealias MaybeListener<T> = io.reactivex.MaybeObserver<T>
typealias SubscriptionHandle = Disposable
typealias ValueConsumer<T> = io.reactivex.functions.Consumer<T>

/** The slot an observer keeps its upstream subscription in. */
typealias SingleSlot = AtomicReference<Disposable>
typealias MaybeSlot = AtomicReference<Disposable>
