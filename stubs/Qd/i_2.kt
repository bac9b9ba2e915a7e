// Renamed RxJava 2 name: the served observable emitter under the name the code imports.
package Qd

typealias i_2<T> = io.reactivex.ObservableEmitter<T>
