/*
 * Binds workout_experience, keeping its recycler view and next button. inflate builds the view
 * from the layout and passes it to bind, which finds both children by id once.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R

/** View binding of layout workout_experience. */
class WorkoutExperienceBinding(
    private val rootView: View,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val ctaButtonNext: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): WorkoutExperienceBinding {
            // Not attaching during inflate keeps the returned view the layout's own root, which
            // bind needs.
            val view = inflater.inflate(R.layout.workout_experience, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * ctaButtonNext is typed View, so any view class with that id is accepted.
         */
        @JvmStatic
        fun bind(view: View): WorkoutExperienceBinding = WorkoutExperienceBinding(
            view,
            view.findViewById(R.id.recyclerView),
            view.findViewById(R.id.ctaButtonNext),
        )
    }
}
