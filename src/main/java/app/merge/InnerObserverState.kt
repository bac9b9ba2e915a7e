package app.merge

import io.reactivex.CompletableObserver
import io.reactivex.disposables.CompositeDisposable

/** Shared state of merged inner sources: the observer to report to and the set of their disposables. */
class InnerObserverState(@JvmField val downstream: CompletableObserver, @JvmField val disposables: CompositeDisposable)
