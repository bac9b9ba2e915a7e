package app.picture

import com.galdeVik.pedro.gymWorkoutPlan.R

/**
 * The bundled background pictures the share screen offers (id = the key of its last use in the
 * share preferences, numeric; resource = its drawable). The tree holds none of the original
 * photos: one plain placeholder picture stands in, as callers' maxBy needs at least one entry.
 */
object PhotoTemplates {
    val templates: List<DefaultPicture> = listOf(DefaultPicture("1", R.drawable.share_default_picture_1))

    /** The name the workout-assistant finish screen reads them under. */
    val defaultPictures: List<DefaultPicture> get() = templates
}
