package app.history.calendar

/** A finished workout as a point in time, as the history calendar state lists them (finishWorkoutList). */
class BraraVikTimeStamp
