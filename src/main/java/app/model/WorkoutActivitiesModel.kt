package app.model

import java.io.Serializable

/**
 * One workout category shown as a chip on the workout details screen: its category id (sent as
 * "idCategoria" when the chip is clicked) and the string resource of its name.
 */
class WorkoutActivitiesModel(@JvmField val id: Int, @JvmField val nameRes: Int) : Serializable
