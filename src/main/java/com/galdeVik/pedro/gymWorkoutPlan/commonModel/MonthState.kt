/*
 * The three states a MonthModel can carry; NO_DATA is its default.
 */
package com.galdeVik.pedro.gymWorkoutPlan.commonModel

enum class MonthState {
    NO_DATA,WITH_DATA,ACTUAL
}
