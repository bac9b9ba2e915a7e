package app.ui.base

import java.util.concurrent.ExecutorService

/** The diff executor shared by the list differs, created once under [lock]. */
object BackgroundTaskRunner {
    @JvmField val lock = Any()
    @JvmField var executor: ExecutorService? = null
}
