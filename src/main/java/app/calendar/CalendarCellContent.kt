package app.calendar

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One cell of a calendar row (DispatchFunction's LazyRow items over a list): the item as text. */
@Composable
fun CalendarCellContent(context: Context, item: Any?) {
    Text(text = item.toString(), modifier = Modifier.padding(8.dp))
}
