package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model

import java.io.Serializable

/** A row of TABLE_EXERCICE_IMAGE: an exercise image's id and its url. */
data class Image(
    var id: String = "",
    var url: String = "",
) : Serializable
