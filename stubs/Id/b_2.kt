// Renamed RxJava 2 name: the served Disposable under the name the code imports.
package Id

typealias b_2 = io.reactivex.disposables.Disposable
