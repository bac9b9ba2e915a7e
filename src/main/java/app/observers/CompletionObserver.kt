package app.observers

/** RxJava's completable observer, under the name the code uses. */
typealias CompletionObserver = io.reactivex.CompletableObserver
