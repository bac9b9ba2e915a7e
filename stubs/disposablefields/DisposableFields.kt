// Stand-in for renamed library internals reached only by the merged library kinds of app/analytics/WrapperHandler.kt; it is RxJava's DisposableHelper.
package disposablefields

typealias DisposableFields = io.reactivex.internal.disposables.DisposableHelper
