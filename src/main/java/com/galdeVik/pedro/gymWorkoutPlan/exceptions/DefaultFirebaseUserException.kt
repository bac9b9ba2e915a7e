package com.galdeVik.pedro.gymWorkoutPlan.exceptions

/** Reading the signed-in Firebase user failed. */
class DefaultFirebaseUserException : Exception()
