package app.network

/** Told when a request starts. */
interface NetworkListener {
    fun onStart()
}

/** Starts a request and tells the listener. */
interface NetworkStarter {
    fun start(listener: NetworkListener)
}

/** Told when a request for the listener is over. */
interface NetworkCallback {
    fun onFinish(listener: NetworkListener)
}
