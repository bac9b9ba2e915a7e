package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model

/**
 * Where a body record came from, stored by name in the tag column of TABLE_MY_BODY_INFO: entered
 * in the app, or read from Google Fit.
 */
enum class MyBodyInfoOrigin {
    GYM_WP,
    GOOGLE_FIT
}
