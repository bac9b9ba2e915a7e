/*
 * Holds a screen's views either as passed positionally to the constructor or as looked up by
 * inflate. The constructor keeps the raw views array: getRoot returns its first View, kind its
 * first Int (0 if none), and positions 1 to 11 fill the generic fields layout to text when they
 * hold Views. inflate builds the binding from a freshly inflated layout and then sets the named
 * fields by id, so only bindings made by inflate have them. Reading any lateinit field left unset
 * throws UninitializedPropertyAccessException.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.textfield.TextInputEditText

/**
 * View binding whose callers look its views up themselves and hand them over in order (root first, a
 * kind number last where they give one).
 */
class ExerciseFilterBinding(@JvmField vararg val views: Any?) : ViewBinding {

    /**
     * Set from views[1] when that is a View; otherwise left unset, as each generic field down to
     * text is for its own position.
     */
    lateinit var layout: View
    lateinit var layout1: View
    lateinit var button: View
    lateinit var view1: View
    lateinit var view2: View
    lateinit var view3: View
    lateinit var view4: View
    lateinit var view5: View
    lateinit var layout2: View
    lateinit var spinner: View
    lateinit var text: View
    /**
     * Set only by inflate; the editTextSearch and searchInput getters read it and throw if it is
     * still unset.
     */
    lateinit var textInputEditTextSearchExercises: TextInputEditText
    lateinit var imageButtonMuscleFilter: View
    lateinit var imageButtonTypeFilter: View
    lateinit var imageButtonEquipmentFilter: View
    lateinit var buttonApplyFilters: View
    lateinit var recyclerViewExercisesFilter: RecyclerView
    lateinit var imageViewTypeVisualizationExercisesFilter: View
    lateinit var spinnerFiltrarEquipamentos: Spinner
    /**
     * Refers to the same view as textInputEditTextSearchExercises; inflate does no separate lookup
     * for it.
     */
    lateinit var edittextPesquisarNomeExercicio: View
    lateinit var imageClearSearch: View
    lateinit var menuList: RecyclerView
    lateinit var exerciseListHeader: View
    lateinit var listControls: View
    lateinit var noResultsView: View
    lateinit var muscleSearchInput: View

    /** The search field under the name its text watcher (app.bmi2.SimpleTextWatcher kind 4) uses. */
    val editTextSearch: TextInputEditText get() = textInputEditTextSearchExercises

    /** The search field and the exercise list under the names ExerciseFilterEventHandler uses. */
    val searchInput: TextInputEditText get() = textInputEditTextSearchExercises
    val exerciseList: RecyclerView get() = recyclerViewExercisesFilter

    /**
     * Gives the first Int anywhere in views, e.g. (root, list, 3) gives 3; with no Int it gives 0.
     */
    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    /**
     * Index 0 is skipped, the root going first in the order callers use; a null, a missing
     * position or a non-View leaves that field unset.
     */
    init {
        (views.getOrNull(1) as? View)?.let { layout = it }
        (views.getOrNull(2) as? View)?.let { layout1 = it }
        (views.getOrNull(3) as? View)?.let { button = it }
        (views.getOrNull(4) as? View)?.let { view1 = it }
        (views.getOrNull(5) as? View)?.let { view2 = it }
        (views.getOrNull(6) as? View)?.let { view3 = it }
        (views.getOrNull(7) as? View)?.let { view4 = it }
        (views.getOrNull(8) as? View)?.let { view5 = it }
        (views.getOrNull(9) as? View)?.let { layout2 = it }
        (views.getOrNull(10) as? View)?.let { spinner = it }
        (views.getOrNull(11) as? View)?.let { text = it }
    }

    /**
     * The first View in views, not necessarily views[0]; with no View at all, first throws
     * NoSuchElementException.
     */
    override fun getRoot(): View = views.first { it is View } as View

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ExerciseFilterBinding {
            // Inflated with attachToRoot false so the parent's layout params apply without adding
            // the view; the add, if asked for, follows.
            val view = inflater.inflate(R.layout.binding_exercise_filter, parent, false)
            // With a null parent, attachToParent true adds nothing.
            if (attachToParent) parent?.addView(view)
            // The binding gets the root alone, so kind is 0 and the generic fields stay unset.
            return ExerciseFilterBinding(view).apply {
                textInputEditTextSearchExercises = view.findViewById(R.id.textInputEditTextSearchExercises)
                imageButtonMuscleFilter = view.findViewById(R.id.imageButtonMuscleFilter)
                imageButtonTypeFilter = view.findViewById(R.id.imageButtonTypeFilter)
                imageButtonEquipmentFilter = view.findViewById(R.id.imageButtonEquipmentFilter)
                buttonApplyFilters = view.findViewById(R.id.buttonApplyFilters)
                recyclerViewExercisesFilter = view.findViewById(R.id.recyclerViewExercisesFilter)
                imageViewTypeVisualizationExercisesFilter = view.findViewById(R.id.imageViewTypeVisualizationExercisesFilter)
                spinnerFiltrarEquipamentos = view.findViewById(R.id.spinnerFiltrarEquipamentos)
                // The search field under its other name (the keyboard is hidden from it).
                edittextPesquisarNomeExercicio = textInputEditTextSearchExercises
                imageClearSearch = view.findViewById(R.id.imageClearSearch)
                menuList = view.findViewById(R.id.menuList)
                exerciseListHeader = view.findViewById(R.id.exerciseListHeader)
                listControls = view.findViewById(R.id.listControls)
                noResultsView = view.findViewById(R.id.noResultsView)
                muscleSearchInput = view.findViewById(R.id.muscleSearchInput)
            }
        }
    }
}
