/*
 * Draws a compact calendar for the historic screen from the view model's state flow. It collects
 * that state, turns each finished workout into a day key, and walks the seven days of the current
 * week. It then checks every day against those keys. The title always shows the month of today's
 * date and not of the week being shown.
 */
package app.history.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import utils.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The historic screen's mini calendar: the current month's title over the days of this week; a
 * day with a finished workout (the view model's historicDays) is shown bold in the primary colour.
 */
@Composable
fun HistoricMiniCalendar(viewModel: HistoricCalendarViewModel) {
    // Collecting the flow as Compose state makes every new state recompose the calendar.
    val state by viewModel.state.collectAsState()
    // Putting the days into a set makes the check for each of the seven days a lookup. Applying
    // startOfDay to both sides makes two timestamps on the same day compare equal.
    val trainedDays = state.historicDays.map { DateUtils.startOfDay(it.date) }.toSet()
    // Moves today back or forward to the locale's first weekday of this week while keeping the
    // current time of day, which is why each day is normalized again before the lookup.
    val weekStart = Calendar.getInstance().apply { set(Calendar.DAY_OF_WEEK, firstDayOfWeek) }
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // Formats with the default locale: the full month name, a comma, and a four-digit year.
        Text(text = SimpleDateFormat("MMMM, yyyy").format(Date()), style = MaterialTheme.typography.titleMedium)
        Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            for (i in 0 until 7) {
                // The clone keeps weekStart unchanged between iterations. Adding days rolls over
                // the end of a month, so a week starting on the 30th of a 30-day month shows 30,
                // 1, 2 and onward.
                val day = (weekStart.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, i) }
                val trained = DateUtils.startOfDay(day.timeInMillis) in trainedDays
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Shows the short weekday name in the default locale.
                    Text(text = SimpleDateFormat("EEE").format(day.time), style = MaterialTheme.typography.labelSmall)
                    // For an untrained day, Color.Unspecified lets the text fall back to its
                    // style's colour.
                    Text(
                        text = day.get(Calendar.DAY_OF_MONTH).toString(),
                        fontWeight = if (trained) FontWeight.Bold else FontWeight.Normal,
                        color = if (trained) MaterialTheme.colorScheme.primary else Color.Unspecified
                    )
                }
            }
        }
    }
}
