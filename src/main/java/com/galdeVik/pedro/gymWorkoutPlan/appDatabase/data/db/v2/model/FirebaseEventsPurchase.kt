package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model

import java.io.Serializable

/**
 * A row of TABLE_PURCHASE_FIREBASE_EVENTS: a purchase event with its product and screen.
 */
data class FirebaseEventsPurchase(
    var id: String = "",
    var eventName: String = "",
    var date: Long = 0,
    var sku: String = "",
    var screen: String = ""
) : Serializable
