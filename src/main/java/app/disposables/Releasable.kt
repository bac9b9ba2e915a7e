package app.disposables

/** RxJava's disposable, under the name the code uses. */
typealias Releasable = io.reactivex.disposables.Disposable
