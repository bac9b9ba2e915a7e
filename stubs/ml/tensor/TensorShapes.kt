// Stand-in for renamed library internals (androidx.webkit features, Compose modifier nodes, Facebook on-device models) that only the merged library kinds of app/helpers2/AppHelpers.kt reach.
package ml.tensor

import java.io.File

object TensorShapes {
    fun getModelDirectory(): File? = throw UnsupportedOperationException("Facebook SDK internal")

    fun directory(): File? = getModelDirectory()
}
