// Stand-in for a renamed Compose UI internal (the Android view that owns a composition) that only the merged library kind 4 of app/ui/actions/ScrollSyncListener.kt reaches.
package E0

interface y_2 {
    fun J()
}
