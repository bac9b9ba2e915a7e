/*
 * Inflates the exercise search layout and gathers its views by id into one holder that
 * ExerciseSearchFragment reads for the search field, the clear button, the fading toggle icon,
 * both lists and the no-results view. Inflation never attaches by itself; any attaching happens
 * afterwards, only on request, so the same view is returned in both cases.
 */
package app.exercise.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** Binding of exercise_search_fragment, the exercise search tab of ExerciseSearchFragment. */
class ExerciseSearchBinding(
    private val rootView: View,
    @JvmField val searchLayout: TextInputLayout,
    @JvmField val searchInput: TextInputEditText,
    @JvmField val imageViewClearSearch: ImageView,
    @JvmField val fadeImage: ImageView,
    @JvmField val muscleTagsRecycler: RecyclerView,
    @JvmField val exerciseRecycler: RecyclerView,
    @JvmField val noResultsView: View,
) : ViewBinding {

    /** The search field, under the name the text watcher uses. */
    val textInputEditTextSearchExercises: TextInputEditText get() = searchInput

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ExerciseSearchBinding {
            // Inflating with false makes inflate return the layout's own root rather than the
            // parent, which is the view every findViewById below searches.
            val view = inflater.inflate(R.layout.exercise_search_fragment, parent, false)
            // With attachToParent true but a null parent, the view is simply left detached.
            if (attachToParent) parent?.addView(view)
            return ExerciseSearchBinding(
                view,
                view.findViewById(R.id.searchLayout),
                view.findViewById(R.id.searchInput),
                view.findViewById(R.id.imageViewClearSearch),
                view.findViewById(R.id.fadeImage),
                view.findViewById(R.id.muscleTagsRecycler),
                view.findViewById(R.id.exerciseRecycler),
                view.findViewById(R.id.noResultsView),
            )
        }
    }
}
