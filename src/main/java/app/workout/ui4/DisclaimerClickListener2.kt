package app.workout.ui4

/** The 1RM disclaimer click listener under the second name the first-serie holder uses. */
typealias DisclaimerClickListener2 = DisclaimerClickListener
