/*
 * Pairs an EvroTixDay with a CardAction; both fields can be reassigned.
 */
package app.model.workout

import app.evrotix.adapter.CardAction
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixDay

data class EvroTixDayWithAction(
    var evroTixDay: EvroTixDay,
    var actionInCard: CardAction
)
