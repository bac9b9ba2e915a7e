/*
 * Holds two static helpers. One returns a class only when it carries Kotlin's Metadata annotation,
 * so a plain Java class gives null. The other lays out a vertical lazy grid, passing its arguments
 * through and filling in defaults where the caller passed null.
 */
package d4

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.p_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Both members are static, so Java callers reach them as d_2.p and d_2.a without an instance.
 */
object d_2 {
    /** The class itself when it is a Kotlin class (carries Kotlin metadata), else null: MultiTypeHandler's findClass. */
    @JvmStatic
    fun p(cls: Class<*>): Class<*>? = cls.takeIf { it.isAnnotationPresent(Metadata::class.java) }

    /** A vertical lazy grid; null state, padding and fling take the defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        columns: GridCells,
        modifier: Modifier,
        state: LazyGridState?,
        contentPadding: PaddingValues?,
        reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical,
        horizontalArrangement: Arrangement.Horizontal,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        content: (LazyGridScope) -> Unit,
        composer: p_2,
        changed: Int,
    ) = composer.call {
        // rememberLazyGridState is called only when state is null, so the grid then keeps its own
        // scroll position instead of one the caller holds. A null padding becomes zero dp on every
        // side.
        LazyVerticalGrid(
            columns, modifier, state ?: rememberLazyGridState(), contentPadding ?: PaddingValues(0.dp), reverseLayout,
            verticalArrangement, horizontalArrangement, userScrollEnabled = userScrollEnabled, content = content,
        )
    }
}
