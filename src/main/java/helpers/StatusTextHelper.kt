package helpers

import android.content.Context
import android.widget.TextView

/** Shows the workout assistant's current status (a string resource) in its status text. */
object StatusTextHelper {
    @JvmStatic
    fun setStatusText(context: Context, textRes: Int, statusView: TextView) {
        statusView.text = context.getString(textRes)
    }
}
