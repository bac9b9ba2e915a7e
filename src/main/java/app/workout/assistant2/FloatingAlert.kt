package app.workout.assistant2

import android.app.Activity
import com.google.android.material.snackbar.Snackbar

/** Shows a short floating message over the screen: the title, then the message. */
fun floatingAlert(activity: Activity, title: String, message: String) {
    Snackbar.make(activity.findViewById(android.R.id.content), "$title\n$message", Snackbar.LENGTH_LONG).show()
}
