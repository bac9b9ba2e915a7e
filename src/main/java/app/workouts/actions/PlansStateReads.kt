package app.workouts.actions

import androidx.lifecycle.LiveData
import app.model4.TeldaVexDayBottomSheetState

/** The value a LiveData holds now. */
fun <T> LiveData<T>.current(): T? = value

/** The plans, each with its days. */
val TeldaVexDayBottomSheetState.plansById get() = getWorkoutPlansMap()
