package app.progress

/** A step run on progress. */
interface ProgressListener : Runnable
