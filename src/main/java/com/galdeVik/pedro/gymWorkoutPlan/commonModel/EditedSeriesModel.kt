/*
 * Parcelable models of which sets in a user's exercise have already been edited. The outer class
 * keeps the flags as a list of booleans, and the nested class keeps them as a single string
 * instead.
 */
package com.galdeVik.pedro.gymWorkoutPlan.commonModel

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class EditedSeriesModel(
    val id: String = "",
    val tagAppExercise: Int = -1,
    val idUserExercise: String = "",
    val alreadyEditedSeriesList: MutableList<Boolean> = mutableListOf(),
) : Parcelable {

    @Parcelize
    data class EditedSeriesJson(
        var id: String = "",
        var tagAppExercise: Int = -1,
        var idUserExercise: String = "",
        var editedSeriesListJson: String = ""
    ) : Parcelable
}
