package app.disposal

/** RxJava's composite disposable, under the name the code uses. */
typealias ReleasableSet = io.reactivex.disposables.CompositeDisposable
