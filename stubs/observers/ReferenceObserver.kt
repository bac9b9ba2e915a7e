// Stand-in for renamed library internals reached only by the merged library kinds of app/analytics/WrapperHandler.kt (an RxJava observer that holds its upstream Disposable).
package observers

import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

abstract class ReferenceObserver : AtomicReference<Disposable>()
