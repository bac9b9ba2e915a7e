/*
 * Pairs a year with an Int name and a mutable MonthState, starting at NO_DATA.
 */
package com.galdeVik.pedro.gymWorkoutPlan.commonModel

import java.io.Serializable

data class MonthModel(
    val name: Int,
    val year: Int,
    var state: MonthState = MonthState.NO_DATA
):Serializable
