/*
 * Shows the exercise history screen. onCreateView inflates the layout, requires each listed view
 * and wraps the root, header, list and empty text in a BodyInfoRepository binding. onViewCreated
 * then attaches a HistoryAdapter whose callbacks are this fragment's own methods and observes the
 * activity-scoped ExerciseInfoViewModel state. Item clicks and the landing-page callback become
 * actions passed to the view model's pager, while info callbacks open a dialog.
 */
package app.workout.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import com.galdeVik.pedro.gymWorkoutPlan.R
import core.BodyInfoRepository
import app.analytics2.FirebaseEventLogger
import app.events2.AppEventTracker
import app.exercise2.EditRegisterHistoric
import app.exercise2.ExerciseInfoViewModel
import app.exercise2.RecordsRefreshAction
import app.task.DispatchingFunction
import app.task.FocusActionFunction
import app.task.ScreenActionReference
import app.ui.actions.ObserverWrapper
import app.ui.actions.ScreenEventHandler
import app.ui.dialogs.InfoDialogFragment
import app.workout.ui.HistoryAdapter
import app.workout3.HistoricExerciseModel
import com.bumptech.glide.e_2
import com.google.android.material.textview.MaterialTextView

class HistoricExercisesFragment : ExerciseBaseFragment() {
    /**
     * Assigned only in onCreateView; onResume and onViewCreated read it, so the fragment lifecycle
     * order keeps it set before use.
     */
    lateinit var binding: BodyInfoRepository
    lateinit var adapter: HistoryAdapter
    lateinit var navigator: FirebaseEventLogger
    lateinit var router: AppEventTracker

    // Shared with the host activity.
    val viewModel: ExerciseInfoViewModel get() = viewModelLazy.value
    /**
     * The lambdas run on the first read of value, so the first viewModel access needs an attached
     * activity, as requireActivity throws otherwise.
     */
    val viewModelLazy = ViewModelLazy(
        ExerciseInfoViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_historic_exercises, container, false)

        // Every view of the layout is required; a missing one fails with its resource name.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // A null lookup result throws the missingView exception; a non-null view of another type
        // fails the cast instead.
        val headerLayout = e_2.o(view, 2131362424) as ConstraintLayout? ?: throw missingView(2131362424)
        e_2.o(view, 2131362887) as AppCompatImageView? ?: throw missingView(2131362887)
        val list = e_2.o(view, 2131363608) as RecyclerView? ?: throw missingView(2131363608)
        e_2.o(view, 2131364038) as MaterialTextView? ?: throw missingView(2131364038)
        val emptyText = e_2.o(view, 2131364236) as MaterialTextView? ?: throw missingView(2131364236)
        e_2.o(view, 2131364475) as MaterialTextView? ?: throw missingView(2131364475)
        val root = view as ConstraintLayout
        binding = BodyInfoRepository(21, root, headerLayout, list, emptyText)
        return root
    }

    /** A session of the history opens in the host's editor. */
    fun itemClicked(item: HistoricExerciseModel) {
        // Matches on date alone and takes the first finished exercise with that date; a null
        // state, a null list or no match returns with no action.
        val finished = viewModel.state.value?.finishedExercises?.firstOrNull { it.date == item.date } ?: return
        viewModel.pager.k(EditRegisterHistoric(finished))
    }

    /**
     * Both strings are resolved before show, so the ids must exist in this fragment's resources.
     */
    fun openInfoDialog(@StringRes headingRes: Int, @StringRes messageRes: Int) {
        InfoDialogFragment().also {
            it.heading = getString(headingRes)
            it.message = getString(messageRes)
        }.show(childFragmentManager, "INFO_MESSAGE_STATISTICS_DIALOG")
    }

    fun openLandingPage() {
        viewModel.pager.k(RecordsRefreshAction)
    }

    override fun onResume() {
        super.onResume()
        (binding.root as ConstraintLayout).requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The premium flag is read from the state value at this moment and is false when no state
        // has been posted yet.
        adapter = HistoryAdapter(
            ::itemClicked,
            ::openInfoDialog,
            ::openLandingPage,
            viewModel.state.value?.isPremium ?: false
        )
        (binding.list as RecyclerView).adapter = adapter
        // Observing with viewLifecycleOwner ties the subscription to the view, so a recreated view
        // registers afresh.
        viewModel.state.observe(viewLifecycleOwner, ObserverWrapper(ScreenEventHandler(this, 24), 0.toByte(), 0))
    }
}
