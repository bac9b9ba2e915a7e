package app.calendar

import androidx.compose.runtime.p_2

/** The calendar grid's fixed composable lambdas: leadingContent fills the blank cells before the 1st and draws nothing. */
object CalendarSingletons {
    @JvmField
    val leadingContent = a0.b_2(-1, { _: Any?, _: Any?, _: p_2, _: Int -> }, false)
}
