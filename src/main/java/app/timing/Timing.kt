package app.timing

import app.calendar.util.GymAppUtils

/** The exercises' total as the workout cards show it (GymAppUtils.calculateTotalTime). */
fun calculateTotalTime(exercises: ArrayList<*>): Float = GymAppUtils.calculateTotalTime(exercises)

/** The workout's estimated length in minutes, rests included. */
fun calculateSessionMinutes(exercises: ArrayList<*>): Int = GymAppUtils.estimateDurationMinutes(exercises)
