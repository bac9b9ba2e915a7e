/*
 * Lets the user page through a year's months in a three-column grid, starting at the year of the
 * month marked ACTUAL. The month list arrives serialized in the arguments. onCreateView derives
 * the starting, earliest and latest years from it and fills the adapter, and refreshMonths
 * re-filters the list and shows or hides the year buttons after each step. The binding is created
 * in onCreateDialog, which DialogFragment calls before onCreateView, so onCreateView relies on
 * that order. The trackers are pulled from the application's component in onAttach, before either
 * of these runs.
 */
package app.ui.dialogs

import dranenia.ExploreAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics2.FirebaseEventLogger
import dialogbuilder.AlertDialogBuilder
import app.events2.AppEventTracker
import app.retrospective2.RetrospectiveCallback
import app.ui.actions.ScreenEventHandler
import app.viewbinding.ActivityMoreSettingsBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.MonthModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.MonthState
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
class RetrospectiveMonthFragment : DialogFragment() {

    private var _binding: ActivityMoreSettingsBinding? = null
    private val binding get() = _binding!!
    var dataSource: RetrospectiveCallback? = null
    private var months: MutableList<MonthModel> = arrayListOf()
    private lateinit var retrospectiveMonthAdapter: ExploreAdapter
    /**
     * -1 means no year is chosen; it stays -1 when no month is ACTUAL.
     */
    private var selectedYear = -1

    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    /**
     * Defaults used when there are no arguments; otherwise they are replaced by the list's own
     * year range.
     */
    private var maxYear = Calendar.getInstance().get(Calendar.YEAR)
    private var minYear = 2016

    // No Hilt processor runs here: the trackers come from the application's component, as Hilt's
    // generated base would fill them before the dialog is made.
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // The casts throw ClassCastException if the application or the provided objects are not of
        // these types.
        val root = (context.applicationContext as component.GeneratedComponentHolder).generatedComponent() as app.di.AppComponent2
        registerFirebaseEvents = root.analyticsTracker.get() as FirebaseEventLogger
        registerMetaEvents = root.preferenceRepository.get() as AppEventTracker
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws when the fragment is not attached to an activity.
        val activity = activity ?: throw IllegalStateException("Activity cannot be null")

        val inflater = layoutInflater
        val retrospectiveMonthLayout =
            ActivityMoreSettingsBinding.inflate(inflater, null, false)

        _binding = retrospectiveMonthLayout

        val builder = AlertDialogBuilder(activity, R.style.custom_alert_dialong)
        builder.setView(binding.root)
        return builder.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        registerFirebaseEvents.registerSimpleEvent("retrospective_month_screen")
        registerMetaEvents.logScreenEvent("retrospective_month_screen")

        arguments?.let {
            // A missing key gives null, and casting null to a non-null list throws.
            months = it.getSerializable("monthItemsKey") as MutableList<MonthModel>
            // If several months are ACTUAL, the last one in list order sets the year.
            months.forEach {
                if (it.state == MonthState.ACTUAL) {
                    selectedYear = it.year
                }
            }

            if (selectedYear != -1) {
                binding.yearText.text = String.format("$selectedYear")
            }

            // An empty list falls back to the current year here and to 2016 for the minimum.
            maxYear = months.maxOfOrNull { it.year } ?: Calendar.getInstance()
                .get(Calendar.YEAR)

            minYear = months.minOfOrNull { it.year } ?: 2016

        }

        // These initial contents are refilled straight away by refreshMonths below.
        retrospectiveMonthAdapter = ExploreAdapter(months.filter {
            it.year == selectedYear
        } as MutableList<MonthModel>, ScreenEventHandler(this))

        binding.monthsRecycler.adapter = retrospectiveMonthAdapter
        binding.monthsRecycler.layoutManager =
            GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)

        binding.monthsRecycler.setHasFixedSize(true)

        refreshMonths()

        binding.previousYearButton.setOnClickListener {
            selectedYear -= 1
            refreshMonths()
        }

        binding.nextYearButton.setOnClickListener {
            selectedYear += 1
            refreshMonths()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun refreshMonths() {

        if (selectedYear != -1) {
            binding.yearText.text = String.format("$selectedYear")
        }

        retrospectiveMonthAdapter.apply {
            // Clears and refills the adapter's own list in place, then redraws all items.
            list.clear()
            list.addAll(months.filter {
                it.year == selectedYear
            })
            notifyDataSetChanged()
        }

        // Hides each arrow at its end of the range. For example, with months from 2019 to 2021 and
        // a start in 2021, next is hidden, and two presses of previous reach 2019 and hide
        // previous. INVISIBLE keeps the layout space.
        if (selectedYear == minYear) {
            binding.previousYearButton.visibility = View.INVISIBLE
        } else {
            binding.previousYearButton.visibility = View.VISIBLE
        }

        if (selectedYear == maxYear) {
            binding.nextYearButton.visibility = View.INVISIBLE
        } else {
            binding.nextYearButton.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()

        // Sets the width to 97% of screen width, for example 1080 px gives 1047 px.
        val width = (resources.displayMetrics.widthPixels * 0.97).toInt()
        dialog!!.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
