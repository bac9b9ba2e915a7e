// Stand-in for renamed library internals reached only by the merged library kinds of app/dispatch3/ActionDispatcher.kt (an accessibility view command: perform(view)).
package app.chart

import android.view.View

interface ChartValueFormatter2 {
    fun perform(view: View): Boolean
}
