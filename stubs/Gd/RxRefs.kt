// Renamed RxJava 2 names: the served emitter and subscribe callback under the names the code imports, and an
// observer whose subscribe call is named a.
package Gd

typealias e_2<T> = io.reactivex.ObservableEmitter<T>

typealias f_2<T> = io.reactivex.ObservableOnSubscribe<T>

interface m {
    fun a(disposable: io.reactivex.disposables.Disposable)
    fun onNext(t: Any)
    fun onError(e: Throwable)
    fun onComplete()
}
