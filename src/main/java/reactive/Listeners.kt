package reactive

// RxJava 2 observers of any value, under the names WrapperHandler implements them by.

typealias SingleListener = io.reactivex.SingleObserver<Any?>

typealias MaybeListener = io.reactivex.MaybeObserver<Any?>
