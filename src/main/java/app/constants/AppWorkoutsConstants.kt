package app.constants

import app.catalog.Layer
import app.path.ShapeList

/** The app's built-in workout plans, by their tag (tag_app_workout). */
class AppWorkoutsConstants {
    private val plans = ShapeList(7)

    /** The built-in plan with this tag; the tag must be one of the app's plans. */
    fun getPlanoTreinoInfo(tag: Int): Layer = plans.getAt(tag)!!
}
