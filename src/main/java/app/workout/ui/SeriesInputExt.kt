package app.workout.ui

import android.content.Context
import android.view.View

/** Opens the keyboard for [view], which should already hold focus. */
fun Context.showKeyboard(view: View) = SeriesViewHolder.showKeyboard(this, view)

/** The text without its last character: a number typed up to a trailing separator, without it. */
fun String.Q(): String = dropLast(1)
