// Stand-in for the material icons' lazily built KeyboardArrowLeft vector, under the renamed package the merged utils import.
package icons

import androidx.compose.ui.graphics.vector.ImageVector

object ArrowLeftIconCache {
    @JvmField
    var icon: ImageVector? = null
}
