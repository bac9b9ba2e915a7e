package utils

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull as semanticsValue

/** Reads a semantics property of a node's configuration (Compose's getOrNull), for the capture pass. */
object HtmlTextUtils {
    @JvmStatic
    fun <T> getOrNull(config: SemanticsConfiguration, key: SemanticsPropertyKey<T>): T? = config.semanticsValue(key)
}
