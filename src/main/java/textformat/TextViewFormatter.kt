package textformat

import android.view.View
import android.widget.TextView
import goals.GoalTagFormatter

/** Text of the share widgets' fields. */
object TextViewFormatter {

    /** The workout's length in minutes on the widget's time field ("45 min", or "--" for none). */
    @JvmStatic
    fun setWorkoutTime(view: View, minutes: Int) = GoalTagFormatter.formatDuration(view as TextView, minutes)
}
