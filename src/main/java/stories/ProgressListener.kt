package stories

/** Told when a story's progress bar has filled up. */
interface ProgressListener {
    fun onProgressFinished()
}
