package app.calendar

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * The grid's items(count, key, span, contentType, itemContent) under the name the code calls;
 * [itemContent] is a composable lambda called with the item scope and the index.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun LazyGridScope.n(count: Int, key: ((Int) -> Any)?, span: Any?, contentType: Any?, itemContent: Any) {
    val type = contentType as ((Int) -> Any?)? ?: { null }
    items(count, key, null, type) { index -> (itemContent as (Any?, Any?, Composer, Int) -> Unit)(this, index, currentComposer, 0) }
}
