package com.galdeVik.pedro.gymWorkoutPlan.exceptions

/** A profile photo bitmap could not be written out as a uri. */
class NotConvertBitmapToUriException : Exception()
