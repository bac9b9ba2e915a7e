/*
 * Runs the exercise search screen as a fragment. onCreateView inflates the binding, builds the
 * list adapter and picks grid or list from the view model's saved visualization type.
 * onViewCreated then subscribes FragmentCallbacks, one kind number per LiveData, and starts
 * connectivity observation. Clicks go through ExerciseSearchClickHandler, whose layout toggle
 * saves the new type and then calls fadeOutImage and fadeOutList. The ItemActionListener callbacks
 * send favourite toggles to the view model and open an exercise's details.
 */
package app.exercise.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.FirebaseEventLogger
import app.catalog2.ExerciseHelper
import app.editexercise.CreateExerciseFragment
import app.equipment.ActionDispatcher
import app.events2.AppEventTracker
import app.exercise.tabs.MyBodyScrollListener
import app.exercise2.ExerciseSearchViewModel
import app.ui.actions.FunctionObserver
import app.workout.ui.ExerciseListAdapter
import app.workout.ui.ItemActionListener
import app.workout.ui.MenuOptionAdapter
import app.workout3.ExerciseModel
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseInfoActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The exercise search list as a fragment: the same search, filters, grid/list switch and paging as
 * ExerciseFilterActivity. Its observers are FragmentCallbacks, keyed by the kind numbers below.
 */
@AndroidEntryPoint
class ExerciseSearchFragment : Fragment(), ItemActionListener {

    /**
     * Assigned in onCreateView; every view method below reads it, so calling any of them before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ExerciseSearchBinding

    val viewModel: ExerciseSearchViewModel by viewModels()

    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    /**
     * Lazy because requireContext() throws before the fragment is attached; the dispatcher is
     * built on first access.
     */
    val connectivityObserver by lazy { ActionDispatcher(requireContext(), 0) }

    /**
     * Holds the Lazy object itself, not a delegated value, so callers read it through .value.
     */
    val adapterCallbacks = lazy { MenuOptionAdapter() }

    lateinit var exerciseAdapter: ExerciseListAdapter

    /**
     * Any non-zero value gives a vertical list in updateLayout, so 1 means list.
     */
    val defaultLayoutType = 1
    /**
     * Refreshed in onCreateView and again on each layout toggle click.
     */
    lateinit var typeVisualization: String

    /** Set when the next results must replace the list instead of being appended as a new page. */
    var searchOnEmpty = false
    var isSwipeExercise = false

    companion object {
        @JvmStatic
        fun newInstance() = ExerciseSearchFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must come first: updateLayout and the scroll listener both go through binding.
        binding = ExerciseSearchBinding.inflate(inflater, container, false)
        typeVisualization = viewModel.visualizationType
        // Built before updateLayout, which installs this adapter on the recycler.
        exerciseAdapter = ExerciseListAdapter(viewModel, registerFirebaseEvents, registerMetaEvents, requireContext(), this)
        // Only the stored value "GRID" selects the grid (0); anything else, an unset value
        // included, selects the list.
        updateLayout(if (typeVisualization == "GRID") 0 else defaultLayoutType)
        binding.exerciseRecycler.addOnScrollListener(MyBodyScrollListener(this, 5))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observers stop when the view is destroyed and a
        // recreated view does not end up with duplicates.
        viewModel.uiStateLiveData.observe(viewLifecycleOwner, FunctionObserver(17, FragmentCallbacks(this, 0)))
        viewModel.filteredExercisesLiveData.observe(viewLifecycleOwner, FunctionObserver(17, FragmentCallbacks(this, 2)))
        viewModel.selectedExerciseLiveData.observe(viewLifecycleOwner, FunctionObserver(17, FragmentCallbacks(this, 3)))
        viewModel.filterResultsLiveData.observe(viewLifecycleOwner, FunctionObserver(17, FragmentCallbacks(this, 5)))
        viewModel.selectedTypeLiveData.observe(viewLifecycleOwner, FunctionObserver(17, FragmentCallbacks(this, 6)))
        viewModel.selectedMuscleCountLiveData.observe(viewLifecycleOwner, FunctionObserver(17, FragmentCallbacks(this, 7)))
        viewModel.selectedEquipmentCountLiveData.observe(viewLifecycleOwner, FunctionObserver(17, FragmentCallbacks(this, 8)))
        viewModel.exercisesLiveData.observe(viewLifecycleOwner, FunctionObserver(17, FragmentCallbacks(this, 11)))
        // The coroutine is cancelled along with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch { observeConnectivity(this@ExerciseSearchFragment) }
        // Kind 1 of the click handler clears the search text.
        binding.searchInput.setOnClickListener(ExerciseSearchClickHandler(this, 1))
    }

    /** Shows the list, the suggestions, the no-results view or the muscle groups, as the view model's UI state says. */
    fun showState(state: String) {
        // An unlisted state changes nothing; UI_MUSCLE_GROUPS leaves noResultsView as it was.
        when (state) {
            "UI_EXERCISE_LIST" -> {
                binding.exerciseRecycler.visibility = View.VISIBLE
                binding.noResultsView.visibility = View.GONE
            }
            "UI_SUGESTIONS" -> {
                binding.exerciseRecycler.visibility = View.GONE
                binding.noResultsView.visibility = View.GONE
            }
            "UI_NO_RESULTS" -> {
                binding.exerciseRecycler.visibility = View.GONE
                binding.noResultsView.visibility = View.VISIBLE
            }
            "UI_MUSCLE_GROUPS" -> {
                binding.searchLayout.clearFocus()
                binding.exerciseRecycler.visibility = View.GONE
            }
        }
    }

    /** 0 gives a two-column grid, any other value a vertical list; the adapter is set again after the swap. */
    fun updateLayout(layoutType: Int) {
        // For example, layoutType 0 gives a grid of two columns, and 1 a single-column list.
        binding.exerciseRecycler.layoutManager =
            if (layoutType == 0) GridLayoutManager(context, 2) else LinearLayoutManager(context)
        binding.exerciseRecycler.adapter = exerciseAdapter
    }

    fun fadeOutImage(imageRes: Int) {
        // A 250 ms fade-out of the toggle icon; the listener is handed the drawable to show next.
        YoYo.with(Techniques.FadeOut).duration(250).withListener(FadeInImageListener(this, imageRes)).playOn(binding.fadeImage)
    }

    fun fadeOutList(layoutType: Int) {
        YoYo.with(Techniques.FadeOut).duration(250).withListener(FadeInListListener(this, layoutType)).playOn(binding.exerciseRecycler)
    }

    /** The search the text field started last (app.bmi2.SimpleTextWatcher kind 6); an edit cancels it. */
    var searchFilter: kotlinx.coroutines.Job? = null

    /** Keeps the focus and the keyboard on the search field while the user types. */
    fun focusEditText(editText: android.widget.EditText) {
        editText.requestFocus()
        // Through as?, a detached fragment (null activity) yields null, and the keyboard call is
        // skipped.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard() {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Does nothing unless the search field holds the focus.
        if (imm != null && binding.searchInput.hasFocus()) {
            imm.hideSoftInputFromWindow(binding.searchInput.windowToken, 0)
            binding.searchInput.clearFocus()
        }
    }

    /** Opens the create-exercise sheet with a blank UserExercise, as ExerciseFilterActivity does. */
    fun openCreateExercise() {
        val createExerciseFragment = CreateExerciseFragment()
        val bundle = Bundle()
        bundle.putSerializable("userExercise", UserExercise("", "", "", "00000000000000000", false, ""))
        createExerciseFragment.arguments = bundle
        // The tag of a fragment that has not been added yet is null, so the sheet is shown with a
        // null tag.
        createExerciseFragment.show(childFragmentManager, createExerciseFragment.tag)
        // Runs after show so the keyboard is not left over the new sheet.
        hideKeyboard()
    }

    override fun onEdit(item: ExerciseModel) {
        // The edit callback toggles the exercise's favourite state in the view model.
        viewModel.toggleFavorite(item)
    }

    /** Opens the details of a built-in exercise (by tag) or of a user exercise (by id). */
    override fun onRemove(item: ExerciseModel) {
        // A tag of -1 together with an empty id means no source at all, so exercise stays null and
        // nothing opens.
        val exercise: java.io.Serializable? = if (item.tag != -1) {
            ExerciseHelper.getExerciseInfo(item.tag, requireContext())
        } else if (item.id != "") {
            viewModel.repository.dbHelper.getUserExercise(item.id)
        } else null
        if (exercise != null) {
            val intent = Intent(requireContext(), ExerciseInfoActivity::class.java)
            // The details screen receives the exercise under "exercicio" and the index 0 under
            // "indice".
            intent.putExtra("exercicio", exercise)
            intent.putExtra("indice", 0)
            startActivity(intent)
        }
    }
}
