// Stand-ins for renamed Okio internals (a file-system path [GeneratedComponentHost] and the buffer a path is parsed
// from [AppComponent]); only app.locale.PlatformHelper's resource file-system helpers reach them. Okio 1.x (served)
// has no Path.
package io

import java.io.File

class GeneratedComponentHost(val path: String) {
    /** The last segment of the path. */
    fun name(): String = path.trimEnd('/', '\\').substringAfterLast('/').substringAfterLast('\\')

    override fun toString(): String = path

    companion object {
        @JvmField
        val directorySeparator: String = File.separator
    }
}

class AppComponent {
    private val text = StringBuilder()

    fun writeString(value: String): AppComponent = apply { text.append(value) }

    fun readUtf8(): String = text.toString().also { text.setLength(0) }
}
