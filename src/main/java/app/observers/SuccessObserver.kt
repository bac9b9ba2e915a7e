package app.observers

/** RxJava's single observer, under the name the code uses. */
typealias SuccessObserver = io.reactivex.SingleObserver<Any>
