// Stand-in for renamed library internals reached only by the merged library kinds of app/dispatch3/ActionDispatcher.kt (a factory that builds a CollectionUtilsKt for its owner).
package app.graphics

import androidx.compose.ui.unit.Density
import app.density.AppComponent

interface ActivitiesFragment

class CollectionUtilsKt(@JvmField val owner: ActivitiesFragment)

interface ColorProvider {
    fun create(size: Long, component: AppComponent, density: Density): Any
}
