// Stand-in for a renamed RxJava 2 internal: a disposable slot whose c() replaces the held disposable (disposing the old one).
package Ld

import java.util.concurrent.atomic.AtomicReference

class c_2 {
    private val current = AtomicReference<io.reactivex.disposables.Disposable?>()

    fun c(disposable: io.reactivex.disposables.Disposable) {
        current.getAndSet(disposable)?.dispose()
    }
}
