// Stand-in for a renamed Facebook SDK internal (the task that sets up the on-device models for an app id), reached only by DispatchingCallback.initialize; no model is fetched here.
package R3

class w_2(val appId: String?, val kind: Int) : Runnable {
    override fun run() {
    }
}
