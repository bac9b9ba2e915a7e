package modelstreams

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.net.URI

/** Opens the files of a 3D model: the model itself by URI, its textures by path. */
object ModelStreams {
    @JvmStatic
    fun openUri(uri: URI): InputStream =
        if (uri.scheme == null || uri.scheme == "file") FileInputStream(File(uri.path)) else uri.toURL().openStream()

    @JvmStatic
    fun openFile(path: String): InputStream = FileInputStream(File(path))
}
