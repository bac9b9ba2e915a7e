/*
 * Wraps the inflated fragment_historic layout in typed fields: the compose calendar, the toolbar,
 * the list, the floating buttons with their overlay, and a progress bar. All eight views are
 * looked up once in bind and then kept. inflate creates the views and then hands over to bind.
 */
package app.historic.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton

/** View binding of layout fragment_historic. */
class FragmentHistoricBinding(
    private val rootView: View,
    @JvmField val composeCalendar: ComposeView,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val fabMenu: ExtendedFloatingActionButton,
    @JvmField val rvHistoric: RecyclerView,
    @JvmField val fabCalendar: FloatingActionButton,
    @JvmField val fabBodyInfo: FloatingActionButton,
    @JvmField val fabOverlay: View,
    @JvmField val progressBar: ProgressBar,
) : ViewBinding {

    /**
     * Returns the view given to bind, which is the layout's top view when the binding came from
     * inflate.
     */
    override fun getRoot(): View = rootView

    /**
     * Both factories end in bind, so any instance has all of its fields set from the same ids.
     */
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FragmentHistoricBinding {
            // Inflates with attachToParent false so that the new view is returned and not the
            // parent. A non-null parent still supplies the layout params.
            val view = inflater.inflate(R.layout.fragment_historic, parent, false)
            // Attaches the view only when a parent exists, so a null parent leaves it detached
            // whatever the flag says.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Each id must be present in the view's tree, because every field is declared non-null.
         */
        @JvmStatic
        fun bind(view: View): FragmentHistoricBinding = FragmentHistoricBinding(
            view,
            view.findViewById(R.id.composeCalendar),
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.fabMenu),
            view.findViewById(R.id.rvHistoric),
            view.findViewById(R.id.fabCalendar),
            view.findViewById(R.id.fabBodyInfo),
            view.findViewById(R.id.fabOverlay),
            view.findViewById(R.id.progressBar),
        )
    }
}
