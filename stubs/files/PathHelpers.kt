// Stand-ins for renamed Okio internals: path parsing ([AppLifecycleObserver]) and the file-system root
// ([GoogleFitLogHolder]); only app.locale.PlatformHelper reaches them.
package files

import io.AppComponent
import io.GeneratedComponentHost

object AppLifecycleObserver {
    @JvmField
    val separator: String = "/"

    /** The path written to buffer; normalizing drops "." segments and resolves "..". */
    @JvmStatic
    fun parsePath(buffer: AppComponent, normalize: Boolean): GeneratedComponentHost {
        val raw = buffer.readUtf8()
        if (!normalize) return GeneratedComponentHost(raw)
        val segments = ArrayList<String>()
        for (segment in raw.split('/', '\\')) {
            when (segment) {
                "", "." -> Unit
                ".." -> if (segments.isNotEmpty() && segments.last() != "..") segments.removeAt(segments.size - 1) else segments.add(segment)
                else -> segments.add(segment)
            }
        }
        val prefix = if (raw.startsWith("/")) "/" else ""
        return GeneratedComponentHost(prefix + segments.joinToString("/"))
    }
}

object GoogleFitLogHolder {
    @JvmField
    val root = GeneratedComponentHost("/")
}
