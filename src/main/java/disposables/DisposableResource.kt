package disposables

/** RxJava 2's upstream subscription handle, under the name WrapperHandler uses. */
typealias DisposableResource = io.reactivex.disposables.Disposable
