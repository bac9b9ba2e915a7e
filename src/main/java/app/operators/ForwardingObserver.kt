package app.operators

import io.reactivex.MaybeObserver
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

/** Holds the upstream disposable and passes results on to [downstream]. */
class ForwardingObserver(@JvmField val downstream: MaybeObserver<Any>) : AtomicReference<Disposable>()
