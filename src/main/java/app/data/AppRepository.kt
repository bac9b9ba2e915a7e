package app.data

import android.content.Context
import app.catalog.Layer
import app.path.ShapeList

/**
 * Reads the app's catalog for the view models; kind tells which screen's repository it is
 * (the dependency graph builds it with 0 or 10).
 */
class AppRepository(@JvmField val kind: Int) {

    /** The catalog workout plans filed under this muscle-group tag, in catalog order. */
    fun loadExercises(context: Context, tag: Int): ArrayList<Layer> = ShapeList(7).filterByTag(tag)
}
