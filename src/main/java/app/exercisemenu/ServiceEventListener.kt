package app.exercisemenu

/** Told by the workout service when its work behind a progress view is done. */
interface ServiceEventListener {
    fun hideProgressView()
}
