package app.tasks

/** Suspends the calling coroutine for the given milliseconds. */
object DelayHelper {
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)
}
