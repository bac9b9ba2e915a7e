/*
 * Binds activity_workout_exercise_list: the toolbar, the workout name, the duration, calories and
 * load rows, the exercise list with its empty-state layout, the add and start buttons and an
 * extended FAB. inflate and bind look up the children by id once. The constructor also finds the
 * app bar and scroll view itself, and it exposes some views under a second name, so two fields can
 * point to the same view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/** View binding of layout activity_workout_exercise_list. */
class WorkoutExerciseListBinding(
    private val rootView: View,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val textViewWorkoutName: TextView,
    @JvmField val layoutDurationInfo: View,
    @JvmField val textViewDuration: TextView,
    @JvmField val layoutCaloriesInfo: View,
    @JvmField val textViewCalories: TextView,
    @JvmField val layoutLoadInfo: View,
    @JvmField val textViewLoad: TextView,
    @JvmField val recyclerViewExercises: RecyclerView,
    @JvmField val layoutEmptyList: View,
    @JvmField val buttonAddExercise: View,
    @JvmField val buttonStartWorkout: CompCtaButtonDefault,
    @JvmField val fabAddExercise: ExtendedFloatingActionButton,
) : ViewBinding {

    /** The add-exercise button under the name the tutorial's click reads. */
    val fab: ExtendedFloatingActionButton get() = fabAddExercise

    // The scrolling parts a drag of an exercise reads (app.ui.callbacks.WorkoutDragListener, AutoScrollTask).
    @JvmField val appBarLayout: AppBarLayout = rootView.findViewById(R.id.appBarLayout)
    /**
     * Property initializers run after the constructor parameters are stored, so rootView is
     * already set. These two lookups therefore happen whenever the binding is built, whether
     * through bind or through the constructor directly.
     */
    @JvmField val scrollView: NestedScrollView = rootView.findViewById(R.id.scrollView)
    /**
     * This is the same object as recyclerViewExercises, not a second lookup, so both names always
     * see the same list.
     */
    @JvmField val recyclerView: RecyclerView = recyclerViewExercises

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): WorkoutExerciseListBinding {
            // attachToRoot stays false because true would make inflate return the parent, and bind
            // would then search the parent instead of this layout's root.
            val view = inflater.inflate(R.layout.activity_workout_exercise_list, parent, false)
            // With a null parent, attachToParent adds nothing.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The arguments must follow the constructor's parameter order, since most of the children
         * are typed only as View and a swap would not be caught. The FAB is found under an id
         * whose name differs from its field's.
         */
        @JvmStatic
        fun bind(view: View): WorkoutExerciseListBinding = WorkoutExerciseListBinding(
            view,
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.textViewWorkoutName),
            view.findViewById(R.id.layoutDurationInfo),
            view.findViewById(R.id.textViewDuration),
            view.findViewById(R.id.layoutCaloriesInfo),
            view.findViewById(R.id.textViewCalories),
            view.findViewById(R.id.layoutLoadInfo),
            view.findViewById(R.id.textViewLoad),
            view.findViewById(R.id.recyclerViewExercises),
            view.findViewById(R.id.layoutEmptyList),
            view.findViewById(R.id.buttonAddExercise),
            view.findViewById(R.id.buttonStartWorkout),
            view.findViewById(R.id.fab_dia_exercicio), // the id the screen's onClick reads
        )
    }
}
