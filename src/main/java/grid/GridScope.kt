package grid

import androidx.compose.foundation.lazy.grid.LazyGridScope

/** The lazy grid's item scope, under the names the workout menu's grid branch uses. */
typealias GridScope = LazyGridScope
typealias GridScopeImpl = LazyGridScope
