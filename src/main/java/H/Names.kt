package H

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope

/** Lazy-grid names the code uses: a fixed column count, the grid's content scope and an item's scope. */
typealias a_2 = GridCells.Fixed
typealias v = LazyGridScope
typealias h_2 = LazyGridScope
typealias k_2 = LazyGridItemScope
