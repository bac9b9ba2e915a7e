package com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A background photo of the share-workout editor. lastUsage orders the gallery (most recent
 * first); id is the bundled photo's key or the TABLE_IXVOVIK_USER_IMAGES row id, -1 until saved.
 */
@Parcelize
data class PhotoItemModel(
    val type: PhotoType,
    val uri: Uri?,
    val lastUsage: Long,
    val id: Int = -1
) : Parcelable
