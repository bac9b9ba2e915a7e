// Stand-in for renamed library internals reached only by the merged library kinds of download/WorkoutUiUtils.kt.
package exif

import java.io.FileDescriptor

typealias ExifDataInput = java.io.InputStream

typealias ExifDataOutput = java.io.OutputStream

object FileDescriptorOps {
    @JvmStatic
    fun close(descriptor: FileDescriptor) = android.system.Os.close(descriptor)
}
