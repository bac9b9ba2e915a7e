package com.galdeVik.pedro.gymWorkoutPlan.exceptions

/** No Firebase user is signed in. */
class FirebaseUserNullException : Exception()
