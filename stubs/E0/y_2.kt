// Stand-in for a renamed Compose UI internal (the Android view that owns a composition) that only the merged library kind 4 of app/ui/actions/ScrollSyncListener.kt reaches;
// app.analytics.AppHelpers.observeReads asks it for its snapshot observer.
package E0

interface y_2 {
    fun J()

    fun getSnapshotObserver(): SnapshotObserverRef = SnapshotObserverRef()
}

/** Stand-in for Compose's owner snapshot observer: a(target, onChanged, block) runs the block (no snapshot system here). */
class SnapshotObserverRef {
    fun a(target: Any, onChanged: Function1<*, *>, block: () -> Unit) = block()
}
