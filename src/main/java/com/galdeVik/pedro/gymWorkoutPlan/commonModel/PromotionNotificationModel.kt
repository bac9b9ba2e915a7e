package com.galdeVik.pedro.gymWorkoutPlan.commonModel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A notification document of a promotion (Firestore, toObjects). date is when to post it, -1
 * meaning periodToEnd milliseconds before the offer ends.
 */
@Parcelize
data class PromotionNotificationModel(
    var title: String = "",
    var description: String = "",
    var date: Long = -1,
    var periodToEnd: Long = 0
) : Parcelable
