// Stand-in for renamed library internals reached only by the merged library kinds of app/holder/MultiHolder.kt (a download's progress listener).
package listener

interface EventListener {
    fun onStarted(s: String?)
    fun onPaused(s: String?)
    fun onResumed(s: String?)
    fun onCompleted(s: String?)
    fun onFailed(s: String?, e: Exception?)
}
