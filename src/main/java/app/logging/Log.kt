package app.logging

import android.util.Log

/** Debug log line: message followed by value, under tag. */
fun log(value: Any?, message: String, tag: String) {
    Log.d(tag, message + value)
}
