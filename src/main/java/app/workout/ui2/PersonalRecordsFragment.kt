/*
 * Shows an exercise's personal records. onCreateView inflates chart_screen, checks that every
 * required child exists and builds ChartScreenBinding from them by hand. onViewCreated then sets
 * up a dropdown of five record types with the first preselected, a horizontal list of four chart
 * filters, a state observer on the activity-scoped ExerciseInfoViewModel, and the line chart's
 * legend, axes and touch settings. binding is assigned only in onCreateView, so onViewCreated and
 * onResume depend on that call having completed. showInfoDialog opens a tagged dialog and logs one
 * event name to both injected trackers.
 */
package app.workout.ui2

import com.galdeVik.pedro.gymWorkoutPlan.R
import app.evrotix.fragment.BaseFragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.binding2.ActivityMoreSettingsBinding
import app.binding2.ChartScreenBinding
import app.editexercise.ItemClickHandler
import app.events2.AppEventTracker
import app.exercise2.ExerciseInfoViewModel
import app.exercise2.RecordsRefreshAction
import app.ui.actions.ObserverWrapper
import app.ui.adapters.SelectionAdapter
import app.ui.dialogs.InfoDialogFragment
import app.workout.ui.ItemAdapter
import app.workout3.GraphicFiltersModel
import com.bumptech.glide.e_2
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

class PersonalRecordsFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance and
     * its state.
     */
    val viewModel by activityViewModels<ExerciseInfoViewModel>()

    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    private lateinit var adapter: SelectionAdapter

    lateinit var binding: ChartScreenBinding

    fun showInfoDialog(@StringRes headingRes: Int, @StringRes messageRes: Int) {
        // Both strings are resolved before the dialog is created, so an invalid resource id fails
        // here rather than inside the dialog.
        val heading = getString(headingRes)
        val message = getString(messageRes)
        InfoDialogFragment().also {
            it.heading = heading
            it.message = message
        }.show(childFragmentManager, "INFO_MESSAGE_STATISTICS_DIALOG")
        (registerFirebaseEvents as EventTracker).registerSimpleEvent("info_personal_records_screen")
        registerMetaEvents.logScreenEvent("info_personal_records_screen")
    }

    fun onInfoRequested() {
        // Only hands RecordsRefreshAction to viewModel.pager and shows nothing itself.
        viewModel.pager.k(RecordsRefreshAction)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.chart_screen, container, false)
        // Every required child is looked up in turn; the first missing id is reported below.
        var viewId = R.id.chartView
        // return@run exits only this block, so a failed lookup falls through to the throw below.
        // At that point viewId still holds the id of the view that was missing.
        run {
            // A view that exists but has a different type makes the as-cast throw
            // ClassCastException instead of reaching the missing-id report.
            val chartView = e_2.o(root, viewId) as MaterialAutoCompleteTextView? ?: return@run
            viewId = R.id.card
            // The card, container, toolbar, scroll view, image, tab container, rectangle and
            // stopwatch views are only checked for presence; they are not passed into the binding.
            e_2.o(root, viewId) as MaterialCardView? ?: return@run
            viewId = R.id.chartContainer
            e_2.o(root, viewId) as ConstraintLayout? ?: return@run
            viewId = R.id.progressView
            val progressView = e_2.o(root, viewId) as ConstraintLayout? ?: return@run
            viewId = R.id.toolbar
            e_2.o(root, viewId) as AppCompatImageView? ?: return@run

            viewId = R.id.include_person
            // Each of the three included sections is bound as ActivityMoreSettingsBinding from its
            // own root.
            val sectionA =
                ActivityMoreSettingsBinding.bind(e_2.o(root, viewId) ?: return@run)
            viewId = R.id.include_settings
            val sectionB =
                ActivityMoreSettingsBinding.bind(e_2.o(root, viewId) ?: return@run)
            viewId = R.id.include_services
            val toolbarNested =
                ActivityMoreSettingsBinding.bind(e_2.o(root, viewId) ?: return@run)

            viewId = R.id.lineChart
            val lineChart = e_2.o(root, viewId) as LineChart? ?: return@run
            viewId = R.id.gravity_center
            val axisLabelsRight = e_2.o(root, viewId) as LinearLayout? ?: return@run
            viewId = R.id.axis_labels_left
            val axisLabelsLeft = e_2.o(root, viewId) as LinearLayout? ?: return@run
            viewId = R.id.axis_labels_bottom
            val axisLabelsBottom = e_2.o(root, viewId) as LinearLayout? ?: return@run
            viewId = R.id.chartLayout
            val chartLayout = e_2.o(root, viewId) as LinearLayout? ?: return@run
            viewId = R.id.nestedScroll
            e_2.o(root, viewId) as NestedScrollView? ?: return@run
            viewId = R.id.recyclerView
            val recyclerView = e_2.o(root, viewId) as RecyclerView? ?: return@run
            viewId = R.id.image
            e_2.o(root, viewId) as ShapeableImageView? ?: return@run

            viewId = R.id.tabContainer
            e_2.o(root, viewId) as TextInputLayout? ?: return@run
            viewId = R.id.title
            val titleView = e_2.o(root, viewId) as TextView? ?: return@run
            viewId = R.id.tv_2
            val tv2 = e_2.o(root, viewId) as TextView? ?: return@run
            viewId = R.id.rectangleView
            e_2.o(root, viewId) as LinearLayout? ?: return@run
            viewId = R.id.statusText
            val statusText = e_2.o(root, viewId) as TextView? ?: return@run
            viewId = R.id.stopwatchText
            e_2.o(root, viewId) as TextView? ?: return@run
            viewId = R.id.stopwatchText2
            e_2.o(root, viewId) as LinearLayout? ?: return@run

            viewId = R.id.resetButton
            // These three are kept untyped and passed to the binding as found.
            val resetButton = e_2.o(root, viewId) ?: return@run
            viewId = R.id.lapButton
            val lapButton = e_2.o(root, viewId) ?: return@run
            viewId = R.id.startButton
            val startButton = e_2.o(root, viewId) ?: return@run

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            val rootLayout = root as ConstraintLayout
            binding = ChartScreenBinding(
                rootLayout,
                chartView,
                progressView,
                sectionA,
                sectionB,
                toolbarNested,
                lineChart,
                axisLabelsRight,
                axisLabelsLeft,
                axisLabelsBottom,
                chartLayout,
                recyclerView,
                titleView,
                tv2,
                statusText,
                resetButton,
                lapButton,
                startButton,
            )

            // run is inline, so this return leaves onCreateView itself and skips the throw.
            return rootLayout
        }
        // getResourceName gives the full package:id/name form, for example ending in id/lineChart
        // when the chart is absent.
        val resourceName = root.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // Requires onCreateView to have set binding; any earlier call throws
        // UninitializedPropertyAccessException.
        binding.rootLayout.requestLayout()
        viewModel.updateProStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the first record type starts selected.
        val filterTypes = listOf(
            SpinnerItem(getString(R.string.title_best_set_record), true),
            SpinnerItem(getString(R.string.title_best_session_volume), false),
            SpinnerItem(getString(R.string.title_best_one_rep_max), false),
            SpinnerItem(getString(R.string.title_best_set_volume), false),
            SpinnerItem(getString(R.string.title_best_session_reps), false)
        )


        // This local adapter shadows the adapter field; the field is only assigned below, through
        // this.adapter.
        val adapter = ItemAdapter(requireContext(), R.layout.item_transaction_type, filterTypes)
        binding.chartView.setAdapter(adapter)
        binding.chartView.onItemClickListener = ItemClickHandler(filterTypes, adapter, this)
        binding.chartView.clearFocus()

        binding.recyclerViewOptions.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Filter ids run from 0 to 3 in display order.
        val items = listOf(
            GraphicFiltersModel(0, getString(2132023490)),
            GraphicFiltersModel(1, getString(R.string.title_one_rep_max)),
            GraphicFiltersModel(2, getString(2132018190)),
            GraphicFiltersModel(3, getString(R.string.title_volume_per_set))
        )
        // The filter list and the state observer both use ExerciseStatsObserver for this fragment.
        // They differ only in the second argument, 0 here and 1 below.
        this.adapter = SelectionAdapter(items, ExerciseStatsObserver(this, 0))
        binding.recyclerViewOptions.adapter = this.adapter

        // Tied to viewLifecycleOwner, so the observer follows the view's lifecycle and a recreated
        // view registers a fresh one.
        viewModel.stateRef.observe(viewLifecycleOwner, ObserverWrapper(ExerciseStatsObserver(this, 1)))

        val legend = binding.lineChart.legend
        legend.m = 10f
        legend.l = 6
        legend.a(12f)
        // The legend and both axis label colours use R.color.text_secondary, resolved with
        // requireContext(), which throws if the fragment is detached.
        legend.f =
            m1.h_2.getColor(requireContext(), R.color.text_secondary)
        legend.o = 10f
        legend.a = true
        legend.h = 2
        legend.i = 3
        legend.j = 1
        legend.b = P4.f_2.c(-18f)

        binding.lineChart.also {
            val leftAxis = it.axisLeft
            leftAxis.f =
                m1.h_2.getColor(requireContext(), R.color.text_secondary)
            leftAxis.a(10f)
            leftAxis.B = 0f
            leftAxis.A = 0f
            leftAxis.a = true
            leftAxis.u = false
            leftAxis.i(1f)
            leftAxis.r = true
            leftAxis.c(15f)

            val rightAxis = it.axisRight
            rightAxis.a = false

            val xAxis = it.xAxis
            xAxis.i(1f)
            xAxis.f =
                m1.h_2.getColor(requireContext(), R.color.text_secondary)
            xAxis.a(10f)
            xAxis.K = 2
            xAxis.u = false
            xAxis.v = true
            xAxis.t = false
            xAxis.w = false
            xAxis.J = false
            xAxis.I = 0f
            xAxis.k = P4.f_2.c(1.5f)
            xAxis.j = m1.h_2.getColor(
                requireContext(), R.color.charts_weekly_fill
            )
            xAxis.d = Typeface.DEFAULT
            xAxis.A = 0.05f
            xAxis.B = 0.15f
            xAxis.c = P4.f_2.c(10f)

            it.setExtraBottomOffset(8f)
            // The chart's drag, scale, pinch and double-tap gestures are switched off here.
            it.setDragEnabled(false)
            it.setScaleEnabled(false)
            it.setPinchZoom(false)
            it.setDoubleTapToZoomEnabled(false)

            it.description.a = false

            // These calls run after setScaleEnabled(false) and set the per-axis scale flags back
            // to true. Moving them above it would leave scaling off on both axes.
            it.setScaleYEnabled(true)
            it.setScaleXEnabled(true)
            it.setDrawGridBackground(false)
            // With auto-scaling off, the y range does not follow the visible entries.
            it.setAutoScaleMinMaxEnabled(false)
        }
    }

}
