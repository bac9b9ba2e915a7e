package app.workouts.actions

import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.calendar.n

/** The grid's items(count, key, span, contentType, itemContent) with a composable-lambda body (app.calendar.n). */
fun LazyGridScope.items(count: Int, key: ((Int) -> Any)?, span: Any?, contentType: Any?, itemContent: Any) =
    n(count, key, span, contentType, itemContent)
